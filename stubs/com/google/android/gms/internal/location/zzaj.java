package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/** Stand-in (stubs/) for Google Play services: the activity recognition client and the location API it calls. */
public class zzaj extends GoogleApi {
    public static final Api zzb = new Api();
}
