/*
 * Builds the RecyclerView parts that lists share: a LinearLayoutManager in the given orientation,
 * always laid out in normal rather than reversed order, and a divider decoration.
 */
package com.oblatix.sdk.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.oblatix.sdk.R;

public final class RecyclerViewHelper {

    public static LinearLayoutManager linearLayoutManager(Context context, int orientation) {
        return new LinearLayoutManager(context, orientation, false);
    }

    /** Draws R.drawable.list_divider between list items, and optionally before and after them. */
    public static DividerDecoration listItemDividerDecoration(Context context, boolean drawFirst, boolean drawLast) {
        // ContextCompat.getDrawable resolves the divider against the given context's theme.
        return new DividerDecoration(ContextCompat.getDrawable(context, R.drawable.list_divider), drawFirst, drawLast);
    }
}
