/*
 * Flags a click as rapid if it comes within 800 ms of the last accepted click on the same view.
 */
package com.oblatix.sdk.util;

import android.view.View;

public final class ClickFilter {
    private static final long QUICK_CLICK_TIME = 800;

    public static boolean isRapidClick(View view) {

        ClickRecorder recorder = ClickRecorder.getInstance();

        // Views are keyed by their hashCode, and null views all share one key.
        String id = (view == null) ? "Common" : view.hashCode() + "";
        if (!recorder.records.containsKey(id)) {
            recorder.record(id);
            return false;
        }

        // Rapid clicks do not refresh the stored time, so the window runs from the last accepted
        // click.
        if (Math.abs(System.currentTimeMillis() - recorder.records.get(id)) > QUICK_CLICK_TIME) {
            recorder.record(id);
            return false;
        } else {
            return true;
        }
    }
}
