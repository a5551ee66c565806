// Stand-in for the Yandex Mobile Ads SDK (ads, not served by any registry): a loaded ad, shown to a
// person who takes the reward and closes it at once.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import android.util.Log;

import com.yandex.mobile.ads.common.ImpressionData;

public final class RewardedAd {

    private final String adUnitId;
    private RewardedAdEventListener listener;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        Log.i("YandexAds", "rewarded shown: " + adUnitId);
        listener.onAdShown();
        listener.onAdImpression(new ImpressionData());
        listener.onRewarded(new Reward());
        listener.onAdDismissed();
    }
}
