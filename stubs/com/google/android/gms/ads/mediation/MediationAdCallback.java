package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Stand-in (stubs/) for the Google Mobile Ads SDK: what an adapter reports of a shown ad. */
public interface MediationAdCallback {
    void reportAdClicked();

    void onAdClosed();

    void onAdFailedToShow(AdError adError);

    void reportAdImpression();

    void onAdOpened();
}
