// Stand-in for the Firebase Remote Config SDK (not served): fetches from the in-process remoteValues.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    /** The "server" side: what fetch() receives. */
    public static final Map<String, Object> remoteValues = new HashMap<>();

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> active = new HashMap<>();
    private Map<String, Object> fetched;

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults = new HashMap<>(defaults);
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    /** Always fetches at once; the cache expiration has nothing to save here. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        // Copies remoteValues with no throttling, unlike the SDK, which throttles frequent fetches
        // outside developer mode; the returned Task is already complete.
        fetched = new HashMap<>(remoteValues);
        return Tasks.forResult(null);
    }

    /** Returns false when there is no fetched config waiting to be activated. */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        Object value = value(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        Object value = value(key);
        // A string counts as true only for "true" in any case, while the SDK also reads values
        // such as "1", "yes" and "on" as true.
        return value instanceof Boolean ? (Boolean) value : value != null && Boolean.parseBoolean(value.toString());
    }

    public long getLong(String key) {
        Object value = value(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value == null ? 0 : Long.parseLong(value.toString());
    }

    private Object value(String key) {
        Object value = active.get(key);
        return value != null ? value : defaults.get(key);
    }
}
