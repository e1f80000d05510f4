/*
 * Describes one ad placement as a format plus a trimmed unit id. It also stores a forced-escape
 * count and a show limit, which only toString reads here.
 */
package com.oblatix.sdk.ad;

import com.oblatix.sdk.debug.DebugItemRegistry;

public final class AdUnit {
    public AdType adType = null;
    public String unitId = null;
    private int forceEscapeCount = 0;
    private int maxShowCount = -1;

    public AdUnit(AdType adType, String unitId) {
        // Defaults to zero forced escapes and a show limit of Integer.MAX_VALUE, the largest an
        // int allows.
        this(adType, unitId, 0, Integer.MAX_VALUE);
    }

    public AdUnit(AdType adType, String unitId, int forceEscapeCount, int maxShowCount) {
        this.adType = adType;
        // Trimming stops stray whitespace from breaking the managers' emptiness check and their
        // unit id comparison against the loaded ad.
        this.unitId = unitId == null ? null : unitId.trim();
        this.forceEscapeCount = forceEscapeCount;
        this.maxShowCount = maxShowCount;

        DebugItemRegistry.isDebugMode();
    }

    @Override
    public final String toString() {
        return "AdUnit{" +
                "adType=" + adType +
                ", unitId='" + unitId + '\'' +
                ", forceEscapeCount=" + forceEscapeCount +
                ", maxShowCount=" + maxShowCount +
                '}';
    }
}
