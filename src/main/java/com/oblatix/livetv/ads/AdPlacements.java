/*
 * Declares shared, immutable CountDownConfig settings for two banner placements and one
 * rewarded-video placement, each keyed by its placement name, with the numbers and flag passed to
 * CountDownConfig unchanged.
 */
package com.oblatix.livetv.ads;

import com.oblatix.sdk.countdown.CountDownConfig;

public final class AdPlacements {

  /************************************ Banner *****************************************/

  public static final CountDownConfig bannerHome =
      new CountDownConfig("Banner_Home", 6, 3, false);

  public static final CountDownConfig bannerWebNavi =
      new CountDownConfig("Banner_Web_Navi", 10, 3, false);

  /************************************ Rewarded Video *********************************/

  public static final CountDownConfig rewardedVideoSupport =
      new CountDownConfig("Rewarded_Video_Support", 5, 3, true);

}
