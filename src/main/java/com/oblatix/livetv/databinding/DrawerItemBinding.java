/*
 * Binds one DrawerItem into a row of five views. setVariable stores the entry, sets bit 1 in
 * pendingFlags and requests a rebind, while invalidateAll sets bit 2. executeBindings later takes
 * and clears those flags under the lock, then reads the entry's groupLine, read, title and support
 * fields. It applies them as the divider, image and badge visibilities and the title text.
 * hasPendingBindings reports whether any flag is still waiting, and every view is located by its
 * tag because the id table is null.
 */
package com.oblatix.livetv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.livetv.modules.drawer.DrawerItem;
import com.oblatix.sdk.BR;

/**
 * Binds one DrawerItem into a row: the title text and the visibility of the badge, image and
 * divider.
 */
public final class DrawerItemBinding extends ViewDataBinding {
    /**
     * With no included layouts and no id table, mapBindings finds all five views through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final TextView badge;
    @Nullable
    private DrawerItem drawerEntry;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long pendingFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView txtView;
    @NonNull
    private final ImageView dividerView;
    @NonNull
    private final ImageView imageView;

    public DrawerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 4 are the bound children; each setTag(null) below
        // clears the tag that mapBindings used to find that view.
        Object[] mapBindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.badge = (TextView) mapBindings[3];
        this.badge.setTag(null);
        this.rootLayout = (LinearLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.txtView = (TextView) mapBindings[1];
        this.txtView.setTag(null);
        this.imageView = (ImageView) mapBindings[2];
        this.imageView.setTag(null);
        this.dividerView = (ImageView) mapBindings[4];
        this.dividerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks every view as stale; executeBindings tests mask 3, so either this bit or
            // the variable bit triggers a full update.
            this.pendingFlags = 2;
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

    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item is the binding variable id of the drawer entry
        if (BR.item == variableId) {
            // The cast throws ClassCastException if an object other than a DrawerItem is passed
            // for BR.item; null is accepted and blanks the row.
            this.drawerEntry = (DrawerItem) variable;
            synchronized (this) {
                // The OR keeps any pending invalidateAll bit: after invalidateAll the flags are 2,
                // and this makes them 3.
                this.pendingFlags |= 1;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        // Returning false for any other id tells the caller this binding holds no such variable.
        return variableSet;
    }

    protected final void executeBindings() {
        int drawerItemSeparatedImgVisibility;
        int drawableVisibility;
        String titleString;
        int drawerItemBadgeVisibility;
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setVariable that arrives during the view
            // updates sets a fresh bit and gets another pass, instead of being lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Read once into a local so that every view in this pass comes from the same entry.
        DrawerItem entry = this.drawerEntry;
        if ((dirtyFlags & 3) != 0) {
            // The badge starts VISIBLE and is turned GONE below only when the entry is not a
            // support item.
            int badgeVisibility = View.VISIBLE;
            int imageVisibility = 0;
            String title = null;
            boolean isSeparated = false;
            boolean isRead = false;
            boolean isSupportItem = false;
            // A null entry leaves every boolean false. The badge, image and divider then all become
            // GONE, and the title is null.
            if (entry != null) {
                isSeparated = entry.groupLine;
                isRead = entry.read;
                title = entry.title;
                isSupportItem = entry.support;
            }
            if ((dirtyFlags & 3) != 0) {
                if (isSeparated) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isRead) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (isSupportItem) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // For example, separated true, read false and supportItem true show the divider and
            // badge and hide the image.
            drawerItemSeparatedImgVisibility = isSeparated ? View.VISIBLE : View.GONE;
            if (isRead) {
                imageVisibility = View.VISIBLE;
            } else {
                imageVisibility = View.GONE;
            }
            if (!isSupportItem) {
                badgeVisibility = View.GONE;
            }
            drawableVisibility = imageVisibility;
            drawerItemBadgeVisibility = badgeVisibility;
            titleString = title;
        } else {
            // These placeholders never reach the views, because the final block checks the same
            // mask 3.
            drawerItemBadgeVisibility = 0;
            drawableVisibility = 0;
            drawerItemSeparatedImgVisibility = 0;
            titleString = null;
        }
        // Example: a setVariable after a finished pass leaves the flags at 1, and 1 & 3 is
        // nonzero, so all four views are rewritten, not just the one whose value changed.
        if ((dirtyFlags & 3) != 0) {
            this.badge.setVisibility(drawerItemBadgeVisibility);
            TextViewBindingAdapter.setText(this.txtView, titleString);
            this.imageView.setVisibility(drawableVisibility);
            this.dividerView.setVisibility(drawerItemSeparatedImgVisibility);
        }
    }

    /**
     * Returns false for every change, since the constructor registered no observed fields (the 0
     * passed to super).
     */
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
