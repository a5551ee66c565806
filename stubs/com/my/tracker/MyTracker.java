// Stand-in for the myTracker SDK, which no registry serves: a small working replacement that keeps
// the app set by initTracker and records its key, each launch and each event in the app's log.
package com.my.tracker;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.Map;

public final class MyTracker {

    private static final String TAG = "MyTracker";
    private static Application app;

    private MyTracker() {
    }

    public static void initTracker(String sdkKey, Application app) {
        MyTracker.app = app;
        Log.i(TAG, "initTracker: key " + sdkKey + " for " + app.getPackageName());
    }

    public static void trackLaunchManually(Activity activity) {
        record("launch: " + activity.getClass().getName());
    }

    public static void trackEvent(String name) {
        record("event: " + name);
    }

    public static void trackEvent(String name, Map<String, String> params) {
        record("event: " + name + " " + params);
    }

    /** Nothing is recorded before initTracker. */
    private static void record(String what) {
        if (app == null) {
            Log.w(TAG, "not initialised, dropped " + what);
        } else {
            Log.i(TAG, what);
        }
    }
}
