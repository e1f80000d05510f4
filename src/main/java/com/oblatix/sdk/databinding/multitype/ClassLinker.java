package com.oblatix.sdk.databinding.multitype;

import android.support.annotation.NonNull;

/**
 * Used to map items to view binders explicitly by the class of the binder.
 * The binder is expected to be registered with the same (or assignable) item class.
 *
 */
public interface ClassLinker<T> {

    /**
     * Returns the class of ItemViewBinder which item at this position will be bound to.
     * The binder with the same (or assignable) item class should have been registered.
     *
     * @return the class of the view binder for this item
     * @see MultiTypeAdapter#register(Class, ItemViewBinder)
     */
    @NonNull Class<? extends ItemViewBinder<T, ?>> index(@NonNull T item);
}
