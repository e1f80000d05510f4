/*
 * Collects the binders for one class with to, then registers them in that order through withLinker
 * or withClassLinker. to must be called first: until then binders is null and the loop in
 * withLinker throws.
 */
package com.oblatix.sdk.databinding.multitype;

import android.support.annotation.NonNull;

/**
 * Registers one item class once per binder, all with the same linker.
 */
final class OneToManyBuilder<T> implements OneToManyFlow<T>, OneToManyEndpoint<T> {
    private final TypePool pool;
    private final Class<? extends T> clazz;
    private ItemViewBinder<T, ?>[] binders;

    OneToManyBuilder(TypePool pool, Class<? extends T> clazz) {
        this.pool = pool;
        this.clazz = clazz;
    }

    @NonNull @Override
    public OneToManyEndpoint<T> to(@NonNull ItemViewBinder<T, ?>... binders) {
        this.binders = binders;
        return this;
    }

    @Override
    public void withLinker(@NonNull Linker<T> linker) {
        for (ItemViewBinder<T, ?> binder : binders) {
            pool.register(clazz, binder, linker);
        }
    }

    /**
     * Wraps the ClassLinker into a Linker returning the index of the binder of the returned class.
     */
    @Override
    public void withClassLinker(@NonNull final ClassLinker<T> classLinker) {
        withLinker(new Linker<T>() {
            @Override public int index(@NonNull T item) {
                // Binder classes must match exactly, not by subclass, and with two binders of one
                // class the first wins. The position found is the offset MultiTypeAdapter adds to
                // the class's first pool index.
                Class<?> binderClass = classLinker.index(item);
                for (int i = 0; i < binders.length; i++) {
                    if (binders[i].getClass().equals(binderClass)) return i;
                }
                throw new IndexOutOfBoundsException("No binder of class " + binderClass + " registered for " + item.getClass().getName());
            }
        });
    }
}
