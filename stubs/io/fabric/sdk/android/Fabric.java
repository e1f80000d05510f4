// Stand-in for the Fabric SDK (not served): records the kits it is started with.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collection;

public class Fabric {
    private final Collection<Kit> kits;

    private Fabric(Kit[] kits) {
        this.kits = Arrays.asList(kits);
    }

    public static Fabric with(Context context, Kit... kits) {
        // Makes a new Fabric each call and starts no kit, while the SDK starts the kits and keeps
        // one shared instance.
        return new Fabric(kits);
    }

    public Collection<Kit> getKits() {
        return kits;
    }
}
