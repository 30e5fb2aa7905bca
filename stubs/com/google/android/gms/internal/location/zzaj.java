package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.GoogleApi;

/** Stand-in (stubs/) for Google Play services: the activity recognition client. */
public class zzaj extends GoogleApi {
}
