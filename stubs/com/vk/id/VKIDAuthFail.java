// Stand-in for the VK ID SDK (sign-in, not served by any registry): why a call failed.
package com.vk.id;

public class VKIDAuthFail {

    private final String description;

    public VKIDAuthFail(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
