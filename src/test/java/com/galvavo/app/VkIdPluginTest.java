/*
 * Tests the VkId plugin's getAuthState, authorize and logout through the bridge against the VKID
 * singleton. Authorize there signs in user 1, Test User, with no photos. Logout fails with "Nobody
 * is signed in" when no token is held. signIn sets a token directly, so users with other photos
 * can be tried.
 */
package com.galvavo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vk.id.AccessToken;
import com.vk.id.VKID;
import com.vk.id.VKIDUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class VkIdPluginTest {

    private final MainActivity activity = Start.launch().get();

    private JSONObject call(String method) throws Exception {
        return Page.call(activity, "VkId", method, "{}");
    }

    private static void assertSignedIn(JSONObject answer) throws Exception {
        JSONObject data = answer.getJSONObject("data");
        assertTrue(data.getBoolean("authorized"));
        JSONObject user = data.getJSONObject("user");
        assertEquals("1 Test User", user.getLong("userId") + " " + user.getString("firstName") + " "
            + user.getString("lastName"));
        // The user signed in by authorize has no photos, so the key must be absent rather than
        // null.
        assertFalse(user.has("photo"));
    }

    private static void signIn(VKIDUser user) throws Exception {
        Field field = VKID.class.getDeclaredField("accessToken");
        field.setAccessible(true);
        // getInstance throws until VKID init has run, so this depends on the activity launched by
        // the field initialiser. The token is set without going through authorize and carries user
        // id 7.
        field.set(VKID.Companion.getInstance(), new AccessToken(7L, user));
    }

    @Test
    public void getAuthStateTellsWhetherAndWhoIsSignedIn() throws Exception {
        assertFalse(call("getAuthState").getJSONObject("data").getBoolean("authorized"));
        call("authorize");
        assertSignedIn(call("getAuthState"));
    }

    @Test
    public void authorizeResolvesWithTheSignedInUser() throws Exception {
        assertSignedIn(call("authorize"));
    }

    @Test
    public void logoutSignsOut() throws Exception {
        call("authorize");
        assertTrue(call("logout").getBoolean("success"));
        assertFalse(call("getAuthState").getJSONObject("data").getBoolean("authorized"));
    }

    @Test
    public void logoutWithNobodySignedInRejectsWithTheFailuresDescription() throws Exception {
        Page.assertRejected("Nobody is signed in", call("logout"));
    }

    @Test
    public void thePhotoIsTheLargestThatExists() throws Exception {
        // Each later sign-in removes the largest remaining size, so the answer must step down from
        // p200 to p100 to p50.
        signIn(new VKIDUser("A", "B", "p50", "p100", "p200"));
        assertEquals("p200", call("getAuthState").getJSONObject("data").getJSONObject("user").getString("photo"));
        signIn(new VKIDUser("A", "B", "p50", "p100", null));
        assertEquals("p100", call("getAuthState").getJSONObject("data").getJSONObject("user").getString("photo"));
        signIn(new VKIDUser("A", "B", "p50", null, null));
        assertEquals("p50", call("getAuthState").getJSONObject("data").getJSONObject("user").getString("photo"));
    }
}
