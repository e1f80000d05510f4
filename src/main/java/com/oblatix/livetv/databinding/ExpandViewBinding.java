/*
 * Wraps a layout whose only view is an ExpandView at the root, exposing it with nothing bound from
 * data. invalidateAll sets a flag and requests a rebind, and executeBindings only clears it, so
 * hasPendingBindings turns false after the first pass.
 */
package com.oblatix.livetv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblatix.livetv.ijkplayer.info.ExpandView;

public final class ExpandViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with all bits set, so the binding is pending until the first executeBindings clears
     * it.
     */
    private long pendingFlags = -1;
    @NonNull
    public final ExpandView expandView;

    public ExpandViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, the root itself, found by its tag, which is cleared right after.
        Object[] mapBindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.expandView = (ExpandView) mapBindings[0];
        this.expandView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id without storing anything, since this binding keeps no variables.
     */
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
