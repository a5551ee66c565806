// Stand-in for the Yandex Mobile Ads SDK (ads, not served by any registry): why an ad did not load.
package com.yandex.mobile.ads.common;

public final class AdRequestError {

    public static final int INVALID_REQUEST = 2;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
