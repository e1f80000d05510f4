/*
 * Binds the debug screen layout by mapping its root LinearLayout, toolbar, list and button into
 * fields. On each binding pass it pads the root's top by the status bar inset. A single dirty bit
 * drives that pass, and the constructor sets it through invalidateAll. setVariable and
 * onFieldChange do nothing here. The static inflate and bind helpers all end in the constructor,
 * after bind has checked the root tag.
 */
package com.oblatix.sdk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.sdk.util.UIHelper;

public class MDebugActivityBinding extends  ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout boundLayout;

    @NonNull

    public final RecyclerView recyclerView;

    @NonNull

    public final Button showInfo;

    @NonNull

    public final Toolbar toolbar;

    static {
        // Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root, so the
        // toolbar, list and button take slots 1 to 3, which is why the constructor asks for 4
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.showInfo, 3);
    }


    public MDebugActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.boundLayout = (LinearLayout)bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then ties this binding to the
        // root view.
        this.boundLayout.setTag(null);

        this.toolbar = (Toolbar)bindings[1];

        this.recyclerView = (RecyclerView)bindings[2];

        this.showInfo = (Button)bindings[3];

        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and executeBindings tests just that bit.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Accepts any id and value without storing them, and reports true.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Reads and clears the flags under the lock, so a bit set by another thread after this
            // point stays for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 1) != 0L) {
            int statusBarHeight = UIHelper.getInsetStatusBarHeight(getRoot().getContext());
            // Example: a status bar inset of 24 gives the root a top padding of 24, keeping its
            // content clear of that inset.
            ViewBindingAdapter.setPaddingTop(this.boundLayout, statusBarHeight);
        }
    }

    @NonNull
    public static MDebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static MDebugActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container supplies layout params, then goes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.m_debug_activity, null, false), bindingComponent);
    }

    @NonNull
    public static MDebugActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static MDebugActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.m_debug_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MDebugActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static MDebugActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the view was not inflated from this layout, so a wrong view is never cast into
        // these fields.
        if (!"layout/m_debug_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MDebugActivityBinding(bindingComponent, view);
        }
    }
}
