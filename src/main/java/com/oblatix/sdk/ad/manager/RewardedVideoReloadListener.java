/*
 * When a rewarded video finishes loading, asks the stored manager to show it with the stored unit
 * and listeners, a rewarded counterpart to the interstitial show-after-load retry.
 */
package com.oblatix.sdk.ad.manager;

import com.oblatix.sdk.ad.AdUnit;
import com.oblatix.sdk.ad.SimpleRewardedVideoAdListener;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class RewardedVideoReloadListener extends SimpleRewardedVideoAdListener {
    final RewardedVideoAdManager manager;
    final AdUnit adUnit;
    final RewardedVideoAdListener[] listeners;

    public RewardedVideoReloadListener(RewardedVideoAdManager manager, AdUnit adUnit, RewardedVideoAdListener[] listeners) {
        this.manager = manager;
        this.adUnit = adUnit;
        this.listeners = listeners;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        super.onRewardedVideoAdLoaded();
        // The stored listeners go to tryShow, so this listener is not attached to the shown ad
        // unless it is itself among them.
        manager.tryShow(adUnit, listeners);
    }
}
