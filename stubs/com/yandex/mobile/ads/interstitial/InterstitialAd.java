// Stand-in for the Yandex Mobile Ads SDK (ads, not served by any registry): a loaded ad, shown to a
// person who closes it at once.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.yandex.mobile.ads.common.ImpressionData;

public final class InterstitialAd {

    private final String adUnitId;
    private InterstitialAdEventListener listener;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        Log.i("YandexAds", "interstitial shown: " + adUnitId);
        listener.onAdShown();
        listener.onAdImpression(new ImpressionData());
        listener.onAdDismissed();
    }
}
