/*
 * Shows Yandex full-screen ads on request from the web layer and reports back when the game may
 * continue. load starts SDK initialisation. Both show methods first block in waitForInit until the
 * init callback fires, init throws, or 5 seconds pass. Each show method then creates its own
 * loader, loads one ad, attaches an event listener and shows the ad, and the pending call is
 * settled from whichever callback ends the ad. No path rejects: interstitial calls resolve empty,
 * and rewarded calls resolve { rewarded }.
 */
package com.galvavo.app.plugins.yandexads;

import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.YandexAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Capacitor-плагин для Yandex Mobile Ads SDK (Android).
 *
 * Методы:
 * - showInterstitial({ adUnitId }) — interstitial баннер
 * - showRewarded({ adUnitId }) — rewarded video
 */
@CapacitorPlugin(name = "YandexAds")
public class YandexAdsPlugin extends Plugin {

    private static final String TAG = "YandexAdsPlugin";

    /**
     * This flag is read by plugin method threads and set by the SDK callback. It only ever goes
     * from false to true, and it tells waitForInit whether to block.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * This is the monitor for wait and notifyAll. The flag is set while holding it, so a waiter
     * cannot miss the notify between checking the flag and calling wait.
     */
    private final Object initLock = new Object();

    @Override
    public void load() {
        super.load();
        initSdk();
    }

    private void initSdk() {
        Log.d(TAG, "initSdk: initializing Yandex Ads SDK...");
        try {
            YandexAds.initialize(getContext(), new com.yandex.mobile.ads.common.InitializationListener() {
                @Override
                public void onInitializationCompleted() {
                    Log.d(TAG, "initSdk: SDK initialized successfully");
                    // Setting the flag and notifying under the lock wakes every call blocked in
                    // waitForInit.
                    synchronized (initLock) {
                        initialized.set(true);
                        initLock.notifyAll();
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "initSdk: error: " + e.getMessage());
            // The flag is set even when init throws, so waiting calls are released at once instead
            // of sitting out the 5 second timeout. Ad loading then proceeds regardless.
            synchronized (initLock) {
                initialized.set(true);
                initLock.notifyAll();
            }
        }
    }

    private void waitForInit() {
        // On the fast path, once the flag is true, calls skip the monitor entirely. The second
        // check under the lock catches an init that completed between the two reads.
        if (!initialized.get()) {
            synchronized (initLock) {
                if (!initialized.get()) {
                    try {
                        Log.d(TAG, "waitForInit: waiting for SDK init...");
                        // This waits at most 5000 ms on the calling thread. On timeout the method
                        // returns with the flag still false, and the ad load is attempted anyway.
                        initLock.wait(5000);
                        Log.d(TAG, "waitForInit: done, initialized=" + initialized.get());
                    } catch (InterruptedException e) {
                        // Restores the interrupt status so the caller's thread still sees it; the
                        // ad request below still runs.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    @PluginMethod
    public void showInterstitial(final PluginCall call) {
        Log.d(TAG, "showInterstitial called");
        waitForInit();
        // A missing adUnitId falls back to the built-in default id.
        String adUnitId = call.getString("adUnitId", "demo-interstitial-yandex");
        Log.d(TAG, "showInterstitial: loading ad with unitId=" + adUnitId);
        try {
            // Each call gets its own loader and listeners, each bound to that call's PluginCall.
            InterstitialAdLoader loader = new InterstitialAdLoader(getContext());
            loader.loadAd(
                new AdRequest.Builder(adUnitId).build(),
                new InterstitialAdLoadListener() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Log.d(TAG, "onAdLoaded: ad loaded, setting listener...");
                        interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                            @Override
                            public void onAdShown() { Log.d(TAG, "onAdShown"); }

                            @Override
                            public void onAdDismissed() {
                                Log.d(TAG, "onAdDismissed: ad closed, resuming game");
                                // Dismissal is the normal end point. Resolving here rather than
                                // after show keeps the JS promise pending while the ad is on
                                // screen.
                                call.resolve();
                            }

                            @Override
                            public void onAdFailedToShow(AdError adError) {
                                Log.e(TAG, "onAdFailedToShow: " + adError.getDescription());
                                call.resolve(); // game continues even if ad fails to show
                            }

                            @Override
                            public void onAdClicked() { }

                            @Override
                            public void onAdImpression(ImpressionData impressionData) { }
                        });
                        try {
                            // If show throws, the catch below resolves the call so the promise
                            // still settles.
                            interstitialAd.show(getActivity());
                            Log.d(TAG, "onAdLoaded: ad show called");
                        } catch (Exception e) {
                            Log.e(TAG, "onAdLoaded: show failed: " + e.getMessage());
                            call.resolve();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(AdRequestError adRequestError) {
                        Log.e(TAG, "onAdFailedToLoad: " + adRequestError.getDescription() + " (" + adRequestError.getCode() + ")");
                        call.resolve(); // resume game even if ad fails to load
                    }
                }
            );
        } catch (Exception e) {
            Log.e(TAG, "showInterstitial: exception: " + e.getMessage());
            // Catches exceptions thrown synchronously while creating the loader or starting the
            // load.
            call.resolve();
        }
    }

    @PluginMethod
    public void showRewarded(final PluginCall call) {
        waitForInit();
        // Each path resolves with { rewarded }, which turns true only once the reward is earned.
        final JSObject result = new JSObject().put("rewarded", false);
        String adUnitId = call.getString("adUnitId", "demo-rewarded-yandex");
        Log.d(TAG, "showRewarded: loading ad with unitId=" + adUnitId);
        try {
            RewardedAdLoader loader = new RewardedAdLoader(getContext());
            loader.loadAd(
                new AdRequest.Builder(adUnitId).build(),
                new RewardedAdLoadListener() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        Log.d(TAG, "onRewardedAdLoaded: ad loaded, setting listener...");
                        rewardedAd.setAdEventListener(new RewardedAdEventListener() {
                            @Override
                            public void onAdShown() { Log.d(TAG, "onRewardedAdShown"); }

                            @Override
                            public void onAdDismissed() {
                                Log.d(TAG, "onRewardedAdDismissed: ad closed");
                                // All callbacks of this call share result. If onRewarded ran
                                // before dismissal, this resolves { rewarded: true }; otherwise it
                                // resolves { rewarded: false }.
                                call.resolve(result);
                            }

                            @Override
                            public void onRewarded(Reward reward) {
                                Log.d(TAG, "onRewardedAdRewarded");
                                // Only marks the shared result; the call is resolved later, on
                                // dismissal or a show failure.
                                result.put("rewarded", true);
                            }

                            @Override
                            public void onAdFailedToShow(AdError adError) {
                                Log.e(TAG, "onRewardedAdFailedToShow: " + adError.getDescription());
                                // A show failure resolves the result as it stands, normally still
                                // false.
                                call.resolve(result);
                            }

                            @Override
                            public void onAdClicked() { }

                            @Override
                            public void onAdImpression(ImpressionData impressionData) { }
                        });
                        try {
                            rewardedAd.show(getActivity());
                            Log.d(TAG, "onRewardedAdLoaded: ad show called");
                        } catch (Exception e) {
                            Log.e(TAG, "onRewardedAdLoaded: show failed: " + e.getMessage());
                            call.resolve(result);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(AdRequestError adRequestError) {
                        Log.e(TAG, "onRewardedAdFailedToLoad: " + adRequestError.getDescription() + " (" + adRequestError.getCode() + ")");
                        // No event listener was attached for a failed load, so this always
                        // resolves { rewarded: false }.
                        call.resolve(result);
                    }
                }
            );
        } catch (Exception e) {
            Log.e(TAG, "showRewarded: exception: " + e.getMessage());
            // Synchronous failures before loading also resolve the unchanged { rewarded: false }.
            call.resolve(result);
        }
    }
}
