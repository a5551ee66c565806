// Stand-in for the VK ID SDK (sign-in, not served by any registry): a call's options; the app
// sets none.
package com.vk.id.logout;

public final class VKIDLogoutParams {

    private VKIDLogoutParams() {
    }

    public static final class Builder {
        public VKIDLogoutParams build() {
            return new VKIDLogoutParams();
        }
    }
}
