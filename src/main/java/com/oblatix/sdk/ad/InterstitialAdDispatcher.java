/*
 * Fans out the ad SDK's interstitial callbacks to caller-supplied listeners and records a trace
 * event for each callback. InterstitialAdManager creates a fresh dispatcher for every load and
 * show, assigns the AdUnit, registers the listeners and installs the dispatcher as the ad's only
 * listener. Once a newer dispatcher replaces it, listeners from earlier calls receive no more
 * events. In every callback the listeners run first, in the order they were added, and the trace
 * event is recorded after them.
 */
package com.oblatix.sdk.ad;

import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.LogUtil;
import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.List;

public final class InterstitialAdDispatcher extends AdListener {
    /**
     * Assigned by the manager after construction and used only in log text, so it prints as null
     * until then.
     */
    public AdUnit adUnit = null;

    /**
     * Only grows: nothing is ever removed, and each manager call builds a new dispatcher instead.
     */
    private List<AdListener> listeners = new ArrayList<>();

    /**
     * A null array and null entries are skipped, but duplicates are kept, so a listener passed
     * twice is called twice for each event.
     */
    public final void addListeners(AdListener... listeners) {
        if (listeners == null) { return; }
        for (AdListener listener: listeners) {
            if (listener != null) {
                this.listeners.add(listener);
            }
        }
    }

    @Override
    public final void onAdClosed() {
        new StringBuilder("AD--InterstitialAd-> onAdClosed() adUnit = ").append(adUnit);
        // Listeners run before the trace, so an exception thrown by one listener skips the
        // remaining listeners and the trace event.
        for (AdListener listener: listeners) {
            if (listener != null) { listener.onAdClosed(); }
        }
        Event.InterstitialAdClosed.trace();
    }

    @Override
    public final void onAdFailedToLoad(int error) {
        // Failure is the only callback here that writes to the log, and it passes the same error
        // code to every listener and to the trace.
        LogUtil.error("AD--InterstitialAd-> onAdFailedToLoad() adUnit = " + adUnit + " , error = " + error);
        for (AdListener listener: listeners) {
            if (listener != null) { listener.onAdFailedToLoad(error); }
        }
        Event.InterstitialAdFailedToLoad.trace(error);
    }

    @Override
    public final void onAdOpened() {
        new StringBuilder("AD--InterstitialAd-> onAdOpened() adUnit = ").append(adUnit);
        for (AdListener listener: listeners) {
            if (listener != null) { listener.onAdOpened(); }
        }
        Event.InterstitialAdOpened.trace();
    }

    @Override
    public final void onAdLoaded() {
        new StringBuilder("AD--InterstitialAd-> onAdLoaded() adUnit = ").append(adUnit);
        for (AdListener listener: listeners) {
            if (listener != null) { listener.onAdLoaded(); }
        }
        Event.InterstitialAdLoaded.trace();
    }

    @Override
    public final void onAdImpression() {
        new StringBuilder("AD--InterstitialAd-> onAdImpression() adUnit = ").append(adUnit);
        for (AdListener listener: listeners) {
            if (listener != null) { listener.onAdImpression(); }
        }
        Event.InterstitialAdImpression.trace();
    }

    @Override
    public final void onAdLeftApplication() {
        new StringBuilder("AD--InterstitialAd-> onAdLeftApplication() adUnit = ").append(adUnit);
        for (AdListener listener: listeners) {
            if (listener != null) { listener.onAdLeftApplication(); }
        }
        Event.InterstitialAdLeftApplication.trace();
    }

    @Override
    public final void onAdClicked() {
        new StringBuilder("AD--InterstitialAd-> onAdClicked() adUnit = ").append(adUnit);
        for (AdListener listener: listeners) {
            if (listener != null) { listener.onAdClicked(); }
        }
        Event.InterstitialAdClicked.trace();
    }
}
