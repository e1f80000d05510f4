/*
 * Binds a template item layout whose only mapped view is its root and which holds two variables,
 * an item object and a position. setVariable routes the two ids to setters that just store the
 * values; they neither set dirty bits nor request a rebind. executeBindings only clears the flags
 * and touches no view. The constructor maps the root, tags it and calls invalidateAll. The static
 * helpers reach the constructor after bind checks the root tag.
 */
package com.oblatix.sdk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.sdk.BR;

public class MultitypeTemplateItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 is replaced by 4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final View boundView;

    @Nullable
    private int mPosition;

    @Nullable
    private Object mItem;

    public MultitypeTemplateItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is enough because the root is the only view mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        this.boundView = (View)bindings[0];
        this.boundView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 for a full rebind; executeBindings clears it without reading it.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean succeed = true;
        if (BR.item == variableId) {
            this.setItem(variable);
        } else if (BR.position == variableId) {
            // The cast unboxes to int, so a non-Integer value throws ClassCastException and null
            // throws NullPointerException.
            this.setPosition((Integer)variable);
        } else {
            succeed = false;
        }

        return succeed;
    }

    public void setItem(@Nullable Object item) {
        // Only stores the item; no rebind follows, so nothing on screen changes from this call
        // alone.
        this.mItem = item;

    }

    @Nullable
    public Object getItem() {
        return this.mItem;
    }

    public void setPosition(int position) {
        // Like setItem, only stores the value without marking anything dirty.
        this.mPosition = position;

    }

    public int getPosition() {
        return this.mPosition;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clears every flag, so hasPendingBindings reports false after a pass.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static MultitypeTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static MultitypeTemplateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.multitype_template_item, null, false), bindingComponent);
    }

    @NonNull
    public static MultitypeTemplateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static MultitypeTemplateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.multitype_template_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MultitypeTemplateItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static MultitypeTemplateItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/multitype_template_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MultitypeTemplateItemBinding(bindingComponent, view);
        }
    }
}
