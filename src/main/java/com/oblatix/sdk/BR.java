/*
 * Binding variable ids are set in a static block, so they are not compile-time constants and other
 * classes read them at run time.
 */
package com.oblatix.sdk;

@SuppressWarnings("unused")
public final class BR {

    /**
     * AboutFragment passes aboutItemInfo to its adapter as the binding variable id.
     */
    public static final int aboutItemInfo;
    public static final int appWallItem;
    public static final int item;
    public static final int position;

    static {
        aboutItemInfo = 1;
        appWallItem = 4;
        item = 5;

        position = 8;
    }

}
