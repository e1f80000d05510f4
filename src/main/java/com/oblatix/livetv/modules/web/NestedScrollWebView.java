/*
 * Turns each touch sequence into nested scroll calls. ACTION_DOWN starts a vertical nested scroll.
 * Every move first offers dy to the parents, then hands the page a shifted copy of the event, then
 * reports any remainder the page cannot scroll. UP or CANCEL stops the nested scroll. All nested
 * scrolling methods delegate to NestedScrollingChildHelper.
 */
package com.oblatix.livetv.modules.web;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that offers its vertical drags to a nested scrolling parent such as CoordinatorLayout:
 * the parent may consume part of each drag first, and gets what the page cannot scroll.
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    private final NestedScrollingChildHelper helper = new NestedScrollingChildHelper(this);
    /**
     * Output arrays the helper fills on each dispatch; they are reused, so moves allocate nothing.
     */
    private final int[] consumed = new int[2];
    private final int[] offset = new int[2];
    /**
     * Last y in the ACTION_DOWN frame; dy on the next move is measured from it.
     */
    private int lastY;
    /** How far the view moved in its window during the current touch. */
    private int offsetY;
    /** How much of the current touch's drag the parents consumed. */
    private int consumedY;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            offsetY = 0;
            consumedY = 0;
        }
        int base = offsetY;
        // Position in the window's frame as it was at ACTION_DOWN.
        int y = (int) ev.getY() + base;
        // Positive when the finger moves up. On ACTION_DOWN this value is stale but unused, since
        // only moves read dy.
        int dy = lastY - y;
        lastY = y;
        if (action == MotionEvent.ACTION_DOWN) {
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        } else if (action == MotionEvent.ACTION_MOVE && dispatchNestedPreScroll(0, dy, consumed, offset)) {
            // Example: down at y 500 and a move to 470 give dy 30. If the parent consumes 20 and
            // the view moves 20 up, dy becomes 10, consumedY 20 and offsetY -20, and the page gets
            // y 470 + 0 + 20 = 490, a 10 px drag.
            dy -= consumed[1];
            consumedY += consumed[1];
            offsetY += offset[1];
        }
        // The page sees the drag without the parts the parents consumed.
        MotionEvent event = MotionEvent.obtain(ev);
        // base is the offset from before this event's pre-scroll; the shift reported now is added
        // from the next event on.
        event.offsetLocation(0, base + consumedY);
        boolean handled = super.onTouchEvent(event);
        // The copy comes from MotionEvent.obtain and must be recycled; the caller's event stays
        // unshifted.
        event.recycle();
        if (action == MotionEvent.ACTION_MOVE) {
            // If the page can still scroll in dy's direction it takes all of dy; otherwise the
            // whole rest goes to the parent as unconsumed.
            int unconsumed = canScrollVertically(dy) ? 0 : dy;
            if (dispatchNestedScroll(0, dy - unconsumed, 0, unconsumed, offset)) {
                offsetY += offset[1];
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopNestedScroll();
        }
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
