package com.google.android.gms.common.internal;

/** Stand-in (stubs/) for Google Play services: a client connected to one of its services. */
public abstract class BaseGmsClient<T> {
    public abstract T getService();
}
