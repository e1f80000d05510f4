package com.oblatix.sdk;

@SuppressWarnings("unused")
public final class StatusCodes {

    /**
     * AboutFragment passes modeDefault to its adapter as the binding variable id.
     */
    public static final int modeDefault;
    public static final int modeTranslucent;
    public static final int modeFullscreen;
    public static final int modeCompact;

    static {
        modeDefault = 1;
        modeTranslucent = 4;
        modeFullscreen = 5;

        modeCompact = 8;
    }

}
