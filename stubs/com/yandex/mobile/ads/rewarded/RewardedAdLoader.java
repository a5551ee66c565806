// Stand-in for the Yandex Mobile Ads SDK (ads, not served by any registry): loads a rewarded ad.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public final class RewardedAdLoader {

    public RewardedAdLoader(Context context) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadListener listener) {
        String adUnitId = request.getAdUnitId();
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(new AdRequestError(AdRequestError.INVALID_REQUEST, "Ad unit id is empty"));
        } else {
            listener.onAdLoaded(new RewardedAd(adUnitId));
        }
    }
}
