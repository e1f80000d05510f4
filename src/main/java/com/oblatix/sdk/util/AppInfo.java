/*
 * Static helpers that read device and package facts: screen width and density, Android ID, version
 * name and code, the advertising ID and the smallest-width qualifier. Package manager and Play
 * services failures are logged and turned into fixed fallback values instead of being thrown.
 */
package com.oblatix.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AppInfo {

    public static int getScreenWidth() {
        // Reads system metrics through Resources.getSystem, so it needs no context but ignores the
        // app's own configuration.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 16 dp at density 2.625 is 42.0, giving 42; at density 1.5
        // it gives 24.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** "" when the package is not found. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(e);
            return "";
        }
    }

    /** -1 when the package is not found. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(e);
            return -1;
        }
    }

    /** Blocks while Play services answers, so call it off the main thread; "" on failure. */
    public static String getGoogleAdId(Context context) {
        try {
            // Any exception is caught here, not only Play services errors.
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            LogUtil.error(e);
            return "";
        }
    }

    /** The smallest-width qualifier of the current configuration, e.g. "sw360dp". */
    public static String getUserDimen(Context context) {
        return "sw" + context.getResources().getConfiguration().smallestScreenWidthDp + "dp";
    }
}
