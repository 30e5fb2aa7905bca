package com.yandex.mobile.ads.common;

/** Stand-in (stubs/) for the Yandex Mobile Ads SDK: an error of the ad network. */
public class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
