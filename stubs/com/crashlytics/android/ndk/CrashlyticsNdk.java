// Stand-in for the Crashlytics NDK SDK (not served): a plain Fabric kit.
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

/**
 * An empty kit, so nothing here reports native crashes, unlike the real kit.
 */
public class CrashlyticsNdk extends Kit {
}
