/*
 * Checks what MainActivity does at start and afterwards: plugin registration, launch tracking, the
 * fullscreen window state and forwarding of intents to RuStorePay. Each test launches the activity
 * through Start.launch and reads the results back from the Robolectric log and the window's insets
 * controller. The logged helper is also used by the other test classes.
 */
package com.galvavo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Both bar types are in one mask, so a single AND against the requested visible types tests
     * both bars at once.
     */
    private static final int BARS = WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();

    static boolean logged(String tag, String message) {
        // True only for an entry under the tag whose message matches exactly; a prefix or
        // substring does not count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    private static void assertFullscreen(MainActivity activity) {
        WindowInsetsController controller = activity.getWindow().getInsetsController();
        assertFalse(activity.getWindow().decorFitsSystemWindows());
        // Zero means neither bar is requested visible; if one bar is left showing, its bit stays
        // set and this fails.
        assertEquals(0, controller.getRequestedVisibleTypes() & BARS);
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, controller.getSystemBarsBehavior());
    }

    @Test
    public void startRegistersThePluginsTracksTheLaunchGoesFullscreenAndHandsTheIntentToRuStore() {
        MainActivity activity = Start.launch().get();
        for (String plugin : new String[] {"MyTracker", "RuStorePay", "VkId", "YandexAds"}) {
            assertNotNull(plugin, activity.getBridge().getPlugin(plugin));
        }
        // MyTracker only warns, and drops the event, for anything recorded before initTracker, so
        // this exact info line also shows the tracker was set up before the launch was tracked.
        assertTrue(logged("MyTracker", "launch: com.galvavo.app.MainActivity"));
        assertFullscreen(activity);
        // The message embeds the intent's toString, so it must be the very intent the activity was
        // started with.
        assertTrue(logged("RuStorePay", "proceedIntent: " + activity.getIntent() + " LIGHT"));
    }

    @Test
    public void focusComingBackGoesFullscreenAgain() {
        MainActivity activity = Start.launch().get();
        WindowInsetsController controller = activity.getWindow().getInsetsController();
        // All three fullscreen settings are undone first, so the final check can pass only if
        // regaining focus sets them again.
        activity.getWindow().setDecorFitsSystemWindows(true);
        controller.show(BARS);
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_DEFAULT);
        activity.onWindowFocusChanged(false);
        // Losing focus must leave the window as it is.
        assertEquals(WindowInsetsController.BEHAVIOR_DEFAULT, controller.getSystemBarsBehavior());
        activity.onWindowFocusChanged(true);
        assertFullscreen(activity);
    }

    @Test
    public void anIntentDeliveredToTheRunningActivityReachesRuStore() {
        ActivityController<MainActivity> controller = Start.launch();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("app://pay/result"));
        // Delivers the intent to the activity that is already running instead of launching a new
        // one.
        controller.newIntent(intent);
        assertTrue(logged("RuStorePay", "proceedIntent: " + intent + " LIGHT"));
    }
}
