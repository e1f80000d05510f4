/*
 * Builds a ConfigApplier that copies a given map into the map it is applied to, for use with
 * ConfigPreferences.init.
 */
package com.oblatix.sdk.config;

import java.util.Map;

public final class MapConfigFactory {

    public static ConfigPreferences.ConfigApplier create(final Map<String, Object> map) {

        final MapConfig mapConfig = new MapConfig();

        mapConfig.values = map;

        return mapConfig;
    }

    public static final class MapConfig implements ConfigPreferences.ConfigApplier {

        Map<String, Object> values = null;

        @Override
        public final void apply(final Map<String, Object> map) {

            // A null source map leaves the target untouched; otherwise keys already in the target
            // are overwritten.
            if (this.values != null) {

                map.putAll(this.values);
            }
        }
    }
}
