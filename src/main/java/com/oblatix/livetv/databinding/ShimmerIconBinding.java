/*
 * Gives typed access to a three-view layout: a root FrameLayout, a ShimmerFrameLayout and an
 * ImageView. The root is found by its tag and the other two by id through viewsWithIds.
 * invalidateAll marks the binding dirty, and executeBindings only clears the flag, since no view
 * takes a bound value.
 */
package com.oblatix.livetv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.oblatix.jelly.livetv.cbs.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerIconBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView icon;
    /**
     * Starts at -1, so the binding reads as pending until the first executeBindings.
     */
    private long pendingFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, 1 for shimmerLayout and 2 for icon, as set in viewsWithIds.
        Object[] mapBindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.icon = (ImageView) mapBindings[2];
        this.rootLayout = (FrameLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) mapBindings[1];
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
     * Returns true for every id, though no variable is kept.
     */
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        viewsWithIds = new SparseIntArray();
        // R.id.iconIv goes to slot 2, which the constructor casts to ImageView for the icon field;
        // changing either side alone breaks that cast.
        viewsWithIds.put(R.id.shimmerLayout, 1);
        viewsWithIds.put(R.id.iconIv, 2);
    }
}
