/*
 * Holds static ad switches and returns the test device ids that both ad managers add to each
 * request they build.
 */
package com.oblatix.sdk.ad;

import com.oblatix.sdk.app.TestDevices;

import java.util.List;

public final class AdConfig {
    public static boolean loggingEnabled = true;
    public static boolean testDeviceEnabled = true;

    public static List<String> getTestDeviceIds() {
        return TestDevices.getDeviceIds();
    }
}
