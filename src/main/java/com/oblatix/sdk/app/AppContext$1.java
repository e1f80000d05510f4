package com.oblatix.sdk.app;

import a.b.d_2;
import a.b.e_2;

import com.oblatix.sdk.util.AppUtils;
import com.google.android.gms.ads.MobileAds;

public final class AppContext$1 implements e_2<Object> {

    final AppContext appContext;

    public AppContext$1(final AppContext appcontext) {

        appContext = appcontext;
    }

    @Override
    public final void a(final d_2<Object> emitter) throws Exception {

        // Without an ads app ID the ad SDK is not initialized at all. Once initialized, ads start
        // muted.
        if (AppUtils.isNotEmpty(AppContext.adsAppId)) {

            MobileAds.initialize(AppContext.application, AppContext.adsAppId);

            MobileAds.setAppMuted(true);
        }
    }
}
