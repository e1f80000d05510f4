/*
 * Binds the app-wall activity layout: a root linear layout holding a toolbar, a tab layout and a
 * view pager. Its only bound effect is to pad the root's top by the status-bar inset height, which
 * happens on the pass after invalidateAll, the one the constructor triggers. A portrait flag can
 * be set through setVariable or setPortrait, but it is only stored: it raises no dirty bit and
 * executeBindings does not read it.
 */
package com.oblatix.sdk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.sdk.util.UIHelper;

public class ActivityAppWallBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * The toolbar, tab layout and view pager are found by id in slots 1 to 3, so only the root, in
     * slot 0, has a binding tag to clear.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private Boolean mPortrait;

    /**
     * All bits are set at first; the constructor's invalidateAll then narrows the flags to 0x2,
     * the bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.toolbar, 1);

        sViewsWithIds.put(R.id.tab_layout, 2);

        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public ActivityAppWallBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {

        super(dataBindingComponent, view, 0);

        Object[] mapBindings = mapBindings(dataBindingComponent, view, 4, ActivityAppWallBinding.sIncludes, ActivityAppWallBinding.sViewsWithIds);

        this.mboundView0 = (LinearLayout) mapBindings[0];

        this.mboundView0.setTag(null);

        this.tabLayout = (TabLayout) mapBindings[2];

        this.toolbar = (Toolbar) mapBindings[1];

        this.viewPager = (ViewPager) mapBindings[3];

        this.setRootTag(view);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        // No method here sets bit 0x1; only the initial all-ones value contains it.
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

            // Reading and zeroing under one lock keeps an invalidateAll that races with this pass
            // pending for the next pass.
            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x2L) != 0x0L) {

            // The inset height is fetched from the root view's context on each pass, so a later
            // invalidateAll fetches it again.
            ViewBindingAdapter.setPaddingTop(this.mboundView0, UIHelper.getInsetStatusBarHeight(this.getRoot().getContext()));
        }
    }

    @NonNull
    public static ActivityAppWallBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {

        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppWallBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot,
            @Nullable final DataBindingComponent dataBindingComponent) {

        return DataBindingUtil.<ActivityAppWallBinding>inflate(layoutInflater, R.layout.activity_app_wall, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static ActivityAppWallBinding inflate(@NonNull final LayoutInflater layoutInflater) {

        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppWallBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {

        return bind(layoutInflater.inflate(R.layout.activity_app_wall, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityAppWallBinding bind(@NonNull final View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppWallBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {

        // A view without this layout's root tag is rejected with a RuntimeException that shows the
        // tag found.
        if (!"layout/activity_app_wall_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ActivityAppWallBinding(dataBindingComponent, view);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {

        // Only variable id 7 is handled, and its value must be a Boolean or null or the cast
        // throws; any other id returns false.
        if (7 == variableId) {

            this.setPortrait((Boolean) value);

            return true;
        }

        return false;
    }

    public void setPortrait(@Nullable final Boolean mPortrait) {

        this.mPortrait = mPortrait;
    }

    @Nullable
    public Boolean getPortrait() {

        return this.mPortrait;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        return false;
    }
}
