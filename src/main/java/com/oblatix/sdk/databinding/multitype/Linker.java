package com.oblatix.sdk.databinding.multitype;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

/**
 * Used to map items to view binders explicitly. If such a position is returned,
 * the binder is expected to be registered with the same (or assignable) item class.
 *
 */
public interface Linker<T> {

    /**
     * Returns the index of ItemViewBinder which item at this position will be bound to.
     * The binder should have been registered with the same (or assignable) item class
     * at the (index)th position.
     *
     * i.e. if the returned position is 1, then the {@link ItemViewBinder} that is
     * registered secondly with a proper item class will be bound to this item.
     *
     * @return the index of this item in the {@link TypePool}
     * @see MultiTypeAdapter#register(Class, ItemViewBinder)
     */
    @IntRange(from = 0) int index(@NonNull T item);
}
