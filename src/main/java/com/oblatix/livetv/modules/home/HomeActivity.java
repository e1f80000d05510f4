/*
 * Hosts the home screen: it shows the drawer layout, makes the toolbar's custom navigation icon
 * open the drawer, and places a HomeFragment on first creation. Back presses pass through a fixed
 * chain: an open drawer is closed first, then the shared PlayerController may consume the press,
 * and only then does a double-press-to-exit rule apply. Configuration changes and window focus are
 * passed to the same player, so the system bars follow its fullscreen state. Resume, pause and
 * destroy are passed to the rewarded video ad held by RewardedVideoAdManager, when one exists.
 */
package com.oblatix.livetv.modules.home;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.ads.AdPlacements;
import com.oblatix.livetv.databinding.MainDrawerBinding;
import com.oblatix.livetv.ijkplayer.PlayerController;
import com.oblatix.livetv.ijkplayer.VideoPlayer;
import com.oblatix.sdk.StatusBarActivity;
import com.oblatix.sdk.countdown.CountDownManager;
import com.oblatix.sdk.ad.manager.RewardedVideoAdManager;
import com.oblatix.sdk.rx.RxHelper;
import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.LogUtil;

import java.util.concurrent.TimeUnit;

public class HomeActivity extends StatusBarActivity {
    /**
     * Opens the home screen from the given activity with a plain intent that carries no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }

    /**
     * Assigned in onCreate; the listeners and back handling below read it, so they rely on
     * onCreate having run.
     */
    public MainDrawerBinding binding = null;
    /**
     * Holds the menu passed to onCreateOptionsMenu; it stays null until the options menu is first
     * created.
     */
    private Menu     menu    = null;
    /**
     * True from a first back press until either the 2.5 second timer clears it or a second press
     * finishes the activity.
     */
    boolean exitPending = false;

    @Override
    public final boolean shouldApplyStatusBar() {
        return true;
    }

    @Override
    public final Drawable getStatusBarBackground() {
        return getResources().getDrawable(R.drawable.gradient_bg_dark);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.m_home_activity);

        // The toolbar becomes the action bar here, so the menu inflated in onCreateOptionsMenu
        // appears in it.
        setSupportActionBar(binding.toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.setDrawerListener(toggle);
        // With the toggle's hamburger indicator off, the toolbar shows the custom icon set next,
        // and opening the drawer falls to the click listener below.
        toggle.setDrawerIndicatorEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.m_home_navi_icon);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                binding.drawerLayout.openDrawer(Gravity.START);
            }
        });

        // On recreation the fragment manager restores HomeFragment itself; replacing again would
        // create a second instance.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.home_fragment, new HomeFragment());
            transaction.commit();
        }

        Event.Show_Page_Home.trace();

        // Both placement countdowns are checked on every creation of this activity, including
        // recreation after a configuration change.
        CountDownManager.getInstance().checkCountDown(AdPlacements.bannerHome);
        CountDownManager.getInstance().checkCountDown(AdPlacements.rewardedVideoSupport);
    }

    @Override
    public void onBackPressed() {
        // The order matters: an open drawer takes the press first, then the player, and only an
        // unconsumed press counts toward exiting.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }

        // If the shared player reports that it handled the press, the exit logic below is skipped
        // entirely.
        if (PlayerController.getInstance().onBackPressed()) {
            return;
        }

        // Example: a press at 0 ms arms the flag and shows the toast, and a press at 1000 ms
        // finishes the activity; a second press at 3000 ms only re-arms, because the timer cleared
        // the flag at 2500 ms.
        if (!exitPending) {
            exitPending = true;
            RxHelper.subscribe(Observable.timer(2500, TimeUnit.MILLISECONDS), new Consumer() {
                @Override
                public final void accept(Object o) throws Exception {
                    exitPending = false;
                }
            });
            Toast.makeText(this, "Tap again to exit app :-)", Toast.LENGTH_SHORT).show();
        } else {
            exitPending = false;
            HomeActivity.this.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.m_home_bar, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled, and only its first result is checked; a denial shows a
        // toast, while a grant or an empty result array does nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "please grant read permission", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Passes the new configuration to the shared player, so it can adapt to rotation while
        // this activity handles the change.
        PlayerController.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus loss is ignored; the bar state is re-applied each time the window regains focus,
        // so it matches the player again after dialogs or app switches.
        if (!hasFocus) {
            return;
        }

        // Any exception while looking up or reading the player is logged rather than thrown, so a
        // focus change cannot crash the activity.
        try {
            VideoPlayer videoPlayer = PlayerController.getInstance().getPlayer();
            if (videoPlayer != null) {
                // Only the value 1 hides the bars; any other value shows them. Nothing happens
                // when the controller has no player.
                if (videoPlayer.fullScreen == 1) {
                    hideSystemUi();
                } else {
                    showSystemUi();
                }
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }

    // Shows the system bars by clearing all system UI flags.
    public final void showSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    // This snippet hides the system bars.
    public final void hideSystemUi() {
        // Set the IMMERSIVE flag.
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        // The ad is resumed before super.onResume and paused and destroyed before the matching
        // super calls, and each step is skipped when the manager holds no ad.
        RewardedVideoAdManager videoAdManager = RewardedVideoAdManager.getInstance();
        if (videoAdManager.rewardedVideoAd != null) {
            videoAdManager.rewardedVideoAd.resume(this);
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        RewardedVideoAdManager videoAdManager = RewardedVideoAdManager.getInstance();
        if (videoAdManager.rewardedVideoAd != null) {
            videoAdManager.rewardedVideoAd.pause(this);
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        RewardedVideoAdManager videoAdManager = RewardedVideoAdManager.getInstance();
        if (videoAdManager.rewardedVideoAd != null) {
            videoAdManager.rewardedVideoAd.destroy(this);
        }

        super.onDestroy();
    }
}
