/*
 * Tests the YandexAds plugin's showInterstitial and showRewarded through the bridge. The ad
 * loaders answer synchronously, and a shown ad reports shown, reward and dismissed before show
 * returns, so each call resolves at once. The tests read the plugin's own callback log lines, in
 * order, to check that the events arrived in that sequence.
 */
package com.galvavo.app;

import static com.galvavo.app.MainActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class YandexAdsPluginTest {

    private final MainActivity activity = Start.launch().get();

    private static List<String> adLog() {
        // Keeps only lines under the YandexAdsPlugin tag that start with "on", in the order
        // logged. The ad's own "shown" line goes to the YandexAds tag instead.
        return ShadowLog.getLogsForTag("YandexAdsPlugin").stream().map(item -> item.msg)
            .filter(msg -> msg.startsWith("on")).collect(Collectors.toList());
    }

    @Test
    public void showInterstitialResolvesOnceTheDefaultUnitsAdIsClosed() throws Exception {
        assertTrue(Page.call(activity, "YandexAds", "showInterstitial", "{}").getBoolean("success"));
        assertTrue(logged("YandexAds", "interstitial shown: demo-interstitial-yandex"));
        // The "show called" line comes last because show fires shown and dismissed before it
        // returns to the code that logs it.
        assertEquals(List.of("onAdLoaded: ad loaded, setting listener...", "onAdShown",
            "onAdDismissed: ad closed, resuming game", "onAdLoaded: ad show called"), adLog());
    }

    @Test
    public void showRewardedResolvesWithTheRewardOnceTheRequestedUnitsAdIsClosed() throws Exception {
        assertTrue(Page.call(activity, "YandexAds", "showRewarded", "{'adUnitId':'R-7'}").getJSONObject("data").getBoolean("rewarded"));
        assertTrue(logged("YandexAds", "rewarded shown: R-7"));
        assertEquals(List.of("onRewardedAdLoaded: ad loaded, setting listener...", "onRewardedAdShown",
            "onRewardedAdRewarded", "onRewardedAdDismissed: ad closed", "onRewardedAdLoaded: ad show called"), adLog());
    }

    @Test
    public void aFailedLoadStillResolvesAndGivesNoReward() throws Exception {
        assertTrue(Page.call(activity, "YandexAds", "showInterstitial", "{'adUnitId':''}").getBoolean("success"));
        assertFalse(Page.call(activity, "YandexAds", "showRewarded", "{'adUnitId':''}").getJSONObject("data").getBoolean("rewarded"));
        // An empty id is passed on rather than replaced by the default unit, so both loaders fail
        // with INVALID_REQUEST, logged as code 2.
        assertEquals(List.of("onAdFailedToLoad: Ad unit id is empty (2)",
            "onRewardedAdFailedToLoad: Ad unit id is empty (2)"), adLog());
    }
}
