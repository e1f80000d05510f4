/*
 * Inflates one item layout, wraps it in a data binding and holder, and on each bind pushes the
 * item into one binding variable. Subclasses supply the layout id and the variable id; getActivity
 * reaches the hosting screen through the bound root view.
 */
package com.oblatix.sdk.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblatix.sdk.StatusBarActivity;
import com.oblatix.sdk.databinding.multitype.ItemViewBinder;

public abstract class ItemViewBindingTemplate<T, VDB extends ViewDataBinding>
    extends ItemViewBinder<T, BindingHolder<VDB>> {
    private BindingHolder<VDB> bindingHolder = null;

    @Override
    public BindingHolder<VDB> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        int layoutId = getItemLayoutId();
        // When fillItemLayout returns true the parent is passed, so the parent supplies layout
        // params; attachToRoot false leaves adding the view to the list.
        View layoutView = inflater.inflate(layoutId, (fillItemLayout(layoutId) ? parent : null), false);
        if (layoutView != null) {
            VDB viewDataBinding = DataBindingUtil.bind(layoutView);
            bindingHolder = new BindingHolder<VDB>(layoutView, viewDataBinding);
            return bindingHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BindingHolder<VDB> holder, T item) {
        VDB viewDataBinding = holder.getViewDataBinding();
        viewDataBinding.setVariable(getVariableId(), item);
        // Runs the binding now, so the row shows this item before it is drawn.
        viewDataBinding.executePendingBindings();
    }

    protected boolean fillItemLayout(int layoutResId) {
        return true;
    }

    public abstract int getItemLayoutId();
    protected abstract int getVariableId();

    protected StatusBarActivity getActivity(BindingHolder<VDB> holder) {
        return (StatusBarActivity) holder.getViewDataBinding().getRoot().getContext();
    }
}
