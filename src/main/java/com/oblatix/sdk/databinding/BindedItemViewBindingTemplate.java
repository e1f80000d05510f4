/*
 * Extends ItemViewBindingTemplate so that every bound row also receives its adapter position
 * before the superclass bind runs. Subclasses supply only the layout, and the item is bound under
 * BR.item.
 */
package com.oblatix.sdk.databinding;

import android.databinding.ViewDataBinding;

import com.oblatix.sdk.BR;

public abstract class BindedItemViewBindingTemplate<T, VDB extends ViewDataBinding> extends ItemViewBindingTemplate<T, VDB> {

    @Override
    public void onBindViewHolder(final BindingHolder<VDB> bindingHolder, final T item) {

        // The adapter position is set under BR.position before the superclass bind
        // runs.
        bindingHolder.getViewDataBinding().setVariable(BR.position, bindingHolder.getAdapterPosition());

        super.onBindViewHolder(bindingHolder, item);
    }

    @Override
    protected int getVariableId() {

        return BR.item;
    }

    @Override
    public abstract int getItemLayoutId();
}
