// Stand-in for the Yandex Mobile Ads SDK (ads, not served by any registry): an impression of a shown ad.
package com.yandex.mobile.ads.common;

public final class ImpressionData {
}
