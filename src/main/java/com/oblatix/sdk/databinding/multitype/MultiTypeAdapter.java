/*
 * Lets one RecyclerView show items of several classes. register puts a class and its binder, or
 * one class and several binders, into a MultiTypePool. Each row's view type is then the pool index
 * of the binder chosen for its item, and creation and binding look that binder up again by the
 * index.
 */
package com.oblatix.sdk.databinding.multitype;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter whose view type is the index of an item's binder in its {@link TypePool}.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List items;
    private final TypePool typePool;

    /**
     * The list is held by reference, not copied; setData swaps it without notifying.
     */
    public MultiTypeAdapter(List items, int initialCapacity) {
        this.items = items;
        this.typePool = new MultiTypePool(initialCapacity);
    }

    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        typePool.register(clazz, binder, new DefaultLinker<T>());
    }

    @CheckResult
    public <T> OneToManyFlow<T> register(@NonNull Class<? extends T> clazz) {
        return new OneToManyBuilder<>(typePool, clazz);
    }

    public void setData(List items) {
        this.items = items;
    }

    /** The live list: changes to it show after the matching notify call. */
    public List getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int index = typePool.firstIndexOf(item.getClass());
        if (index == -1)
            throw new RuntimeException("No ItemViewBinder registered for " + item.getClass().getName());
        // Binders registered together for one class sit at consecutive indices, so the linker's
        // result is an offset from the first of them. For example, classes A, B, B at indices 0,
        // 1, 2 and a linker returning 1 for some B item give view type 2.
        return index + ((Linker<Object>) typePool.getLinker(index)).index(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typePool.getItemViewBinder(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewBinder<Object, RecyclerView.ViewHolder>) typePool.getItemViewBinder(holder.getItemViewType()))
            .onBindViewHolder(holder, items.get(position));
    }
}
