/*
 * Holds typed references for a user info layout: a root LinearLayout, an avatar ImageView, an
 * email TextView and a RecyclerView. The constructor locates the root by tag and the children by
 * id through viewsWithIds, clears the root's tag and calls invalidateAll. executeBindings just
 * resets pendingFlags because no view takes a bound value, so callers fill in the avatar, the
 * email and the list themselves.
 */
package com.oblatix.livetv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.jelly.livetv.cbs.R;

public final class UserInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView avatar;
    /**
     * All bits set until the first pass, so hasPendingBindings is true after construction.
     */
    private long pendingFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView userEmail;

    public UserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, avatar 1, email 2 and list 3.
        Object[] mapBindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.avatar = (ImageView) mapBindings[1];
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) mapBindings[3];
        this.userEmail = (TextView) mapBindings[2];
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
     * Returns true for any id and keeps nothing.
     */
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        viewsWithIds = new SparseIntArray();
        // The slot order here fixes which array entry each constructor cast reads; avatarIv at
        // slot 1 must stay an ImageView.
        viewsWithIds.put(R.id.avatarIv, 1);
        viewsWithIds.put(R.id.userEmailTv, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
    }
}
