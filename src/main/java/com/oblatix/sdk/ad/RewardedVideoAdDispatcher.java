/*
 * Relays each rewarded video callback from the ad SDK to caller listeners, then traces a matching
 * event. RewardedVideoAdManager builds one dispatcher per load or show, fills in adUnit and the
 * listeners, and sets it as the single listener of the shared rewarded ad. A later call's
 * dispatcher therefore cuts off the listeners registered by earlier calls. Each callback notifies
 * the listeners in the order they were added before it records its trace event.
 */
package com.oblatix.sdk.ad;

import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.LogUtil;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

public final class RewardedVideoAdDispatcher implements RewardedVideoAdListener {
    /**
     * Appears only in log text and stays null until the manager assigns it.
     */
    public AdUnit adUnit = null;
    private List<RewardedVideoAdListener> listeners = new ArrayList<>();

    /**
     * Ignores a null array and null entries but keeps duplicates, so the same listener added twice
     * is notified twice.
     */
    public final void addListeners(RewardedVideoAdListener... listeners) {
        if (listeners == null) { return; }
        for (RewardedVideoAdListener listener: listeners) {
            if (listener != null) {
                this.listeners.add(listener);
            }
        }
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        new StringBuilder("AD--RewardedVideo-> onRewardedVideoAdLoaded() adUnit = ").append(adUnit);
        for (RewardedVideoAdListener listener: listeners) {
            if (listener != null) { listener.onRewardedVideoAdLoaded(); }
        }
        Event.RewardLoadSuccess.trace();
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int error) {
        // This is the only callback logged as an error; the same error code then reaches every
        // listener and the trace.
        LogUtil.error("AD--RewardedVideo-> onRewardedVideoAdFailedToLoad() adUnit = " + adUnit + " , error = " + error);
        for (RewardedVideoAdListener listener: listeners) {
            if (listener != null) { listener.onRewardedVideoAdFailedToLoad(error); }
        }
        Event.RewardLoadFailed.trace(error);
    }

    @Override
    public final void onRewardedVideoAdOpened() {
        new StringBuilder("AD--RewardedVideo-> onRewardedVideoAdOpened() adUnit = ").append(adUnit);
        for (RewardedVideoAdListener listener: listeners) {
            if (listener != null) { listener.onRewardedVideoAdOpened(); }
        }
        Event.RewardOpened.trace();
    }

    @Override
    public final void onRewardedVideoStarted() {
        new StringBuilder("AD--RewardedVideo-> onRewardedVideoStarted() adUnit = ").append(adUnit);
        for (RewardedVideoAdListener listener: listeners) {
            if (listener != null) { listener.onRewardedVideoStarted(); }
        }
        Event.RewardStarted.trace();
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        new StringBuilder("AD--RewardedVideo-> onRewardedVideoAdClosed() adUnit = ").append(adUnit);
        for (RewardedVideoAdListener listener: listeners) {
            if (listener != null) { listener.onRewardedVideoAdClosed(); }
        }
        Event.RewardClosed.trace();
    }

    @Override
    public final void onRewarded(RewardItem rewardItem) {
        new StringBuilder("AD--RewardedVideo-> onRewarded() adUnit = ").append(adUnit).append(" , rewardItem = ")
                .append(rewardItem);
        // The listeners see the reward item, but the trace event records only that a reward was
        // given, not its type or amount.
        for (RewardedVideoAdListener listener: listeners) {
            if (listener != null) { listener.onRewarded(rewardItem); }
        }
        Event.RewardItemGot.trace();
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
        new StringBuilder("AD--RewardedVideo-> onRewardedVideoAdLeftApplication() adUnit = ").append(adUnit);
        for (RewardedVideoAdListener listener: listeners) {
            if (listener != null) { listener.onRewardedVideoAdLeftApplication(); }
        }
        Event.RewardLeftApplication.trace();
    }

    @Override
    public final void onRewardedVideoCompleted() {
        new StringBuilder("AD--RewardedVideo-> onRewardedVideoCompleted() adUnit = ").append(adUnit);
        for (RewardedVideoAdListener listener: listeners) {
            // As in every callback here, an exception from one listener stops the later listeners
            // and the trace event.
            if (listener != null) { listener.onRewardedVideoCompleted(); }
        }
        Event.RewardCompleted.trace();
    }
}
