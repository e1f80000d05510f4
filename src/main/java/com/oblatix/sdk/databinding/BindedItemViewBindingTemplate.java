package com.oblatix.sdk.databinding;

import android.databinding.ViewDataBinding;

import com.oblatix.sdk.StatusCodes;

public abstract class BindedItemViewBindingTemplate<T, VDB extends ViewDataBinding> extends ItemViewBindingTemplate<T, VDB> {

    @Override
    public void onBindViewHolder(final BindingHolder<VDB> bindingHolder, final T item) {

        // The adapter position is set under StatusCodes.modeCompact before the superclass bind
        // runs.
        bindingHolder.getViewDataBinding().setVariable(StatusCodes.modeCompact, bindingHolder.getAdapterPosition());

        super.onBindViewHolder(bindingHolder, item);
    }

    @Override
    protected int getVariableId() {

        // Id under which this template exposes its variable; it is distinct from the position's
        // id.
        return StatusCodes.modeFullscreen;
    }

    @Override
    public abstract int getItemLayoutId();
}
