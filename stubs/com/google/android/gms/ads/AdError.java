package com.google.android.gms.ads;

/** Stand-in (stubs/) for the Google Mobile Ads SDK: an error reported to mediation. */
public class AdError {
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
