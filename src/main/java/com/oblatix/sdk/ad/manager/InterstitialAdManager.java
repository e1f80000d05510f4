/*
 * Loads and shows one interstitial at a time through a single, lazily created manager that keeps
 * the current InterstitialAd. load checks the unit, keeps or replaces the ad depending on the unit
 * id, and installs a fresh dispatcher. It then either requests an ad with the configured test
 * devices or reports an already loaded ad straight to the listeners. tryShow shows only a loaded
 * ad of the same unit id. showOrLoad chains the two by loading with an extra listener that retries
 * the show once loading succeeds.
 */
package com.oblatix.sdk.ad.manager;

import io.reactivex.functions.Consumer;

import android.text.TextUtils;

import com.oblatix.sdk.ad.AdConfig;
import com.oblatix.sdk.ad.AdType;
import com.oblatix.sdk.ad.AdUnit;
import com.oblatix.sdk.ad.InterstitialAdDispatcher;
import com.oblatix.sdk.app.AppContext;
import com.oblatix.sdk.rx.RxHelper;
import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.AppUtils;
import com.oblatix.sdk.util.LogUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.util.ArrayUtils;

import java.util.List;

public final class InterstitialAdManager {
    /**
     * Created on the first getInstance call and then reused for every later call.
     */
    private static InterstitialAdManager instance;
    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }

        return instance;
    }

    /**
     * Holds at most one ad, so loading a different unit id replaces it and drops any ad already
     * loaded for the previous id.
     */
    private InterstitialAd interstitialAd;

    public final void load(final AdUnit adUnit, final AdListener... listeners) {
        // All checks and SDK calls run inside the consumer handed to RxHelper.subscribeEmpty,
        // which decides when and where they run.
        RxHelper.subscribeEmpty(new Consumer<Object>() {
            @Override
            public final void accept(Object o) throws Exception {
                // A failed check returns before anything else, leaving the current ad and its
                // listener untouched and notifying no listener.
                if (AppUtils.isEmpty(adUnit.unitId)) {
                    LogUtil.error("AD--InterstitialAd-> 无法请求 adUnit = " + adUnit + " , 由于不正确的Id");
                    return;
                }
                if (adUnit.adType != AdType.Interstitial) {
                    LogUtil.error("AD--InterstitialAd-> 无法请求 adUnit = " + adUnit + " , 由于不正确的Ad类型");
                    return;
                }

                // Example: with an ad for unit A loaded, load(B) builds a new ad for B, so a later
                // tryShow(A) returns false.
                if (interstitialAd == null || !TextUtils.equals(interstitialAd.getAdUnitId(), adUnit.unitId)) {
                    interstitialAd = new InterstitialAd(AppContext.application);
                    interstitialAd.setAdUnitId(adUnit.unitId);
                }

                // The new dispatcher replaces the previous ad listener, so listeners from an
                // earlier load or show get no further events.
                InterstitialAdDispatcher dispatcher = new InterstitialAdDispatcher();
                dispatcher.adUnit = adUnit;
                dispatcher.addListeners(listeners);
                interstitialAd.setAdListener(dispatcher);

                if (!interstitialAd.isLoaded()) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    List<String> testDeviceList = AdConfig.getTestDeviceIds();
                    for (String testDeviceId: testDeviceList) {
                        builder.addTestDevice(testDeviceId);
                    }
                    AdRequest adRequest = builder.build();
                    interstitialAd.loadAd(adRequest);

                    Event.InterstitialAdStartLoad.trace();
                } else {
                    // No request is sent for an ad that is already loaded, but onAdLoaded is still
                    // delivered, so callers waiting on it, such as showOrLoad's retry, go ahead.
                    dispatcher.onAdLoaded();
                }
            }
        });
    }

    /**
     * Returns false with no side effects when no ad of this unit id is loaded. In that case the
     * given listeners are not registered.
     */
    public final boolean tryShow(final AdUnit adUnit, AdListener... listeners) {
        // The unit id match keeps an ad loaded for another placement from being shown under this
        // one.
        if (interstitialAd != null && interstitialAd.isLoaded() && TextUtils.equals(interstitialAd.getAdUnitId(), adUnit.unitId)) {
            InterstitialAdDispatcher dispatcher = new InterstitialAdDispatcher();
            dispatcher.adUnit = adUnit;
            dispatcher.addListeners(listeners);
            interstitialAd.setAdListener(dispatcher);
            interstitialAd.show();

            return true;

        } else {
            return false;
        }
    }

    /**
     * When tryShow fails, load gets the caller's listeners plus one retrier. Example: with no ad
     * loaded, onAdLoaded first reaches the caller's listeners, since the retrier is appended last.
     * Then tryShow shows the ad with only the caller's listeners attached.
     */
    public final void showOrLoad(final AdUnit adUnit, final AdListener... listeners) {
        if (!tryShow(adUnit, listeners)) {
            // show as soon as the requested ad has loaded
            AdListener[] listenerList = ArrayUtils.appendToArray(listeners, new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Passing the original listeners rather than listenerList keeps the retrier
                    // off the shown ad's dispatcher.
                    tryShow(adUnit, listeners);
                }
            });

            load(adUnit, listenerList);
        }
    }
}
