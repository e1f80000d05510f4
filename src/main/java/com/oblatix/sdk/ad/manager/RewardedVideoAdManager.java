/*
 * Loads and shows rewarded video through one lazily created manager that holds the SDK's shared
 * rewarded ad instance. load checks the unit, gets the instance on first use and swaps in a fresh
 * dispatcher. It then either requests an ad for the unit id with the configured test devices or
 * tells the listeners at once that an ad is already loaded. tryShow shows whatever ad is loaded
 * and reports whether it did.
 */
package com.oblatix.sdk.ad.manager;

import io.reactivex.functions.Consumer;

import com.oblatix.sdk.ad.AdConfig;
import com.oblatix.sdk.ad.AdType;
import com.oblatix.sdk.ad.AdUnit;
import com.oblatix.sdk.ad.RewardedVideoAdDispatcher;
import com.oblatix.sdk.app.AppContext;
import com.oblatix.sdk.rx.RxHelper;
import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.AppUtils;
import com.oblatix.sdk.util.LogUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.List;

public final class RewardedVideoAdManager {
    private static RewardedVideoAdManager instance;

    private RewardedVideoAdManager() {
    }

    public static RewardedVideoAdManager getInstance() {
        if (instance == null) {
            instance = new RewardedVideoAdManager();
        }

        return instance;
    }

    /**
     * Obtained once and never replaced; the unit id is passed to each loadAd call instead of being
     * fixed on the instance.
     */
    public RewardedVideoAd rewardedVideoAd;

    public final void load(final AdUnit adUnit, final RewardedVideoAdListener... listeners) {
        RxHelper.subscribeEmpty(new Consumer<Object>() {
            @Override
            public final void accept(Object o) throws Exception {
                if (AppUtils.isEmpty(adUnit.unitId)) {
                    LogUtil.error("AD--RewardedVideo-> 无法请求 adUnit = " + adUnit + " , 由于不正确的Id");
                    return;
                }
                if (adUnit.adType != AdType.RewardedVideo) {
                    LogUtil.error("AD--RewardedVideo-> 无法请求 adUnit = " + adUnit + " , 由于不正确的Ad类型");
                    return;
                }

                // Fetched from MobileAds on the first valid load and reused for every unit after
                // that.
                if (rewardedVideoAd == null) {
                    rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(AppContext.application);
                }

                RewardedVideoAdDispatcher dispatcher = new RewardedVideoAdDispatcher();
                dispatcher.adUnit = adUnit;
                dispatcher.addListeners(listeners);
                // Replaces the previous dispatcher, so earlier callers' listeners stop receiving
                // events.
                rewardedVideoAd.setRewardedVideoAdListener(dispatcher);

                if (!rewardedVideoAd.isLoaded()) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    List<String> testDeviceList = AdConfig.getTestDeviceIds();
                    for (String testDeviceId: testDeviceList) {
                        builder.addTestDevice(testDeviceId);
                    }
                    AdRequest adRequest = builder.build();
                    rewardedVideoAd.loadAd(adUnit.unitId, adRequest);
                    Event.RewardStartLoad.trace();
                } else {
                    // No unit id is compared, so an ad already loaded for any unit is reported as
                    // loaded instead of being requested again.
                    dispatcher.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public final boolean tryShow(final AdUnit adUnit, RewardedVideoAdListener... listeners) {
        // There is no unit id check, so any loaded ad is shown; adUnit only labels the
        // dispatcher's log text.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            RewardedVideoAdDispatcher dispatcher = new RewardedVideoAdDispatcher();
            dispatcher.adUnit = adUnit;
            dispatcher.addListeners(listeners);
            rewardedVideoAd.setRewardedVideoAdListener(dispatcher);
            rewardedVideoAd.show();

            return true;

        } else {
            return false;
        }
    }
}
