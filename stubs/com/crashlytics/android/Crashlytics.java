// Stand-in for the Crashlytics SDK (not served): a plain Fabric kit.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * An empty kit, so nothing here reports crashes, unlike the real Crashlytics kit.
 */
public class Crashlytics extends Kit {
}
