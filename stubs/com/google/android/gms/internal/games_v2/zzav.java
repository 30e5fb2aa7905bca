package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

/** Stand-in (stubs/) for Google Play services: a games call made through an API client. */
public interface zzav {
    Task zza(GoogleApi googleApi);
}
