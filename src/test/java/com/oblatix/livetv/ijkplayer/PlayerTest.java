/*
 * Drives the live player through the home screen under Robolectric's media player shadow. Each
 * test builds the home activity and then checks the shared PlayerController's player: what it
 * plays, how the video view is sized, how a failing stream is retried, how full screen is entered
 * and left, and how the quality dialog switches sources. A create listener registered before each
 * test collects every shadow player in creation order, so the last entry holds the current data
 * source. Traced event names are counted after each action to check that each step is reported the
 * expected number of times.
 */
package com.oblatix.livetv.ijkplayer;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.AppTestBase;
import com.oblatix.livetv.ads.RemoteConfig;
import com.oblatix.livetv.db.LiveTvDataBase;
import com.oblatix.livetv.db.videosource.VideoSourceEntity;
import com.oblatix.livetv.ijkplayer.info.DefinitionSettings;
import com.oblatix.livetv.modules.home.HomeActivity;
import com.oblatix.sdk.util.AppInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PlayerTest extends AppTestBase {
    private static final String CHANNEL = "http://www.cbsnews.com/common/video/dai_prod.m3u8";
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time. Switching
     * sources appends a player here rather than replacing one.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void recordPlayers() {
        // This runs before the test body builds any activity, so the player made during setup is
        // recorded too.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
    }

    private ShadowMediaPlayer lastPlayer() {
        // Throws IndexOutOfBoundsException if no player has been created yet.
        return players.get(players.size() - 1);
    }

    @Test
    public void homePlaysTheDefaultChannelAndPausesAndResumes() {
        home();
        VideoPlayer player = PlayerController.getInstance().getPlayer();
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(CHANNEL), lastPlayer().getDataSource());
        // Exactly one prepared event is expected, so a second prepare during setup fails the test.
        assertEquals(1, traced("Video_Play_Prepared").size());
        player.pause();
        assertFalse(player.isPlaying());
        player.resume();
        assertTrue(player.isPlaying());
    }

    @Test
    public void videoHeightFollowsTheStoredSizeElseTheChannelRatio() {
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        int width = AppInfo.getScreenWidth();
        // No size is stored yet, so the expected height uses a 1280 by 720 ratio. A 480-pixel-wide
        // screen gives 480 * 720 / 1280 = 270. Multiplying first means the integer division
        // truncates only once.
        assertEquals(width * 720 / 1280, first.get().findViewById(R.id.video_view).getLayoutParams().height);
        // The first activity is torn down before the stored row is inserted, so the next height
        // comes from a newly built activity.
        first.pause().stop().destroy();

        VideoSourceEntity stored = new VideoSourceEntity();
        stored.uri = CHANNEL;
        stored.width = 400;
        stored.height = 300;
        LiveTvDataBase.getInstance().videoSourceDao().insert(stored);
        // With the stored 400 by 300 size, the same 480-pixel screen gives 480 * 300 / 400 = 360.
        assertEquals(width * 300 / 400, home().findViewById(R.id.video_view).getLayoutParams().height);
    }

    @Test
    public void failingStreamIsRetriedThenGivenUp() {
        // Every prepare of this source throws, so each attempt fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(CHANNEL), new IOException("unreachable"));
        HomeActivity home = home();
        // The first failure is traced during setup, before any time has passed.
        assertEquals(1, traced("Video_Play_Error").size());
        // Over these five 2-second steps the error count grows from 1 to 5, and the fifth error
        // carries Num=5.
        for (int i = 0; i < 5; i++) {
            advance(2000);
        }
        assertEquals(5, traced("Video_Play_Error").size());
        assertTrue(traced("Video_Play_Error").get(4).contains("Num=5"));
        // After the fifth error the player gives up: this is traced once, and player_layer is left
        // visible.
        assertEquals(1, traced("Video_Play_Failed").size());
        assertEquals(View.VISIBLE, home.findViewById(R.id.player_layer).getVisibility());
        // Ten more seconds add no error, so nothing is retried after the fifth failure.
        advance(10000);
        assertEquals(5, traced("Video_Play_Error").size());
    }

    @Test
    public void fullScreenIsLeftByBack() {
        HomeActivity home = home();
        home.findViewById(R.id.player_full_screen).performClick();
        // fullScreen reads 1 in full screen and 0 otherwise.
        assertEquals(1, PlayerController.getInstance().getPlayer().fullScreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, home.getRequestedOrientation());
        assertEquals(View.GONE, home.findViewById(R.id.toolbar).getVisibility());
        // The first back is consumed by the controller (true) and leaves full screen. The second
        // returns false, so the activity would handle it.
        assertTrue(PlayerController.getInstance().onBackPressed());
        assertEquals(0, PlayerController.getInstance().getPlayer().fullScreen);
        assertEquals(View.VISIBLE, home.findViewById(R.id.toolbar).getVisibility());
        assertFalse(PlayerController.getInstance().onBackPressed());
        assertEquals(1, traced("Back_Recover_From_FullScreen").size());
    }

    @Test
    public void qualityDialogSwitchesToAChannelAndSavesTheChoice() {
        // Multiple sources are turned on and the low source is set before the fetch, so the home
        // built afterwards can offer the low choice.
        FirebaseRemoteConfig.remoteValues.put(RemoteConfig.multiSourcesKey, true);
        FirebaseRemoteConfig.remoteValues.put(RemoteConfig.sourceLowKey, "http://low.example/live.m3u8");
        RemoteConfig.fetch(null);
        // Runs queued main-thread work before home is built.
        idle();
        HomeActivity home = home();

        chooseQuality(home, R.id.lowDefinitionTv);
        assertEquals(DataSource.toDataSource("http://low.example/live.m3u8"), lastPlayer().getDataSource());
        // The choice is stored per program, here under program "1".
        assertEquals("low", DefinitionSettings.ProgramSetting.getDefinition(DefinitionSettings.forProgram("1")));
        assertTrue(PlayerController.getInstance().getPlayer().isPlaying());

        // No high source is configured, so this choice only shows a toast and the low source keeps
        // playing.
        chooseQuality(home, R.id.highDefinitionTv);
        assertEquals("This quality is not available now.", ShadowToast.getTextOfLatestToast());
        assertEquals(DataSource.toDataSource("http://low.example/live.m3u8"), lastPlayer().getDataSource());
    }

    /**
     * Opens the quality dialog from the player's button, finds the dialog by its fragment tag and
     * clicks one definition view. Each idle lets the fragment transaction or the click's work run
     * before the caller checks the results.
     */
    private static void chooseQuality(HomeActivity home, int definitionId) {
        home.findViewById(R.id.player_quality).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("channel_info");
        dialog.getDialog().findViewById(definitionId).performClick();
        idle();
    }
}
