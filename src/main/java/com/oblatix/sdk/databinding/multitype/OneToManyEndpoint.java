package com.oblatix.sdk.databinding.multitype;

import android.support.annotation.NonNull;

/**
 * A flow to make 1-N relations by the item. First determine the item class,
 * then take the position and item into account to provide a flexible type declaration.
 *
 */
public interface OneToManyEndpoint<T> {

    /**
     * Set a custom {@link ClassLinker}.
     *
     * @param linker the linker called when each item needs to view the corresponding view binder.
     */
    void withClassLinker(@NonNull ClassLinker<T> linker);
    /**
     * Sets a custom Linker; the index it returns counts from 0 among binders registered for the
     * item class.
     */
    void withLinker(@NonNull Linker<T> linker);
}
