package com.google.android.gms.ads.mediation;

/** Stand-in (stubs/) for the Google Mobile Ads SDK: the callback of a rewarded ad. */
public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onVideoStart();
}
