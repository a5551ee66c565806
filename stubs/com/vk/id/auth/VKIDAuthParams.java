// Stand-in for the VK ID SDK (sign-in, not served by any registry): a call's options; the app
// sets none.
package com.vk.id.auth;

public final class VKIDAuthParams {

    private VKIDAuthParams() {
    }

    public static final class Builder {
        public VKIDAuthParams build() {
            return new VKIDAuthParams();
        }
    }
}
