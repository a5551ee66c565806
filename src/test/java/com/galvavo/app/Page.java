package com.galvavo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;

/** The page's side in the tests: calls a plugin method through the bridge as the page's JS does. */
final class Page {

    private static int callbackId;

    private Page() {
    }

    /** Options are JSON written with ' for "; answers what the bridge hands to Capacitor.fromNative. */
    static JSONObject call(MainActivity activity, String pluginId, String methodName, String options) throws Exception {
        String js = Start.post(activity, "{\"callbackId\":\"" + ++callbackId + "\",\"pluginId\":\"" + pluginId
            + "\",\"methodName\":\"" + methodName + "\",\"options\":" + options.replace('\'', '"') + "}");
        return new JSONObject(js.substring(js.indexOf('(') + 1, js.length() - 1));
    }

    static void assertRejected(String message, JSONObject answer) throws Exception {
        assertFalse(answer.getBoolean("success"));
        assertEquals(message, answer.getJSONObject("error").getString("message"));
    }
}
