/*
 * Tells variants apart by comparing the package name, read once at class load so App must exist
 * first, against fixed names.
 */
package com.oblatix.livetv.config;

import android.text.TextUtils;

import com.oblatix.livetv.App;
import com.oblatix.sdk.util.AppUtils;

public final class BuildVariant {
    private static String packageName = AppUtils.getPackageName(App.getInstance());

    public static boolean isCnn() {
        return TextUtils.equals(packageName, "com.oblatix.jelly.livetv.cnn");
    }

    public static boolean isCbs() {
        return TextUtils.equals(packageName, "com.oblatix.jelly.livetv.cbs");
    }
}
