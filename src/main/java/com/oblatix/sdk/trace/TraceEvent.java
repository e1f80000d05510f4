/*
 * The contract an event needs for dispatch: a name and an ordered parameter list.
 */
package com.oblatix.sdk.trace;

public interface TraceEvent {
    TraceParam[] getParams();

    String getName();
}
