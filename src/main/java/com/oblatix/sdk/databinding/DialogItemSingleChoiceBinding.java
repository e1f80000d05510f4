/*
 * Wraps a view tree inflated from the dialog_item_single_choice layout and exposes its id-bearing
 * views as typed public fields. Every inflate overload ends either in the library's
 * DataBindingUtil.inflate or in bind, and bind checks the root tag before calling the constructor.
 * The constructor looks each view up once, by slot, through sViewsWithIds. No variables or
 * expressions are bound, so the dirty-flag methods only record whether a pass is pending, and
 * executeBindings just clears that record.
 */
package com.oblatix.sdk.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.oblatix.jelly.livetv.cbs.R;

public class DialogItemSingleChoiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the four ids take slots 1 to 4, which is why the constructor asks for 5 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemLayout, 1);
        sViewsWithIds.put(R.id.mainTitleTv, 2);
        sViewsWithIds.put(R.id.rBn, 3);
        sViewsWithIds.put(R.id.lineView, 4);
    }
    // views
    public final android.widget.LinearLayout itemLayout;
    public final android.view.View lineView;
    public final android.widget.TextView mainTitleTv;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rBn;

    public DialogItemSingleChoiceBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: rBn is registered under 3, so bindings[3] holds the RadioButton. Changing a
        // slot number in the static block without changing the matching index here makes the cast
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.lineView = (android.view.View) bindings[4];
        this.mainTitleTv = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the slot-0 view, the root that carried the layout marker. A second
        // direct bind call on this same view then fails the tag check.
        this.mboundView0.setTag(null);
        this.rBn = (android.widget.RadioButton) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and asks the library to schedule executeBindings, so
        // construction always leaves one pass pending.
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
            // Nonzero from invalidateAll until executeBindings clears it. It is read under the
            // same lock as those writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
            // With no variables declared, the id and value are ignored and nothing is stored.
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
    public static DialogItemSingleChoiceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogItemSingleChoiceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogItemSingleChoiceBinding>inflate(inflater, com.oblatix.jelly.livetv.cbs.R.layout.dialog_item_single_choice, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogItemSingleChoiceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogItemSingleChoiceBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a parent. The caller
        // must add it to a container itself.
        return bind(inflater.inflate(com.oblatix.jelly.livetv.cbs.R.layout.dialog_item_single_choice, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DialogItemSingleChoiceBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DialogItemSingleChoiceBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is exactly this layout marker. Any other view, including
        // one whose tag was already cleared by an earlier binding, throws a RuntimeException that
        // names the tag found.
        if (!"layout/dialog_item_single_choice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogItemSingleChoiceBinding(bindingComponent, view);
    }
}
