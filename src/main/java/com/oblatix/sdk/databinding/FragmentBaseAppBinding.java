/*
 * Wraps a view tree inflated from the fragment_base_app layout, a FrameLayout root holding a
 * RecyclerView and an empty-state TextView, and gives callers typed access to both. Creation
 * always passes through the constructor, either via DataBindingUtil.inflate or via bind after its
 * root-tag check. The constructor maps the views once and queues one pass. With no variables
 * bound, that pass only clears the dirty flag.
 */
package com.oblatix.sdk.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.oblatix.jelly.livetv.cbs.R;

public class FragmentBaseAppBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 belongs to the root, so recyclerView and emptyTv take slots 1 and 2 and mapBindings
     * is asked for 3 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.emptyTv, 2);
    }
    // views
    public final android.widget.TextView emptyTv;
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;

    public FragmentBaseAppBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: emptyTv is registered under 2, so bindings[2] is cast to TextView. The indices
        // here must track the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyTv = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's marker tag, so calling bind again directly on this view throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // Ends construction with the dirty flag set and a pass requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings, read under the same lock
            // that guards those writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
            // Ignores both arguments, since the layout declares no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static FragmentBaseAppBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentBaseAppBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentBaseAppBinding>inflate(inflater, com.oblatix.jelly.livetv.cbs.R.layout.fragment_base_app, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentBaseAppBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentBaseAppBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the FrameLayout root has no parent layout params until the
        // caller adds it to a container.
        return bind(inflater.inflate(com.oblatix.jelly.livetv.cbs.R.layout.fragment_base_app, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentBaseAppBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentBaseAppBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged exactly with this marker is accepted. Anything else throws a
        // RuntimeException naming the tag.
        if (!"layout/fragment_base_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseAppBinding(bindingComponent, view);
    }
}
