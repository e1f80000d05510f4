/*
 * Holds one playable stream: its URL plus either a width and height ratio pair or a quality label,
 * with -1 and null marking the fields the chosen constructor leaves unset.
 */
package com.oblatix.livetv.modules;

/**
 * Channel model
 */
public final class TvChannel {

    public String url = null;
    public int widthRatio = -1;
    public int heightRatio = -1;
    public String definition = null; //高清标识

    /**
     * Used for sized streams; definition stays null.
     */
    public TvChannel(String url, int w, int h) {
        this.url = url;
        this.widthRatio = w;
        this.heightRatio = h;
    }

    public TvChannel(String definition, String url) {
        this.definition = definition;
        this.url = url;
    }

    @Override
    public String toString() {
        return "TvChannel{" +
                "url='" + url + '\'' +
                ", widthRatio=" + widthRatio +
                ", heightRatio=" + heightRatio +
                ", definition='" + definition + '\'' +
                '}';
    }
}
