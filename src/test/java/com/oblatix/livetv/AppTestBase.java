/*
 * Gives app tests a shared harness: fixed scheduler hooks and media info, an after-test reset of
 * static state, and helpers that build screens, move time, read the log and collect shown texts.
 * idle and advance are the only ways time passes, and clock is the only RxJava computation time
 * source.
 */
package com.oblatix.livetv;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.db.LiveTvDataBase;
import com.oblatix.livetv.modules.home.HomeActivity;
import com.oblatix.sdk.databinding.BindingHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test on a fresh app: the app's singletons live in static fields, which Robolectric
 * keeps from one test to the next, so they are dropped after each test. Background work runs at
 * once on the calling thread, and RxJava timers follow the test's own clock.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * dropSingletons replaces this after each test. The handler below reads the field on each
     * call, so new computation schedulers get the current clock.
     */
    protected static TestScheduler clock = new TestScheduler();

    static {
        // trampoline runs io work on the calling thread, so background results are in place when
        // the call returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @Before
    public void playStreams() {
        // Every media source reports a length of 3,600,000 ms, one hour, and a preparation delay
        // of 0 ms, so players prepare at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    @After
    public void dropSingletons() throws Exception {
        // The check goes through the field, so a test that never opened the database does not call
        // getInstance. The database is closed before the loop below nulls its instance field.
        if (get(LiveTvDataBase.class, "instance") != null) {
            LiveTvDataBase.getInstance().close();
        }
        // Each class named here must declare a static field called instance; a missing class or
        // field throws and fails the test.
        for (String name : new String[]{"com.oblatix.sdk.config.ConfigPreferences", "com.oblatix.sdk.countdown.CountDownManager",
                "com.oblatix.livetv.modules.TvChannelManager", "com.oblatix.livetv.db.LiveTvDataBase",
                "com.oblatix.livetv.ijkplayer.PlayerController", "com.oblatix.livetv.modules.home.card.CardManager",
                "com.oblatix.sdk.ad.manager.InterstitialAdManager", "com.oblatix.sdk.ad.manager.RewardedVideoAdManager",
                "com.google.firebase.remoteconfig.FirebaseRemoteConfig"}) {
            set(Class.forName(name), "instance", null);
        }
        set(com.oblatix.livetv.ads.RemoteConfig.class, "remoteConfig", null);
        set(MobileAds.class, "rewardedVideoAd", null);
        set(com.oblatix.sdk.app.TestDevices.class, "resolved", false);
        com.oblatix.sdk.util.ClickRecorder.getInstance().records.clear();
        com.oblatix.livetv.ads.Toggles.enabled = true;
        FirebaseRemoteConfig.remoteValues.clear();
        MobileAds.noFill = false;
        Glide.tearDown();
        // A fresh scheduler starts the next test at time zero with no leftover timers.
        clock = new TestScheduler();
    }

    private static Object get(Class<?> type, String name) throws Exception {
        // getDeclaredField finds fields of this exact class only, and passing null to get or set
        // reaches a static field.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The home screen, set up and idle. */
    protected static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /** The home screen's card list. */
    protected static RecyclerView cardList(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_fragment).getView().findViewById(R.id.recyclerView);
    }

    /** The row at a position of a list, made and bound as the list makes and binds it. */
    protected static BindingHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // createViewHolder and bindViewHolder run the adapter's own create and bind path; the
        // holder is not attached to the list. An adapter whose holders are not BindingHolders
        // makes the cast throw ClassCastException.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return (BindingHolder) holder;
    }

    /** Runs what the main thread has due now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass, for RxJava timers and main thread messages alike. */
    protected static void advance(long millis) {
        // The RxJava clock moves first, so main-thread work that its timers post is due when the
        // looper then covers the same span. The final idle runs what that work posted for now.
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        idle();
    }

    /** Whether the log has a line from the analytics stand-in for this event. */
    protected static List<String> traced(String event) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The trailing space keeps one event from matching another that merely starts with its
            // name, such as Leave_Page against Leave_Page_Splash. Matching lines come back in log
            // order, and no match gives an empty list.
            if (item.msg.startsWith("logEvent " + event + " ")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    /** The shown texts under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and other TextView subclasses count too, and empty texts are left out. Each
        // parent comes before its children, giving depth-first layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
