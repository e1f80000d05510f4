/*
 * Binds the fragment_container layout and sets the top padding of two of its views from one
 * boolean variable, actionBarOverlay. setActionBarOverlay, or setVariable with id 2, stores the
 * value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. It then recomputes the
 * fragmentContainer padding when either bit is set, and the rootLayout padding only when bit 0x2
 * is set, so changing the variable alone never touches rootLayout's padding.
 */
package com.oblatix.sdk.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;

import com.oblatix.jelly.livetv.cbs.R;

public class FragmentContainerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without expressions are listed here. Slots 0 and 1, rootLayout and
        // fragmentContainer, are found through their tags, which the constructor then clears, so
        // appbar_layout and toolbar take slots 2 and 3.
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    // views
    public final android.support.design.widget.AppBarLayout appbarLayout;
    public final android.widget.FrameLayout fragmentContainer;
    public final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private boolean mActionBarOverlay;

    public FragmentContainerBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appbarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        this.fragmentContainer = (android.widget.FrameLayout) bindings[1];
        this.fragmentContainer.setTag(null);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. Through the 0x3 mask it also covers the
                // container padding, and it is the only bit that reapplies the rootLayout padding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted. Any other id returns false and changes nothing.
        if (2 == variableId) {
            // Unboxes the Object to boolean, so a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setActionBarOverlay((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionBarOverlay(boolean ActionBarOverlay) {
        this.mActionBarOverlay = ActionBarOverlay;
        synchronized(this) {
            // Bit 0x1 marks only the overlay value as changed. The next pass then recomputes the
            // container padding and leaves rootLayout alone.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public boolean getActionBarOverlay() {
        return mActionBarOverlay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the pass sets
            // fresh bits and requests its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean actionBarOverlay = mActionBarOverlay;
        // Both paddings start at 0 and are written to their views only under the same bit test
        // that computed them.
        int actionBarOverlayPaddingTopFragmentContainerAndroidInt0 = 0;
        int actionBarOverlayPaddingTopRootLayoutAndroidInt0 = 0;

        // Example: after setActionBarOverlay(true) the flags are 0x1, so this branch runs and the
        // container padding stays 0. The 0x2 branches are skipped and rootLayout keeps its current
        // padding. After setActionBarOverlay(false), the container gets getToolbarHeight's value
        // instead.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (actionBarOverlay) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // the content is pushed below the toolbar unless the action bar overlays it
            if (!actionBarOverlay) {
                actionBarOverlayPaddingTopFragmentContainerAndroidInt0 = com.oblatix.sdk.util.UIHelper.getToolbarHeight(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Evaluated only on a full refresh, such as the first pass after construction, using
            // the status bar inset height from getInsetStatusBarHeight.
            actionBarOverlayPaddingTopRootLayoutAndroidInt0 = com.oblatix.sdk.util.UIHelper.getInsetStatusBarHeight(getRoot().getContext());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever the overlay value or a full refresh is pending, so the container
            // padding is always rewritten, to 0 when overlaying.
            ViewBindingAdapter.setPaddingTop(this.fragmentContainer, actionBarOverlayPaddingTopFragmentContainerAndroidInt0);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.rootLayout, actionBarOverlayPaddingTopRootLayoutAndroidInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static FragmentContainerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentContainerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentContainerBinding>inflate(inflater, com.oblatix.jelly.livetv.cbs.R.layout.fragment_container, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentContainerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentContainerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the CoordinatorLayout root has no parent layout params until
        // the caller attaches it.
        return bind(inflater.inflate(com.oblatix.jelly.livetv.cbs.R.layout.fragment_container, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentContainerBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentContainerBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with exactly this marker, throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/fragment_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContainerBinding(bindingComponent, view);
    }
}
