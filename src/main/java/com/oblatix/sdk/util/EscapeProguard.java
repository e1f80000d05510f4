/*
 * Empty marker interface; implementing types gain no methods from it.
 */
package com.oblatix.sdk.util;

public interface EscapeProguard {
}
