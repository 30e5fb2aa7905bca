package com.google.android.gms.common.api;

/** Stand-in (stubs/) for Google Play services: names one of its APIs. */
public final class Api {
}
