package com.oblatix.livetv.ads;

/**
 * Holds one mutable static flag that starts out true.
 */
public final class Toggles {
  public static boolean enabled = true;
}
