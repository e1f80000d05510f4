/*
 * Shows a list of rows, each through its own data-binding layout. getItemViewType returns the
 * layout id the subclass picks for the position, and RecyclerView hands that id back to
 * onCreateViewHolder, which inflates it. onBindViewHolder then sets the row object as the
 * getVariableId variable and executes the bindings at once.
 */
package com.oblatix.sdk.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row inflates the layout of its position by data binding and gets its item as one variable.
 * The view type is the layout id.
 */
public abstract class BindingRecyclerAdapter extends RecyclerView.Adapter<BindingHolder> {
    private final List<Object> rows = new ArrayList<>();

    public abstract int getItemLayoutId(int position);

    public abstract int getVariableId();

    /** Replaces the rows with a copy of list. */
    public void reload(List<?> list, boolean notify) {
        rows.clear();
        rows.addAll(list);
        if (notify)
            notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position);
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingHolder<>(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        ViewDataBinding binding = holder.getViewDataBinding();
        binding.setVariable(getVariableId(), rows.get(position));
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
