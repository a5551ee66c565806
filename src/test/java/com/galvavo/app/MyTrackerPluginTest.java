/*
 * Drives the MyTracker plugin's trackEvent through the bridge as the page would. Each test checks
 * either the lines MyTracker writes to the log or the rejection the page receives.
 */
package com.galvavo.app;

import static com.galvavo.app.MainActivityTest.logged;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTrackerPluginTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own launched activity.
     */
    private final MainActivity activity = Start.launch().get();

    private JSONObject trackEvent(String options) throws Exception {
        return Page.call(activity, "MyTracker", "trackEvent", options);
    }

    @Test
    public void trackEventRecordsTheEventWithItsParamsAsStrings() throws Exception {
        assertTrue(trackEvent("{'name':'level_up','params':{'level':3,'mode':null}}").getBoolean("success"));
        // The expected text is the params map's toString, so both the key order and how the null
        // value prints are fixed by this check.
        assertTrue(logged("MyTracker", "event: level_up {mode=null, level=3}"));
    }

    @Test
    public void absentOrEmptyParamsMakeTheNameOnlyCall() throws Exception {
        trackEvent("{'name':'open'}");
        trackEvent("{'name':'close','params':{}}");
        // Without a trailing map, the line shows that the one-argument trackEvent was called; the
        // two-argument form would append " {}".
        assertTrue(logged("MyTracker", "event: open"));
        assertTrue(logged("MyTracker", "event: close"));
    }

    @Test
    public void aMissingOrEmptyNameRejects() throws Exception {
        for (String options : new String[] {"{}", "{'name':''}"}) {
            Page.assertRejected("Event name is required", trackEvent(options));
        }
    }
}
