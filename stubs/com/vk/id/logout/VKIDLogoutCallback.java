// Stand-in for the VK ID SDK (sign-in, not served by any registry): the answer to logout.
package com.vk.id.logout;

public interface VKIDLogoutCallback {

    void onSuccess();

    void onFail(VKIDLogoutFail fail);
}
