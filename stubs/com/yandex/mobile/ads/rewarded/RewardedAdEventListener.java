package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

/** Stand-in (stubs/) for the Yandex Mobile Ads SDK: the events of a shown rewarded ad. */
public interface RewardedAdEventListener {
    void notifyClick();

    void notifyClosed();

    void notifyShowFailed(AdError adError);

    void notifyImpression(ImpressionData impressionData);

    void notifyOpened();
}
