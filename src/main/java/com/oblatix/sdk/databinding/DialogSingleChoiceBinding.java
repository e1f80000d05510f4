/*
 * Wraps a view tree inflated from the dialog_single_choice layout, whose root is a CardView, and
 * exposes a title TextView, a content LinearLayout and a button TextView as fields. The static
 * inflate and bind overloads all reach the constructor through the root-tag check in bind or
 * through DataBindingUtil. The constructor resolves the views once, by slot, and then queues a
 * single pass. No variables are bound, so that pass only resets the dirty flag.
 */
package com.oblatix.sdk.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.oblatix.jelly.livetv.cbs.R;

public class DialogSingleChoiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings. Slot 0 is reserved for the root, so the three ids use 1 to 3 and
     * the constructor requests 4 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.dialog_content, 2);
        sViewsWithIds.put(R.id.dialog_btn, 3);
    }
    // views
    public final android.widget.TextView dialogBtn;
    public final android.widget.LinearLayout dialogContent;
    public final android.widget.TextView dialogTitle;
    private final android.support.v7.widget.CardView mboundView0;

    public DialogSingleChoiceBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: dialog_btn is registered under 3, so bindings[3] is cast to TextView and stored
        // as dialogBtn. Each index here must match the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dialogBtn = (android.widget.TextView) bindings[3];
        this.dialogContent = (android.widget.LinearLayout) bindings[2];
        this.dialogTitle = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Drops the layout marker from the root once it has been found. A later direct bind on the
        // same view is then rejected.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag and requests a rebind, so hasPendingBindings reports true until
        // the scheduled pass runs.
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
            // Any nonzero bit means a pass is still owed. The lock orders this read against
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
            // No variables exist in this layout; the id and value go unused.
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
    public static DialogSingleChoiceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogSingleChoiceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogSingleChoiceBinding>inflate(inflater, com.oblatix.jelly.livetv.cbs.R.layout.dialog_single_choice, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogSingleChoiceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogSingleChoiceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means no parent layout params are applied to the CardView root until the
        // caller attaches it somewhere.
        return bind(inflater.inflate(com.oblatix.jelly.livetv.cbs.R.layout.dialog_single_choice, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogSingleChoiceBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogSingleChoiceBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry exactly this marker tag. Otherwise a RuntimeException reports the
        // tag that was found.
        if (!"layout/dialog_single_choice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSingleChoiceBinding(bindingComponent, view);
    }
}
