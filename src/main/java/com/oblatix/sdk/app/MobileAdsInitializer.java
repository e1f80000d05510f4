/*
 * Initializes the Mobile Ads SDK as the subscribe body of an RxJava Observable, so the call runs
 * on whichever scheduler the subscription uses. It reads the application and the ads app ID from
 * static fields of AppContext.
 */
package com.oblatix.sdk.app;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.oblatix.sdk.util.AppUtils;
import com.google.android.gms.ads.MobileAds;

public final class MobileAdsInitializer implements ObservableOnSubscribe<Object> {

    final AppContext appContext;

    public MobileAdsInitializer(final AppContext appcontext) {

        appContext = appcontext;
    }

    @Override
    public final void subscribe(final ObservableEmitter<Object> emitter) throws Exception {

        // Without an ads app ID the ad SDK is not initialized at all. Once initialized, ads start
        // muted.
        if (AppUtils.isNotEmpty(AppContext.adsAppId)) {

            MobileAds.initialize(AppContext.application, AppContext.adsAppId);

            MobileAds.setAppMuted(true);
        }
    }
}
