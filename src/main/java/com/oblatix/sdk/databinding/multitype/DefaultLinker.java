package com.oblatix.sdk.databinding.multitype;

import android.support.annotation.NonNull;

/**
 * Default Linker, always returns with item position 0.
 *
 * @param <T> type of item
 */
final class DefaultLinker<T> implements Linker<T> {

    /**
     * Every item maps to the first binder registered for its class.
     */
    @Override public final int index(@NonNull T item) {
        return 0;
    }
}
