/*
 * Gives every RewardedVideoAdListener callback an empty body, so a listener can extend it and
 * override only the events it handles. Anything not overridden is dropped silently, including
 * onRewarded and load failures.
 */
package com.oblatix.sdk.ad;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * A RewardedVideoAdListener that ignores every callback; override only those needed.
 */
public class SimpleRewardedVideoAdListener implements RewardedVideoAdListener {
    @Override public void onRewardedVideoAdLoaded() {}

    @Override public void onRewardedVideoAdOpened() {}

    @Override public void onRewardedVideoStarted() {}

    @Override public void onRewardedVideoAdClosed() {}

    @Override public void onRewarded(RewardItem rewardItem) {}

    @Override public void onRewardedVideoAdLeftApplication() {}

    @Override public void onRewardedVideoAdFailedToLoad(int errorCode) {}

    @Override public void onRewardedVideoCompleted() {}
}
