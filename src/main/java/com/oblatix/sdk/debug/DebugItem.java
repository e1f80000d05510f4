/*
 * Data for one debug switch row: its position, label and on/off state.
 */
package com.oblatix.sdk.debug;

public class DebugItem {
    int index;
    public String name;
    public boolean enabled;
}
