/*
 * Lazily creates a full-width view as tall as the status bar inset and adds it to the activity's
 * decor view. A chainable setter toggles its visibility.
 */
package com.oblatix.sdk.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class StatusBarPlaceholder {

    public Activity activity;

    private View placeholderView;

    public StatusBarPlaceholder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates and attaches the view on first use, then switches it between VISIBLE and GONE, and
     * GONE also frees its layout space.
     */
    public final StatusBarPlaceholder setPlaceholderVisible(boolean visible) {
        View placeholderView = this.getPlaceholderView(this.activity);
        placeholderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public final View getPlaceholderView(Activity activity) {
        // Built once per instance, with its height measured only at creation. Later calls return
        // the same view even when a different activity is passed.
        if (placeholderView == null) {
            this.placeholderView = new View(activity);
            placeholderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.getInsetStatusBarHeight(activity)));
            // If the cast to FrameLayout or the addView call throws, the error is logged and the
            // view is still returned unattached, so visibility changes then have no on-screen
            // effect.
            try{
                ((FrameLayout) activity.getWindow().getDecorView()).addView(placeholderView);
            } catch (Exception e){
                LogUtil.error(e);
            }
        }
        return placeholderView;
    }
}
