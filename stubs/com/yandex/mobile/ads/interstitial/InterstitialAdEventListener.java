package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

/** Stand-in (stubs/) for the Yandex Mobile Ads SDK: the events of a shown interstitial ad. */
public interface InterstitialAdEventListener {
    void notifyClick();

    void notifyClosed();

    void notifyShowFailed(AdError adError);

    void notifyImpression(ImpressionData impressionData);

    void notifyOpened();
}
