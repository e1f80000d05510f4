/*
 * Wraps the private SharedPreferences file named "configuration" as a process-wide singleton that
 * also implements SharedPreferences by forwarding every read, edit and listener call to that file.
 * init must run before getInstance; it builds the one instance from the application context and
 * lets a ConfigApplier fill the in-memory cache map. Reads through the SharedPreferences methods
 * go to the file, not to that cache, so cache values are reached only through the public cache
 * field.
 */
package com.oblatix.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigPreferences implements SharedPreferences {

    public SharedPreferences preferences;

    public HashMap<String, Object> cache = new HashMap<>();

    private HashMap<Object, OnSharedPreferenceChangeListener> listeners = new HashMap<>();

    private static ConfigPreferences instance;

    /**
     * Runs the applier once, right after opening the file, so the cache is filled before init
     * returns.
     */
    private ConfigPreferences(final Context context, final ConfigApplier configApplier) {

        this.preferences = context.getSharedPreferences("configuration", Context.MODE_PRIVATE);

        configApplier.apply(this.cache);
    }

    /**
     * Throws a NullPointerException with a message when init has not yet run.
     */
    public static ConfigPreferences getInstance() {

        if (instance == null) {

            throw new NullPointerException("you must init configuration before use");
        }

        return instance;
    }

    /**
     * Calls after the first are ignored, including their applier. The application context is kept
     * so the singleton does not hold an activity.
     */
    public static synchronized void init(final Context context, final ConfigApplier configApplier) {

        if (instance == null) {

            instance = new ConfigPreferences(context.getApplicationContext(), configApplier);
        }
    }

    @Override
    public final boolean getBoolean(final String key, final boolean defValue) {

        return this.preferences.getBoolean(key, defValue);
    }

    @Override
    public final boolean contains(final String key) {

        return this.preferences.contains(key);
    }

    /**
     * Edits are written to the underlying file and do not change the cache map.
     */
    @Override
    public final Editor edit() {

        return this.preferences.edit();
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {

        this.preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {

        this.preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final int getInt(final String key, final int defValue) {

        return this.preferences.getInt(key, defValue);
    }

    @Override
    public final Map<String, ?> getAll() {

        return this.preferences.getAll();
    }

    @Override
    public final String getString(final String key, final String defValue) {

        return this.preferences.getString(key, defValue);
    }

    @Override
    public final Set<String> getStringSet(final String key, final Set<String> defValues) {

        return this.preferences.getStringSet(key, defValues);
    }

    @Override
    public final long getLong(final String key, final long defValue) {

        return this.preferences.getLong(key, defValue);
    }

    @Override
    public final float getFloat(final String key, final float defValue) {

        return this.preferences.getFloat(key, defValue);
    }

    public interface ConfigApplier {

        void apply(final Map<String, Object> values);
    }
}
