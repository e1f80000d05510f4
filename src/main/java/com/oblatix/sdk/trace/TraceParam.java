/*
 * Supplies the key under which one event value is logged.
 */
package com.oblatix.sdk.trace;

public interface TraceParam {
    String getName();
}
