package com.oblatix.sdk.databinding.multitype;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

/**
 * A flow to make 1-N relations by the item. First determine the item class,
 * then take the position and item into account to provide a flexible type declaration.
 *
 */
public interface OneToManyFlow<T> {
    /**
     * Provide view binders and corresponding {@link Linker}s.
     *
     * @param binders view binders that will be registered
     * @return an endpoint, determine the type declaration.
     * @see OneToManyEndpoint#withClassLinker(ClassLinker)
     * @see OneToManyEndpoint#withLinker(Linker)
     */
    @CheckResult @NonNull
    OneToManyEndpoint<T> to(@NonNull ItemViewBinder<T, ?>... binders);
}
