/*
 * Holds one process-wide map from each key to the wall-clock time of its latest click. record
 * overwrites any earlier time, and readers use records directly.
 */
package com.oblatix.sdk.util;

import java.util.HashMap;

/**
 * The single store of the last accepted click time per key, used by ClickFilter.
 */
public final class ClickRecorder {
    private static final ClickRecorder INSTANCE = new ClickRecorder();

    public final HashMap<String, Long> records = new HashMap<>();

    public static ClickRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String id) {
        records.put(id, System.currentTimeMillis());
    }
}
