// Stand-in for the Yandex Mobile Ads SDK (ads, not served by any registry): told what a shown ad did.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface RewardedAdEventListener {

    void onAdShown();

    void onAdDismissed();

    void onRewarded(Reward reward);

    void onAdFailedToShow(AdError error);

    void onAdClicked();

    void onAdImpression(ImpressionData data);
}
