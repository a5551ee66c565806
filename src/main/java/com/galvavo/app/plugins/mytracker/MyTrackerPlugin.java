/*
 * Lets the web layer send named analytics events to MyTracker, turning an optional params object
 * into a string map. trackEvent rejects only when the name is missing. Once a name is given, every
 * tracker or conversion error is logged and the call still resolves, so JavaScript callers cannot
 * see a failure.
 */
package com.galvavo.app.plugins.mytracker;

import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.my.tracker.MyTracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@CapacitorPlugin(name = "MyTracker")
public class MyTrackerPlugin extends Plugin {

    private static final String TAG = "MyTrackerPlugin";

    @PluginMethod
    public void trackEvent(PluginCall call) {
        String name = call.getString("name");
        // This is the only rejection path; an empty string counts as missing, just like an absent
        // key.
        if (name == null || name.isEmpty()) {
            call.reject("Event name is required");
            return;
        }
        try {
            JSObject rawParams = call.getObject("params");
            Map<String, String> params = null;
            if (rawParams != null) {
                params = new HashMap<>();
                Iterator<String> keys = rawParams.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    Object v = rawParams.opt(k);
                    // Values are stringified with String.valueOf, so {count: 3, ok: true} becomes
                    // {"count"="3", "ok"="true"}, and a nested object becomes its JSON text.
                    if (v != null) params.put(k, String.valueOf(v));
                }
            }
            // Both an absent params object and an empty one fall through to the name-only
            // overload.
            if (params != null && !params.isEmpty()) {
                MyTracker.trackEvent(name, params);
                Log.d(TAG, "trackEvent: " + name + " " + params);
            } else {
                MyTracker.trackEvent(name);
                Log.d(TAG, "trackEvent: " + name);
            }
            call.resolve();
        } catch (Exception e) {
            Log.e(TAG, "trackEvent error: " + e.getMessage());
            // Не отклоняем — тихо логируем
            call.resolve();
        }
    }
}
