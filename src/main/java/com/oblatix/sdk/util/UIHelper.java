/*
 * Static helpers for windows and views: status bar and toolbar heights, showing and sizing
 * dialogs, a one-shot pre-draw hook, and two reflective cleanups that drop framework references to
 * a finished activity. The reflective cleanups log and swallow every failure, so where the private
 * fields differ they do nothing.
 */
package com.oblatix.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public final class UIHelper {

    /**
     * The status bar height when the context's activity window draws under the status bar, else 0.
     */
    public static int getInsetStatusBarHeight(Context context) {
        // An Activity is itself a ContextWrapper, so unwrapping stops at the first Activity. A
        // chain that ends elsewhere, as for an application context, returns 0.
        while (!(context instanceof Activity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        if (!(context instanceof Activity)) return 0;

        Window window = ((Activity) context).getWindow();
        // getDecorView first: it applies the theme's window flags.
        int uiVisibility = window.getDecorView().getSystemUiVisibility();
        // Either the translucent-status window flag or the layout-fullscreen UI flag means the
        // content starts at the top edge of the screen.
        boolean underStatusBar = (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
            || (uiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        if (!underStatusBar) return 0;

        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such resource, which gives 0 here.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The theme's actionBarSize in pixels. */
    public static int getToolbarHeight(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.actionBarSize, value, true);
        // complexToDimensionPixelSize turns the attribute's packed dimension into pixels for the
        // current density; for example, 56dp at density 3.0 gives 168.
        return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
    }

    /** Shows the dialog unless its activity is finishing. */
    public static void showDialog(Context context, Dialog dialog) {
        // Only a context that is itself an Activity is checked. A wrapped one is not unwrapped, so
        // its dialog is shown anyway.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        dialog.show();
    }

    /** Full screen width, content height. */
    public static void setDialogSize(Dialog dialog) {
        dialog.getWindow().setLayout(AppInfo.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Runs the runnable once, just before the view's next draw. */
    public static void onViewPreDrawCallback(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself before running, which keeps it one-shot even if the
                // runnable triggers another draw. Returning true lets this draw go ahead.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                runnable.run();
                return true;
            }
        });
    }

    /** Clears the InputMethodManager's references to views of the destroyed activity. */
    public static void fixInputMethodManagerLeak(Context destContext) {
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                // Only views from the given context are cleared, leaving other contexts' views in
                // place.
                if (value instanceof View && ((View) value).getContext() == destContext)
                    field.set(imm, null);
            } catch (Throwable t) {
                LogUtil.error(t);
            }
        }
    }

    /** Drops this thread's running transitions, which keep the activity's scene roots. */
    public static void fixActivityTransitionMemoryLeak(Activity activity) {
        try {
            Field field = Class.forName("android.transition.TransitionManager").getDeclaredField("sRunningTransitions");
            field.setAccessible(true);
            ((ThreadLocal<?>) field.get(null)).remove();
        } catch (Throwable t) {
            LogUtil.error(t);
        }
    }
}
