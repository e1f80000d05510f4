/*
 * Immutable triple of category, name and value, built only through create because the constructor
 * is private; instances are collected in PlayerOptions.requests.
 */
package com.oblatix.livetv.ijkplayer;

/**
 * One engine option request: category, name and value.
 */
public final class PlayerOption {
    public final int category;
    public final String name;
    public final long value;

    private PlayerOption(int category, String name, long value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public static PlayerOption create(int category, String name, long value) {
        return new PlayerOption(category, name, value);
    }
}
