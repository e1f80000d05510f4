/*
 * Binds a web page screen of sixteen views under a CoordinatorLayout root. Five icon buttons are
 * each made of a FrameLayout and its ImageView (exit, share, backward, home, forward). The rest
 * are a content frame, a NestedScrollWebView, a loading ProgressBar, a BannerAdView and a
 * placeholder image. The constructor maps the root by tag and the other fifteen by id through
 * viewsWithIds, then calls invalidateAll. The only bound value is the root's top padding, set to
 * the status-bar inset height whenever executeBindings sees bit 1, which only invalidateAll sets.
 */
package com.oblatix.livetv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.modules.web.NestedScrollWebView;
import com.oblatix.sdk.ad.manager.BannerAdView;
import com.oblatix.sdk.util.UIHelper;

public final class WebViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView backwardIv;
    @NonNull
    public final FrameLayout backwardLayout;
    @NonNull
    public final BannerAdView bannerAdView;
    @NonNull
    public final ImageView exitIv;
    @NonNull
    public final FrameLayout exitLayout;
    @NonNull
    public final ImageView forwardIv;
    @NonNull
    public final FrameLayout forwardLayout;
    @NonNull
    public final ImageView homeIv;
    @NonNull
    public final FrameLayout homeLayout;
    @NonNull
    public final ProgressBar loadingProgress;
    /**
     * Begins with every bit set; the constructor's invalidateAll then sets exactly bit 1.
     */
    private long pendingFlags = -1;
    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    @NonNull
    public final FrameLayout overviewFragment;
    @NonNull
    public final ImageView placeHolderIv;
    @NonNull
    public final ImageView shareIv;
    @NonNull
    public final FrameLayout shareLayout;
    @NonNull
    public final NestedScrollWebView webView;

    public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots, 0 for the root and 1 to 15 from viewsWithIds, so the count must stay one
        // above the highest slot.
        Object[] mapBindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.backwardIv = (ImageView) mapBindings[6];
        // Each icon layout sits one slot before its icon, for example backwardLayout at 5 and
        // backwardIv at 6.
        this.backwardLayout = (FrameLayout) mapBindings[5];
        this.bannerAdView = (BannerAdView) mapBindings[14];
        this.exitIv = (ImageView) mapBindings[2];
        this.exitLayout = (FrameLayout) mapBindings[1];
        this.forwardIv = (ImageView) mapBindings[10];
        this.forwardLayout = (FrameLayout) mapBindings[9];
        this.homeIv = (ImageView) mapBindings[8];
        this.homeLayout = (FrameLayout) mapBindings[7];
        this.loadingProgress = (ProgressBar) mapBindings[13];
        this.coordinatorRoot = (CoordinatorLayout) mapBindings[0];
        // The root is the only view found by tag, so it is the only one whose tag is cleared; it
        // is also the view padded in executeBindings.
        this.coordinatorRoot.setTag(null);
        this.overviewFragment = (FrameLayout) mapBindings[11];
        this.placeHolderIv = (ImageView) mapBindings[15];
        this.shareIv = (ImageView) mapBindings[4];
        this.shareLayout = (FrameLayout) mapBindings[3];
        this.webView = (NestedScrollWebView) mapBindings[12];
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
            // Taking and zeroing the flags under the lock keeps an invalidateAll that arrives
            // during the padding update from being lost, because it sets bit 1 again and schedules
            // another pass.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // setPaddingTop replaces only the top padding and keeps the other three sides, so
            // repeated passes set the same value rather than adding up.
            ViewBindingAdapter.setPaddingTop(this.coordinatorRoot, UIHelper.getInsetStatusBarHeight(getRoot().getContext()));
        }
    }

    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, as no variable feeds the views.
     */
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        viewsWithIds = new SparseIntArray();
        // Ids map to the slots the constructor reads, so moving one means updating its cast; for
        // example, R.id.webView at slot 12 is cast to NestedScrollWebView.
        viewsWithIds.put(R.id.exitLayout, 1);
        viewsWithIds.put(R.id.exitIv, 2);
        viewsWithIds.put(R.id.shareLayout, 3);
        viewsWithIds.put(R.id.shareIv, 4);
        viewsWithIds.put(R.id.backwardLayout, 5);
        viewsWithIds.put(R.id.backwardIv, 6);
        viewsWithIds.put(R.id.homeLayout, 7);
        viewsWithIds.put(R.id.homeIv, 8);
        viewsWithIds.put(R.id.forwardLayout, 9);
        viewsWithIds.put(R.id.forwardIv, 10);
        viewsWithIds.put(R.id.overview_fragment, 11);
        viewsWithIds.put(R.id.webView, 12);
        viewsWithIds.put(R.id.loadingPb, 13);
        viewsWithIds.put(R.id.bannerAdView, 14);
        viewsWithIds.put(R.id.placeHolderIv, 15);
    }
}
