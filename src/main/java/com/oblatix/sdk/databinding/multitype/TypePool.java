/*
 * Registers item classes together with the view binder and linker used for each, and looks them
 * back up by their registration index; size reports how many registrations are held, which bounds
 * the index accepted by the three getters.
 */
package com.oblatix.sdk.databinding.multitype;

import android.support.annotation.NonNull;

/**
 * A manager for item - ItemViewBinder - Linker.
 *
 */
public interface TypePool {
    <T> void register(@NonNull Class<? extends T> clazz,
                      @NonNull ItemViewBinder<T, ?> binder,
                      @NonNull Linker<T> linker);

    boolean unregister(@NonNull Class<?> clazz);

    @NonNull Class<?> getClass(int index);

    @NonNull ItemViewBinder<?, ?> getItemViewBinder(int index);

    @NonNull Linker<?> getLinker(int index);

    int firstIndexOf(@NonNull Class<?> clazz);

    int size();
}
