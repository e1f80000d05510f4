/*
 * Maps a drawer screen of five views: a root FrameLayout plus a DrawerLayout, a Toolbar, a content
 * FrameLayout and a PscDrawerLayout. It also pads the root's top by the status-bar inset. The
 * constructor finds the root by tag and the four others by id through viewsWithIds, then calls
 * invalidateAll, which sets bit 1 and requests a rebind. executeBindings clears the flags and
 * applies the padding when bit 1 was set; with no variable to change, only invalidateAll brings
 * the padding back.
 */
package com.oblatix.livetv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.modules.drawer.PscDrawerLayout;
import com.oblatix.sdk.util.UIHelper;

public final class MainDrawerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout homeFragment;
    private long pendingFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final PscDrawerLayout psDrawerLayout;
    @NonNull
    public final Toolbar toolbar;

    public MainDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] mapBindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        // These children come from the id table rather than tags, so only the root below has its
        // tag cleared.
        this.drawerLayout = (DrawerLayout) mapBindings[1];
        this.homeFragment = (FrameLayout) mapBindings[3];
        // Index 0 is the root FrameLayout. It is the view that receives the padding.
        this.rootLayout = (FrameLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.psDrawerLayout = (PscDrawerLayout) mapBindings[4];
        this.toolbar = (Toolbar) mapBindings[2];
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // The height is read from the root's Context at each full pass, so a changed inset
            // shows up only after another invalidateAll; setPaddingTop replaces the top padding
            // and leaves the other sides as they were.
            ViewBindingAdapter.setPaddingTop(this.rootLayout, UIHelper.getInsetStatusBarHeight(getRoot().getContext()));
        }
    }

    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        viewsWithIds = new SparseIntArray();
        // Each resource id maps to its slot in the array that mapBindings returns, and these slots
        // must match the casts in the constructor, for example R.id.toolbar at slot 2 cast to
        // Toolbar.
        viewsWithIds.put(R.id.drawer_layout, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.home_fragment, 3);
        viewsWithIds.put(R.id.pscDrawerLayout, 4);
    }
}
