/*
 * Defines the interstitial and rewarded-video AdUnits, reading each unit id from string resources
 * through App.getFormattedString, so this class must not load before App.onCreate has stored the
 * instance.
 */
package com.oblatix.livetv.ads;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.App;
import com.oblatix.sdk.ad.AdConfig;
import com.oblatix.sdk.ad.AdType;
import com.oblatix.sdk.ad.AdUnit;

public final class AdUnits {

    static {
        // The static block comes first in the source, so these AdConfig flags are set before any
        // AdUnit below is constructed.
        AdConfig.loggingEnabled = false;
        AdConfig.testDeviceEnabled = true;
    }

    public static AdUnit interstitialPrimary = new AdUnit(
        AdType.Interstitial,
        App.getFormattedString(R.string.admob_ad_inter),
        0,
        100);

    public static AdUnit interstitialSecondary = new AdUnit(
        AdType.Interstitial,
        App.getFormattedString(R.string.admob_ad_inter),
        0,
        100);

    public static AdUnit interstitialTertiary = new AdUnit(
        AdType.Interstitial,
        App.getFormattedString(R.string.admob_ad_inter),
        0,
        100);

    public static AdUnit rewardedVideo = new AdUnit(
        AdType.RewardedVideo,
        App.getFormattedString(R.string.admob_ad_rewarded));

}
