package com.galvavo.app;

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
}
