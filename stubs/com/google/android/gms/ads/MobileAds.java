// Stand-in for the Google Mobile Ads SDK (not served): a plain ad service serving blank test ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    /** When true, every ad request fails with ERROR_CODE_NO_FILL (set by tests). */
    public static boolean noFill;
    public static String appId;
    public static boolean appMuted;

    private static RewardedVideoAd rewardedVideoAd;

    public static void initialize(Context context, String applicationCode) {
        // Only stores the id and ignores the context, while the SDK's initialize sets up the ad
        // service.
        appId = applicationCode;
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
