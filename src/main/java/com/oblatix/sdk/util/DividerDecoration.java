/*
 * Draws a drawable as a divider between the items of a RecyclerView laid out by a
 * LinearLayoutManager, vertical or horizontal. getItemOffsets reserves the divider's intrinsic
 * size before each item after the first. onDrawOver then paints the drawable for each visible
 * child, with optional dividers before the first and after the last visible child. A null drawable
 * turns both into no-ops.
 */
package com.oblatix.sdk.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private boolean drawFirstDivider = false;
    private boolean drawLastDivider = false;
    private int leftPadding = 0;

    private DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    public DividerDecoration(Drawable divider, boolean drawFirstDivider, boolean drawLastDivider) {
        this(divider);
        this.drawFirstDivider = drawFirstDivider;
        this.drawLastDivider = drawLastDivider;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null) return;
        // Position 0 gets no leading space, and neither does a view whose position is not found,
        // which is reported as a negative value.
        if (parent.getChildPosition(view) <= 0) return;

        final int orientation = getOrientation(parent);
        if (orientation == LinearLayoutManager.VERTICAL)
            outRect.top = divider.getIntrinsicHeight();
        else
            outRect.left = divider.getIntrinsicWidth();
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDrawOver(c, parent, state);
            return;
        }

        // Initialization needed to avoid compiler warning
        int left = 0, right = 0, top = 0, bottom = 0;

        final int orientation = getOrientation(parent);
        final int childCount = parent.getChildCount();
        final int widthDivider;

        if (orientation == LinearLayoutManager.VERTICAL) {
            widthDivider = divider.getIntrinsicHeight();
            left = leftPadding + parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else {//horizontal
            widthDivider = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        // Indexes count visible children, not adapter positions, so after scrolling the first
        // on-screen child gets no divider unless drawFirstDivider is set.
        for (int i = drawFirstDivider ? 0 : 1; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                // Example for a vertical list: a child top of 100, a top margin of 4 and a
                // drawable height of 2 give bounds from 96 to 98, spanning the parent's width
                // inside its padding.
                top = child.getTop() - params.topMargin;
                bottom = top + widthDivider;
            } else {
                left = child.getLeft() - params.leftMargin + leftPadding;
                right = left + widthDivider;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        // The trailing divider starts just below the last visible child's margin, whether or not
        // that child is the last adapter item.
        if (drawLastDivider && childCount > 0) {
            final View child = parent.getChildAt(childCount - 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + widthDivider;
            } else {
                left = child.getRight() + params.rightMargin;
                right = left + widthDivider;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

    }

    private static int getOrientation(RecyclerView parent) {
        // Any other layout manager makes both the offset and the drawing calls throw.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager))
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        return layoutManager.getOrientation();
    }
}
