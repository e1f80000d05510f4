// Stand-in for the Google Mobile Ads SDK (not served): a blank rewarded test video.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    /**
     * Every video grants this fixed reward, while the SDK takes type and amount from the ad unit.
     */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "coins";
        }

        @Override
        public int getAmount() {
            return 10;
        }
    };

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Answers later on the main looper: loaded, or no fill when MobileAds.noFill is set. */
    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return; // destroyed meanwhile
                }
                if (MobileAds.noFill) {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                } else {
                    loaded = true;
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    /** Plays the loaded video through at once and grants the reward; the ad is used up. */
    public void show() {
        if (loaded) {
            loaded = false;
            // All callbacks fire at once and in this order before show returns; the SDK fires them
            // later as the user watches.
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(REWARD);
            listener.onRewardedVideoAdClosed();
        }
    }

    /** A blank video has no playback to resume or pause. */
    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    /** Drops the loaded ad and the listener. */
    public void destroy(Context context) {
        loaded = false;
        listener = null;
    }
}
