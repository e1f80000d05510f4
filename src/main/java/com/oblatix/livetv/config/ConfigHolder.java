/*
 * Process-wide holder for the active ChannelConfig, whose config stays null until a caller assigns
 * it.
 */
package com.oblatix.livetv.config;

public final class ConfigHolder {

    private static ConfigHolder instance = null;
    public ChannelConfig config = null;

    private ConfigHolder() {
    }

    public static ConfigHolder getInstance(){
        if (instance == null) instance = new ConfigHolder();
        return instance;
    }
}
