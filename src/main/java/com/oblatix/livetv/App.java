/*
 * Application entry point that enables multidex, publishes itself in a static field and runs
 * start-up in a fixed order: SDK application, CBS configuration, logging, Firebase, Crashlytics,
 * then the AppContext fields and ConfigPreferences, and last the mobile ads initializer. The
 * static resource helpers read through the stored instance, so they work only once onCreate has
 * assigned it, and so do any static fields initialized with them.
 */
package com.oblatix.livetv;

import io.reactivex.Observable;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.config.ConfigHolder;
import com.oblatix.livetv.config.variant.CbsConfig;
import com.oblatix.sdk.app.AppContext;
import com.oblatix.sdk.app.MobileAdsInitializer;
import com.oblatix.sdk.config.ConfigPreferences;
import com.oblatix.sdk.config.MapConfigFactory;
import com.oblatix.sdk.rx.RxHelper;
import com.oblatix.sdk.util.LogUtil;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.google.firebase.FirebaseApp;

import io.fabric.sdk.android.Fabric;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App extends MultiDexApplication {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load during start-up.
        MultiDex.install(this);
    }

    @Override public void onCreate() {
        super.onCreate();
        // Must run first: getFormattedString and getStringList dereference instance, and the static fields
        // of AdUnits and RemoteConfig call getFormattedString.
        instance = this;
        AppContext.setApplication(this);
        // RemoteConfig builds its static keys from this config's name, so the config must be set
        // before that class is first touched.
        ConfigHolder.getInstance().config = new CbsConfig();
        LogUtil.init(this, "Apps-Log");
        FirebaseApp.initializeApp(this);
        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());

        // The returned context is kept for the ads initializer at the end of onCreate.
        AppContext appContext = AppContext.init(instance);
        AppContext.adsAppId = getFormattedString(R.string.admob_app_id);
        AppContext.channel = null;
        Map<String, Object> map = new HashMap<>();
        map.put("console_vms_setting_json", "");
        AppContext.extras = map;
        AppContext.iconResId = R.mipmap.ic_launcher;
        if (AppContext.extras != null) {
            ConfigPreferences.init(AppContext.application, MapConfigFactory.create(AppContext.extras));
        } else {
            ConfigPreferences.init(AppContext.application, MapConfigFactory.create(new HashMap<>()));
        }
        // MobileAdsInitializer becomes the Observable's source, so its work runs when
        // RxHelper.subscribeDefault subscribes.
        RxHelper.subscribeDefault(Observable.create(new MobileAdsInitializer(appContext)));
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        // The resource string is formatted with formatArgs; a NullPointerException follows if this
        // is called before onCreate stores the instance.
        return instance.getResources().getString(resId, formatArgs);
    }

    public static List<String> getStringList(int resId) {
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(instance.getResources().getStringArray(resId));
    }
}
