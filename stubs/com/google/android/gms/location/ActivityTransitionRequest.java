package com.google.android.gms.location;

/** Stand-in (stubs/) for Google Play services: a request for activity transition updates. */
public class ActivityTransitionRequest {
}
