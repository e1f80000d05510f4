// Stand-in for the Google Play services advertising id client (not served): one random id per install.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {

    /** Made on the first call and kept in the "ads_stub" preferences. */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        // Runs on any thread and never throws, unlike the real client, which refuses the main
        // thread and asks Play services for the id.
        SharedPreferences prefs = context.getSharedPreferences("ads_stub", Context.MODE_PRIVATE);
        String id = prefs.getString("adid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("adid", id).apply();
        }
        return new Info(id);
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return false;
        }
    }
}
