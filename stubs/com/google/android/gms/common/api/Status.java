package com.google.android.gms.common.api;

/** Stand-in (stubs/) for Google Play services: the outcome of a remote call; codes of 0 and less are success. */
public final class Status {
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }
}
