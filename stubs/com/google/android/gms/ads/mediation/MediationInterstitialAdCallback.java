package com.google.android.gms.ads.mediation;

/** Stand-in (stubs/) for the Google Mobile Ads SDK: the callback of an interstitial ad. */
public interface MediationInterstitialAdCallback extends MediationAdCallback {
}
