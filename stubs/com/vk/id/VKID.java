// Stand-in for the VK ID SDK (sign-in, not served by any registry): holds the signed-in token
// for the running app; authorize signs in one stand-in user.
package com.vk.id;

import android.app.Activity;
import android.content.Context;

import com.vk.id.auth.VKIDAuthCallback;
import com.vk.id.auth.VKIDAuthParams;
import com.vk.id.logout.VKIDLogoutCallback;
import com.vk.id.logout.VKIDLogoutFail;
import com.vk.id.logout.VKIDLogoutParams;

public final class VKID {

    public static final Companion Companion = new Companion();
    private static VKID instance;

    private AccessToken accessToken;

    private VKID() {
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void authorize(Activity activity, VKIDAuthCallback callback, VKIDAuthParams params) {
        accessToken = new AccessToken(1L, new VKIDUser("Test", "User", null, null, null));
        callback.onAuth(accessToken);
    }

    public void logout(VKIDLogoutCallback callback, Activity activity, VKIDLogoutParams params) {
        if (accessToken == null) {
            callback.onFail(new VKIDLogoutFail("Nobody is signed in"));
            return;
        }
        accessToken = null;
        callback.onSuccess();
    }

    public static final class Companion {
        private Companion() {
        }

        /** Starts the SDK for the app with nobody signed in. */
        public synchronized void init(Context context) {
            instance = new VKID();
        }

        public synchronized VKID getInstance() {
            if (instance == null) throw new IllegalStateException("VKID.init was not called");
            return instance;
        }
    }
}
