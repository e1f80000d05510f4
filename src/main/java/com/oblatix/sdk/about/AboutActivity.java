/*
 * Opens the about screen as a SingleFragmentActivity hosting AboutFragment, titled with the
 * about_title string and with a status bar placeholder filled by the gradient_bg_dark drawable.
 */
package com.oblatix.sdk.about;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.oblatix.sdk.R;
import com.oblatix.sdk.SingleFragmentActivity;

/**
 * 关于界面
 */
public class AboutActivity extends SingleFragmentActivity {

    /**
     * Takes an Activity rather than any Context, so the new screen starts in the caller's task
     * without extra intent flags.
     */
    public static void start(Activity context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public final Fragment createFragment() {
        return AboutFragment.newInstance();
    }

    @Override
    public final String getPageTitle() {
        return getString(R.string.about_title);
    }

    @Override public final Drawable getStatusBarBackground() {
        return getResources().getDrawable(R.drawable.gradient_bg_dark);
    }

    @Override public final boolean shouldApplyStatusBar() {
        return true;
    }
}
