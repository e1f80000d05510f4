/*
 * Binds the about layout: it locates the layout's views, then on the first rebind gives the item
 * list a vertical linear layout manager and shows the app's version name in the header text view.
 * Every inflate overload ends in bind, which checks the root's layout tag before constructing. The
 * constructor maps views, clears their binding tags and calls invalidateAll, which marks the one
 * dirty bit and schedules executeBindings. The binding has no variables, so after that first pass
 * nothing runs again unless invalidateAll is called again.
 */
package com.oblatix.sdk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.sdk.util.AppInfo;
import com.oblatix.sdk.util.RecyclerViewHelper;

public class AboutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slots 3 to 5; those views are found by id, while slots 0 to 2 are
     * found by the binding tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView aboutClaimRightTv;

    @NonNull
    public final RecyclerView aboutItems;

    @NonNull
    public final ImageView aboutIv;

    @NonNull
    public final TextView aboutTitleTv;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.aboutIv, 3);

        sViewsWithIds.put(R.id.aboutTitleTv, 4);

        sViewsWithIds.put(R.id.aboutClaimRightTv, 5);
    }

    public AboutBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {

        super(dataBindingComponent, view, 0);

        // The six slots cover the root, the version text view, the item list and the three
        // id-mapped views.
        Object[] mapBindings = mapBindings(dataBindingComponent, view, 6, AboutBinding.sIncludes, AboutBinding.sViewsWithIds);

        this.aboutClaimRightTv = (TextView) mapBindings[5];

        this.aboutItems = (RecyclerView) mapBindings[2];

        // Only the tag-located views have their tags cleared; the id-mapped image and text views
        // keep whatever tag they have.
        this.aboutItems.setTag(null);

        this.aboutIv = (ImageView) mapBindings[3];

        this.aboutTitleTv = (TextView) mapBindings[4];

        this.mboundView0 = (LinearLayout) mapBindings[0];

        this.mboundView0.setTag(null);

        this.mboundView1 = (TextView) mapBindings[1];

        this.mboundView1.setTag(null);

        this.setRootTag(view);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            this.mDirtyFlags = 1L;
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

        // The flags are read and zeroed together under the lock, so a concurrent invalidateAll is
        // either handled in this pass or left pending for the next one, not dropped.
        synchronized (this) {

            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0x0L) {

            this.aboutItems.setLayoutManager(RecyclerViewHelper.linearLayoutManager(this.getRoot().getContext(), LinearLayoutManager.VERTICAL));

            // The version name is read from the root view's context at bind time rather than
            // stored on the binding.
            TextViewBindingAdapter.setText(this.mboundView1, AppInfo.getVersionName(this.getRoot().getContext()));
        }
    }

    @NonNull
    public static AboutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {

        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot,
            @Nullable final DataBindingComponent dataBindingComponent) {

        return DataBindingUtil.<AboutBinding>inflate(layoutInflater, R.layout.about, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull final LayoutInflater layoutInflater) {

        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {

        return bind(layoutInflater.inflate(R.layout.about, null, false), dataBindingComponent);
    }

    @NonNull
    public static AboutBinding bind(@NonNull final View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {

        // Rejects a view whose tag is not the about layout's root tag, such as a view from a
        // different layout, with a RuntimeException naming the tag found.
        if (!"layout/about_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new AboutBinding(dataBindingComponent, view);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {

        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        return false;
    }
}
