/*
 * Binds one row of the about list by showing the title of the AboutFragment.AboutItem held in
 * aboutItemInfo. The constructor locates the views and invalidates the binding. setAboutItemInfo,
 * called directly or through setVariable, marks a change and requests a rebind, and
 * executeBindings then copies the item's title into the title view. Two dirty bits drive this, 0x1
 * for a new item and 0x2 for a full invalidation, and either one refreshes the text.
 */
package com.oblatix.sdk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.sdk.BR;
import com.oblatix.sdk.about.AboutFragment;

public class AboutItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private AboutFragment.AboutItem mAboutItemInfo;

    /**
     * Starts as all ones, so it reads as pending until invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final RelativeLayout item;

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    public final TextView title;

    static {

        sViewsWithIds = new SparseIntArray();

        // Only the row container is found by id, in slot 2; the root and the title view, in slots
        // 0 and 1, come from binding tags and are cleared below.
        sViewsWithIds.put(R.id.item, 2);
    }

    public AboutItemBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {

        super(dataBindingComponent, view, 0);

        Object[] mapBindings = mapBindings(dataBindingComponent, view, 3, AboutItemBinding.sIncludes, AboutItemBinding.sViewsWithIds);

        this.item = (RelativeLayout) mapBindings[2];

        this.mboundView0 = (FrameLayout) mapBindings[0];

        this.mboundView0.setTag(null);

        this.title = (TextView) mapBindings[1];

        this.title.setTag(null);

        this.setRootTag(view);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0L;

        synchronized (this) {

            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;
        }

        String title = null;

        final AboutFragment.AboutItem mAboutItemInfo = this.mAboutItemInfo;

        // A null item and a clean mask both yield a null title. With mask 0x3, both a fresh
        // binding (flags 2) and a new item (flags 1) pass.
        if ((mAboutItemInfo == null) || ((dirtyFlags & 0x3L) == 0x0L)) {

            title = null;
        }

        else {

            title = mAboutItemInfo.title;
        }

        if ((dirtyFlags & 0x3L) != 0x0L) {

            // When the item is null but a bit is set, the text view is given null, which clears
            // the previous row's title.
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @NonNull
    public static AboutItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {

        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot,
            @Nullable final DataBindingComponent dataBindingComponent) {

        return DataBindingUtil.<AboutItemBinding>inflate(layoutInflater, R.layout.about_item, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static AboutItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {

        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {

        return bind(layoutInflater.inflate(R.layout.about_item, null, false), dataBindingComponent);
    }

    @NonNull
    public static AboutItemBinding bind(@NonNull final View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {

        // Throws a RuntimeException naming the found tag when the view is not the about_item root.
        if (!"layout/about_item_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new AboutItemBinding(dataBindingComponent, view);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {

        // Only the aboutItemInfo variable id is accepted, and a value of another type fails the
        // cast with ClassCastException. Any other id returns false so the caller knows it was not
        // handled.
        if (BR.aboutItemInfo == variableId) {

            this.setAboutItemInfo((AboutFragment.AboutItem) value);

            return true;
        }

        return false;
    }

    public void setAboutItemInfo(@Nullable final AboutFragment.AboutItem mAboutItemInfo) {

        // The field is written before the dirty bit is raised, so the next executeBindings reads
        // whatever item is current when it runs.
        this.mAboutItemInfo = mAboutItemInfo;

        synchronized (this) {

            this.mDirtyFlags |= 0x1L;
        }

        // Observers of the aboutItemInfo property are told first, then a rebind is scheduled
        // rather than run inline.
        this.notifyPropertyChanged(BR.aboutItemInfo);

        super.requestRebind();
    }

    @Nullable
    public AboutFragment.AboutItem getAboutItemInfo() {

        return this.mAboutItemInfo;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        return false;
    }
}
