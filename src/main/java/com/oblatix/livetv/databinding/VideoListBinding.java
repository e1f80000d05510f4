/*
 * Exposes a root LinearLayout with a VideoView and a RecyclerView, found by mapBindings: the root
 * by its tag and the two children by id. No data is bound. invalidateAll sets one flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether that flag
 * is still set.
 */
package com.oblatix.livetv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.ijkplayer.VideoView;

public final class VideoListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set, so a binding is pending until its first pass.
     */
    private long pendingFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final VideoView videoView;

    public VideoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, 1 for the video view and 2 for the list.
        Object[] mapBindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) mapBindings[2];
        this.videoView = (VideoView) mapBindings[1];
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

    /**
     * Always false: the constructor passes 0 observed fields to super, so no field change can
     * arrive.
     */
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        viewsWithIds = new SparseIntArray();
        // R.id.video_view maps to slot 1 and R.id.recyclerView to slot 2, matching the casts
        // above.
        viewsWithIds.put(R.id.video_view, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
    }
}
