/*
 * Stores registrations as three lists kept in step, so one index names a class, its binder and its
 * linker at once. register always appends, even for a class already present. unregister removes
 * every entry of a class. firstIndexOf resolves an item's class to the first entry that accepts
 * it.
 */
package com.oblatix.sdk.databinding.multitype;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Parallel lists of class, binder and linker; an entry's index is its view type.
 */
public final class MultiTypePool implements TypePool {
    private final List<Class<?>> classes;
    private final List<ItemViewBinder<?, ?>> binders;
    private final List<Linker<?>> linkers;

    public MultiTypePool(int initialCapacity) {
        classes = new ArrayList<>(initialCapacity);
        binders = new ArrayList<>(initialCapacity);
        linkers = new ArrayList<>(initialCapacity);
    }

    @Override
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder, @NonNull Linker<T> linker) {
        classes.add(clazz);
        binders.add(binder);
        linkers.add(linker);
    }

    @Override
    public boolean unregister(@NonNull Class<?> clazz) {
        boolean removed = false;
        int index;
        // Loops until no entry is left, since one class can hold several entries. Entries after a
        // removed one move down, so their view types change.
        while ((index = classes.indexOf(clazz)) != -1) {
            classes.remove(index);
            binders.remove(index);
            linkers.remove(index);
            removed = true;
        }
        return removed;
    }

    @NonNull @Override
    public Class<?> getClass(int index) {
        return classes.get(index);
    }

    @NonNull @Override
    public ItemViewBinder<?, ?> getItemViewBinder(int index) {
        return binders.get(index);
    }

    @NonNull @Override
    public Linker<?> getLinker(int index) {
        return linkers.get(index);
    }

    /**
     * The exact class first; else the first registered class or interface it is assignable to;
     * else -1.
     */
    @Override
    public int firstIndexOf(@NonNull Class<?> clazz) {
        // For example, with CharSequence at 0 and String at 1, String finds 1 by exact match,
        // while StringBuilder finds 0 through isAssignableFrom.
        int index = classes.indexOf(clazz);
        if (index != -1) return index;
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) return i;
        }
        return -1;
    }

    @Override
    public int size() {
        return classes.size();
    }
}
