package com.google.android.gms.location;

/** Stand-in (stubs/) for Google Play services: a request for activity recognition updates. */
public class zzb {
}
