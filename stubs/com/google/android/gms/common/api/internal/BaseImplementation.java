package com.google.android.gms.common.api.internal;

/** Stand-in (stubs/) for Google Play services: holders of the results of calls. */
public final class BaseImplementation {
    private BaseImplementation() {
    }

    public interface ResultHolder<R> {
        void setResult(R result);
    }
}
