/*
 * Hosts the Capacitor web bridge with four native plugins, keeps the window in immersive
 * fullscreen, starts MyTracker and passes launch intents to the RuStore payment SDK. Setup in
 * onCreate runs in a fixed order: plugins, then super, then fullscreen, then tracker init, then
 * intent handling on a cold start. onNewIntent sends later intents to the same SDK handler when
 * the activity is reused, and regaining focus reapplies fullscreen.
 */
package com.galvavo.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.getcapacitor.BridgeActivity;
import com.my.tracker.MyTracker;

import ru.rustore.sdk.pay.RuStorePayClient;
import ru.rustore.sdk.pay.model.SdkTheme;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register custom plugins before super.onCreate, which builds the bridge with them
        registerPlugin(com.galvavo.app.plugins.yandexads.YandexAdsPlugin.class);
        registerPlugin(com.galvavo.app.plugins.mytracker.MyTrackerPlugin.class);
        registerPlugin(com.galvavo.app.plugins.rustorepay.RuStorePayPlugin.class);
        registerPlugin(com.galvavo.app.plugins.vkid.VkIdPlugin.class);

        super.onCreate(savedInstanceState);

        // Fullscreen immersive mode
        setFullscreen();

        // Initialize myTracker
        MyTracker.initTracker("YOUR_MYTRACKER_SDK_KEY", getApplication());
        // initTracker must run before the launch is tracked, since both go through the same
        // MyTracker static state.
        MyTracker.trackLaunchManually(this);

        // Proceed RuStore intent on cold start
        if (savedInstanceState == null) {
            proceedRuStoreIntent(getIntent());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bars shown by a swipe, dialog or another window are hidden again each time the window
        // gets focus back.
        if (hasFocus) {
            setFullscreen();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        proceedRuStoreIntent(intent);
    }

    private void setFullscreen() {
        // The insets-controller API exists from API 30 (R); older devices fall back to the
        // deprecated system UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            getWindow().getInsetsController().hide(
                WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars()
            );
            // A swipe reveals the bars only briefly, after which they hide again on their own.
            getWindow().getInsetsController().setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            );
        } else {
            // The LAYOUT_* flags let content draw under the bar areas, so the layout does not jump
            // when the bars appear or disappear.
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
    }

    private void proceedRuStoreIntent(Intent intent) {
        // Any exception from the SDK is dropped, so a failed intent hand-off does not interrupt
        // onCreate or onNewIntent.
        try {
            RuStorePayClient.Companion.getInstance()
                .getIntentInteractor()
                .proceedIntent(intent, SdkTheme.LIGHT);
        } catch (Exception e) {
            // Errors are ignored
        }
    }
}
