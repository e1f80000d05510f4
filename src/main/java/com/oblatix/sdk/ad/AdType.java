/*
 * Names the three ad formats; each manager rejects a unit of any other format.
 */
package com.oblatix.sdk.ad;

public enum AdType {
    Interstitial, Banner, RewardedVideo;
}
