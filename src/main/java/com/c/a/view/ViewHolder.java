/*
 * Looks up child views of an Activity or of a root View by id and applies chained changes to
 * whichever view was found last. Each findView call replaces the public view field, and every
 * setter acts on that view and returns the same holder, so calls read as
 * findView(id).setText(text).show(). Found views stay in an id-keyed cache for the holder's
 * lifetime, so repeated lookups of one id skip the search.
 */
package com.c.a.view;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
    /**
     * Target of every setter; null when built from an Activity until the first findView, and the
     * root itself when built from a View.
     */
    public View view;
    private View rootView;
    private Activity activity;
    private Context context;
    /**
     * SparseArray.get returns null both for absent ids and for stored nulls, so an id that matched
     * no view is searched again on each call.
     */
    private SparseArray<View> viewCache = new SparseArray<>();

    public ViewHolder(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public ViewHolder(View view) {
        this.rootView = view;
        this.view = view;
        this.context = view.getContext();
    }

    public final ViewHolder findView(int viewId) {
        view = viewCache.get(viewId);
        if (view == null) {
            // A given root view takes precedence; otherwise the Activity's own view tree is
            // searched.
            if (rootView != null) {
                view = rootView.findViewById(viewId);
            } else {
                view = activity.findViewById(viewId);
            }

            viewCache.put(viewId, view);
        }
        return this;
    }

    public final ViewHolder setImageResource(int resId) {
        // instanceof is false for null, so a missing view or one that is not an ImageView is
        // skipped without error.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    public final ViewHolder setOnClickListener(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public final ViewHolder setTextResource(int resId) {
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(resId);
        }
        return this;
    }

    public final ViewHolder setText(CharSequence charSequence) {
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(charSequence);
        }
        return this;
    }

    public final ViewHolder show() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public final ViewHolder makeInvisible() {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public final ViewHolder hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }
}
