package com.google.android.gms.location;

/** Stand-in (stubs/) for Google Play services: a request for sleep segment updates. */
public class SleepSegmentRequest {
}
