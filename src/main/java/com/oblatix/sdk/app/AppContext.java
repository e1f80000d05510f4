/*
 * Holds process-wide static state for the SDK: the Application set by init or setApplication, plus
 * public extras, channel, ads app id and icon resource. getFormattedString resolves through the
 * stored Application, so one of those setters must run first.
 */
package com.oblatix.sdk.app;

import android.app.Application;

import java.util.Map;

public final class AppContext {

    public static Map<String, Object> extras;

    public static String channel;

    public static String adsAppId;

    public static Application application;

    public static int iconResId = -1;

    public static AppContext init(final Application application) {

        AppContext.application = application;

        return new AppContext();
    }

    public static Application getApplication() {

        return application;
    }

    public static String getFormattedString(final int id, final Object... args) {

        return getApplication().getResources().getString(id, args);
    }

    public static void setApplication(final Application application) {

        AppContext.application = application;
    }
}
