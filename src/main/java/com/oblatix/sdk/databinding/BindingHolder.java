/*
 * A RecyclerView holder that also carries the ViewDataBinding of its item view.
 * BindingRecyclerAdapter can then set and execute the row's variable on each bind without finding
 * the binding again.
 */
package com.oblatix.sdk.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A ViewHolder that keeps the binding of its item view.
 */
public class BindingHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final VDB binding;

    public BindingHolder(View itemView, VDB binding) {
        super(itemView);
        this.binding = binding;
    }

    public VDB getViewDataBinding() {
        return binding;
    }
}
