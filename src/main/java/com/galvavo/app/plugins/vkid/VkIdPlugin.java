/*
 * Bridges VK ID sign-in to the web layer as a Capacitor plugin. The SDK is initialised once in
 * load, and each plugin method then reaches it through VKID.Companion.getInstance(). getAuthState
 * and authorize both build their answer with authState, so callers receive the same { authorized,
 * user } shape, while logout resolves with no data. SDK errors become rejections in authorize and
 * logout, but an unauthorised result in getAuthState.
 */
package com.galvavo.app.plugins.vkid;

import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.vk.id.AccessToken;
import com.vk.id.VKID;
import com.vk.id.VKIDAuthFail;
import com.vk.id.VKIDUser;
import com.vk.id.auth.AuthCodeData;
import com.vk.id.auth.VKIDAuthCallback;
import com.vk.id.auth.VKIDAuthParams;
import com.vk.id.logout.VKIDLogoutCallback;
import com.vk.id.logout.VKIDLogoutFail;
import com.vk.id.logout.VKIDLogoutParams;

/**
 * Капсульный плагин VK ID.
 *
 * Методы:
 *  - getAuthState() → { authorized, user? }
 *  - authorize()    → те же данные
 *  - logout()
 *
 * user = { userId, firstName, lastName, photo? }
 */
@CapacitorPlugin(name = "VkId")
public class VkIdPlugin extends Plugin {
    private static final String TAG = "VkIdPlugin";

    @Override
    public void load() {
        super.load();
        try {
            // The SDK is initialised with the application context rather than the plugin's
            // activity. A failure is only logged, so the plugin still loads, and later calls fall
            // into their own catch blocks.
            VKID.Companion.init(getContext().getApplicationContext());
        } catch (Exception e) {
            Log.e(TAG, "VKID.init failed: " + e.getMessage());
        }
    }

    @PluginMethod
    public void getAuthState(PluginCall call) {
        try {
            // A null token means there is no session, which resolves { authorized: false } without
            // reading any user data.
            AccessToken at = VKID.Companion.getInstance().getAccessToken();
            if (at == null) {
                call.resolve(new JSObject().put("authorized", false));
                return;
            }
            call.resolve(authState(at));
        } catch (Exception e) {
            Log.e(TAG, "getAuthState failed: " + e.getMessage());
            // Any exception is reported as signed out instead of being rejected, so this method
            // does not reject on SDK errors.
            call.resolve(new JSObject().put("authorized", false));
        }
    }

    @PluginMethod
    public void authorize(PluginCall call) {
        try {
            // The call settles later from the callback: onAuth resolves with the user state and
            // onFail rejects. The params are built with no options set.
            VKID.Companion.getInstance().authorize(
                getActivity(),
                new VKIDAuthCallback() {
                    @Override
                    public void onAuth(AccessToken accessToken) {
                        call.resolve(authState(accessToken));
                    }

                    @Override
                    public void onAuthCode(AuthCodeData data, boolean isCompletion) {
                        // не используется
                    }

                    @Override
                    public void onFail(VKIDAuthFail fail) {
                        // A null fail falls back to the fixed text "auth failed", so reject always
                        // receives a message.
                        call.reject(fail != null ? fail.getDescription() : "auth failed");
                    }
                },
                new VKIDAuthParams.Builder().build()
            );
        } catch (Exception e) {
            Log.e(TAG, "authorize exception: " + e.getMessage());
            call.reject(e.getMessage());
        }
    }

    @PluginMethod
    public void logout(PluginCall call) {
        try {
            // Unlike authorize, this call takes the callback before the activity.
            VKID.Companion.getInstance().logout(
                new VKIDLogoutCallback() {
                    @Override
                    public void onSuccess() {
                        call.resolve();
                    }

                    @Override
                    public void onFail(VKIDLogoutFail fail) {
                        call.reject(fail != null ? fail.getDescription() : "logout failed");
                    }
                },
                getActivity(),
                new VKIDLogoutParams.Builder().build()
            );
        } catch (Exception e) {
            Log.e(TAG, "logout exception: " + e.getMessage());
            call.reject(e.getMessage());
        }
    }

    /** Высокого качества фото: сначала photo200, потом 100, потом 50. */
    private JSObject authState(AccessToken at) {
        // For example, if photo200 is null and photo100 is set, photo100 is sent; if all three are
        // null, the user object has no photo key at all.
        VKIDUser ud = at.getUserData();
        String photo = ud.getPhoto200() != null ? ud.getPhoto200()
                : ud.getPhoto100() != null ? ud.getPhoto100()
                : ud.getPhoto50();

        JSObject user = new JSObject();
        // The id is taken from the token itself, while the names come from its user data.
        user.put("userId", at.getUserID());
        user.put("firstName", ud.getFirstName());
        user.put("lastName", ud.getLastName());
        if (photo != null) user.put("photo", photo);

        return new JSObject().put("authorized", true).put("user", user);
    }
}
