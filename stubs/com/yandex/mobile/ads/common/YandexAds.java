// Stand-in for the Yandex Mobile Ads SDK (ads, not served by any registry): starts at once.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class YandexAds {

    private YandexAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
