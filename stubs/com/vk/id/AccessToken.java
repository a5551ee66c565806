// Stand-in for the VK ID SDK (sign-in, not served by any registry): a signed-in user's token.
package com.vk.id;

public final class AccessToken {

    private final long userID;
    private final VKIDUser userData;

    public AccessToken(long userID, VKIDUser userData) {
        this.userID = userID;
        this.userData = userData;
    }

    public long getUserID() {
        return userID;
    }

    public VKIDUser getUserData() {
        return userData;
    }
}
