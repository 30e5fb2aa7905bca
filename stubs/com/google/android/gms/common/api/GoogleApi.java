package com.google.android.gms.common.api;

/** Stand-in (stubs/) for Google Play services: the client object through which an app calls one of its APIs. */
public class GoogleApi {
}
