// Stand-in for the Google Mobile Ads SDK (not served): a blank full-screen test ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Answers later on the main looper: loaded, or no fill when MobileAds.noFill is set. */
    public void loadAd(AdRequest request) {
        // The request and ad unit id are ignored, so loading works with no unit set; the SDK
        // throws IllegalStateException then.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.noFill) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                } else {
                    loaded = true;
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /** Opens and closes the loaded ad at once; the ad is used up. */
    public void show() {
        if (loaded) {
            loaded = false;
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
