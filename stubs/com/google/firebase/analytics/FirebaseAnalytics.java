// Stand-in for the Firebase Analytics SDK (not served): logs events to logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs "logEvent name {key=value, ...}" with the tag FirebaseAnalytics. */
    public void logEvent(String name, Bundle params) {
        StringBuilder sb = new StringBuilder("{");
        // A null params throws here, while the SDK accepts null; it also uploads events instead of
        // writing them to logcat.
        for (String key : params.keySet()) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(key).append('=').append(params.get(key));
        }
        Log.i("FirebaseAnalytics", "logEvent " + name + " " + sb.append('}'));
    }
}
