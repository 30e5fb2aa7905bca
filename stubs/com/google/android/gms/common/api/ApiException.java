package com.google.android.gms.common.api;

/** Stand-in (stubs/) for Google Play services: a failed call, carrying its status. */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super("Status code " + status.statusCode);
        this.status = status;
    }
}
