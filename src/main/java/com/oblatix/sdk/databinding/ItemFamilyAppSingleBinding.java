/*
 * Binds an AppWallItem to one app wall card. setItem, or setVariable with the appWallItem id,
 * stores the item, sets a dirty bit and asks for a rebind. executeBindings later takes and clears
 * the flags under the lock and copies the item's title and description into their TextViews. The
 * icon, image, shimmer and button are only exposed as fields for other code to fill. mDirtyFlags,
 * guarded by synchronizing on this, is the state the setters and executeBindings share.
 */
package com.oblatix.sdk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.sdk.BR;
import com.oblatix.sdk.appwall.AppWallItem;

/**
 * Binding for one app wall row (item_family_app_single). Slots: 0 is the root, 1 the title, 2 the
 * description, 3 to 6 the views mapped by id.
 */
public class ItemFamilyAppSingleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appIconIv, 3);
        sViewsWithIds.put(R.id.singleShimmer, 4);
        sViewsWithIds.put(R.id.singleIv, 5);
        sViewsWithIds.put(R.id.installBtn, 6);
    }

    @NonNull
    public final ImageView appIconIv;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final Button installBtn;

    @NonNull
    private final CardView mboundView0;

    @NonNull
    public final ImageView singleIv;

    @NonNull
    public final ShimmerFrameLayout singleShimmer;

    @NonNull
    public final TextView titleTv;

    @Nullable
    private AppWallItem mItem;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemFamilyAppSingleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv = (TextView) bindings[1];
        this.titleTv.setTag(null);
        this.descriptionTv = (TextView) bindings[2];
        this.descriptionTv.setTag(null);
        this.appIconIv = (ImageView) bindings[3];
        this.singleShimmer = (ShimmerFrameLayout) bindings[4];
        this.singleIv = (ImageView) bindings[5];
        this.installBtn = (Button) bindings[6];

        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidate and 0x1 a new item; executeBindings reacts to either.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value that is not an AppWallItem throws ClassCastException.
        if (BR.appWallItem == variableId) {
            this.setItem((AppWallItem) variable);
            return true;
        }

        return false;
    }

    public void setItem(@Nullable AppWallItem item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps any pending full invalidate: right after construction the flags are 2, and
            // setItem makes them 3.
            this.mDirtyFlags |= 1L;
        }
        super.notifyPropertyChanged(BR.appWallItem);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the item is observed, so changing an AppWallItem's fields after setItem
        // shows nothing until setItem or invalidateAll runs again.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are taken and cleared in one locked step, so a setItem arriving during this
            // pass sets a fresh bit and brings another pass.
            this.mDirtyFlags = 0L;
        }

        AppWallItem item = this.mItem;
        // A null item clears both texts.
        if ((dirtyFlags & 3) != 0L) {
            TextViewBindingAdapter.setText(this.titleTv, item == null ? null : item.title);
            TextViewBindingAdapter.setText(this.descriptionTv, item == null ? null : item.description);
        }
    }
}
