/*
 * Pairs the two steps for one item type: onCreateViewHolder builds a holder from the parent's
 * inflater, and onBindViewHolder later fills that holder with one item of type T.
 */
package com.oblatix.sdk.databinding.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Creates and binds the views of one item type for {@link MultiTypeAdapter}.
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, T item);
}
