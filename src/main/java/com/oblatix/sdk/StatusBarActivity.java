/*
 * Base activity that draws a placeholder behind the status bar, pins the font scale, tracks
 * stopped and destroyed state, and handles the action bar home button. onCreate first removes the
 * system's semi-transparent status bar tint by reflection on Android O and above. If the status
 * bar inset is positive and shouldApplyStatusBar returns true, it then shows a
 * StatusBarPlaceholder filled with getStatusBarBackground. Both hooks are called from this
 * onCreate, so a subclass's overrides run before the subclass's own onCreate body.
 */
package com.oblatix.sdk;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.oblatix.sdk.debug.DebugItemRegistry;
import com.oblatix.sdk.util.DisposableGroup;
import com.oblatix.sdk.util.LogUtil;
import com.oblatix.sdk.util.StatusBarPlaceholder;
import com.oblatix.sdk.util.UIHelper;

import java.lang.reflect.Field;

/**
 * 各Activity继承基类
 */
public class StatusBarActivity extends AppCompatActivity {

    /**
     * Null unless onCreate created the placeholder, which lets setStatusBarTint do nothing in that
     * case.
     */
    private StatusBarPlaceholder statusBarHelper;

    private boolean restored = false;

    private DisposableGroup releasable;

    protected @Override void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restored = savedInstanceState != null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The reflection targets a hidden field, so any failure, such as the class or field
            // being absent on a build, is only logged and the default tint stays.
            try {
                // 去除系统状态栏的半透明遮罩色
                Class<?> clz = Class.forName("com.android.internal.policy.DecorView");
                Field field = clz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }

        int height = UIHelper.getInsetStatusBarHeight(this);
        // A height of zero means there is no status bar inset, and then no placeholder is made
        // even if a subclass asks for one.
        if (height > 0 && shouldApplyStatusBar()) {
            statusBarHelper = new StatusBarPlaceholder(this);
            Drawable background = getStatusBarBackground();
            StatusBarPlaceholder placeholder = statusBarHelper.setPlaceholderVisible(true);
            // View.setBackground exists only from API 16, so on older devices the placeholder is
            // shown without the drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                placeholder.getPlaceholderView(placeholder.activity).setBackground(background);
            }
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {
            // 固定字体缩放，不跟随系统设置
            config.fontScale = 1;
            try {
                res.updateConfiguration(null, null);
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }
        return res;
    }

    /**
     * Does nothing when no placeholder exists, that is, when the inset was zero or
     * shouldApplyStatusBar returned false.
     */
    public final void setStatusBarTint(boolean tint) {
        if (statusBarHelper != null)
            statusBarHelper.setPlaceholderVisible(tint);
    }

    /**
     * Defaults to false, so plain subclasses get no placeholder.
     */
    public boolean shouldApplyStatusBar() {
        return false;
    }

    public Drawable getStatusBarBackground() {
        return null;
    }


    /**
     * True from onSaveInstanceState or onStop until the activity starts, restarts or resumes
     * again; onOptionsItemSelected reads it.
     */
    private boolean stopped = false;

    /**
     * Set at the start of onDestroy, so isDestroyed already reports true while the rest of the
     * teardown runs.
     */
    private boolean destroyed = false;

    protected @Override void onResume() {
        stopped = false;
        super.onResume();
    }

    protected @Override void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override protected void onRestart() {
        super.onRestart();
        stopped = false;
    }

    protected @Override void onStop() {
        stopped = true;
        super.onStop();
    }

    protected @Override void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        stopped = true;
        super.onSaveInstanceState(outState);
    }

    protected @Override void onDestroy() {
        destroyed = true;
        super.onDestroy();
        if (releasable != null)
            releasable.disposeAll();
        UIHelper.fixInputMethodManagerLeak(this);
        UIHelper.fixActivityTransitionMemoryLeak(this);
    }

    @Override
    public boolean isDestroyed() {
        // Reads only the local flag, so it works on every API level.
        return destroyed;
    }

    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            // Shows the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After state has been saved, onBackPressed can throw an IllegalStateException from
            // the fragment manager, so a stopped activity is finished directly instead.
            if (stopped)
                finish();
            else
                onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DebugItemRegistry.isDebugMode();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        DebugItemRegistry.isDebugMode();
        return super.onKeyLongPress(keyCode, event);
    }

}
