/*
 * Trace parameter whose name is given at construction, for names not in EventParam.
 */
package com.oblatix.sdk.trace;

public final class CustomParam implements TraceParam {
    private String paramName = null;
    public CustomParam(final String paramName){
        this.paramName = paramName;
    }

    @Override
    public final String getName() {
        return paramName;
    }
}
