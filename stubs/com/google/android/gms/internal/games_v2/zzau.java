package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import java.util.List;

/** Stand-in (stubs/) for Google Play services: a games call made through an API client with a list of arguments. */
public interface zzau {
    Task zza(GoogleApi googleApi, List list);
}
