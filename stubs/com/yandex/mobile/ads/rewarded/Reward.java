// Stand-in for the Yandex Mobile Ads SDK (ads, not served by any registry): what a rewarded ad gives.
package com.yandex.mobile.ads.rewarded;

public final class Reward {
}
