/*
 * Custom view that inflates the player layout, owns one VideoPlayer for its RenderView, and wires
 * the play, quality and full-screen buttons to it. setVideoPath hands a stream to the player and
 * registers this view with PlayerController, which later routes back presses and orientation
 * changes to setFullScreen and layoutFor. The player calls updateState after every change, so the
 * background layer and the play label follow its state. Detaching from the window releases the
 * player and unregisters the view.
 */
package com.oblatix.livetv.ijkplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.ijkplayer.dialog.ChannelInfoDialog;
import com.oblatix.livetv.ijkplayer.info.DefinitionListener;
import com.oblatix.livetv.modules.TvChannel;
import com.oblatix.sdk.trace.Event;

/**
 * Video area: the render surface, a background layer shown while the video does not play, and a
 * small controller bar (play/pause, quality, full screen).
 */
public final class VideoView extends FrameLayout {

    /** Settings the host writes: retryInterval is in seconds. */
    public static final class VideoInfo {
        public int displayMode = 0;
        public int maxRetries = 0;
        public int retryInterval = 0;
    }

    /**
     * Shared with VideoPlayer through getVideoInfo. fail reads maxRetries and retryInterval on
     * every error, so changes apply from the next failure.
     */
    private final VideoInfo videoInfo = new VideoInfo();
    private final VideoPlayer player;
    private final ImageView layerView;
    private final TextView playView;
    private final TextView fullScreenView;
    /**
     * Layout height saved when entering full screen and restored when leaving it.
     */
    private int inlineHeight = 0;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.m_player_video_view, this, true);
        player = new VideoPlayer(this, findViewById(R.id.player_render));
        layerView = findViewById(R.id.player_layer);
        playView = findViewById(R.id.player_play);
        fullScreenView = findViewById(R.id.player_full_screen);

        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle follows playWhenReady, the wish to play, not the actual playback
                // state, so it stays consistent while the stream is preparing or retrying.
                if (player.playWhenReady) {
                    player.pause();
                    Event.Click_To_Play_Pause.trace();
                } else {
                    player.start();
                    Event.Click_To_Play_Start.trace();
                }
            }
        });

        findViewById(R.id.player_quality).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelInfoDialog dialog = new ChannelInfoDialog();
                dialog.listener = new DefinitionListener() {
                    @Override
                    public void onSelected(TvChannel channel) {
                        // setVideoPath releases the current player and registers this view; start
                        // then opens the chosen channel with a fresh retry count.
                        setVideoPath(channel.url);
                        player.start();
                    }
                };
                // Requires the view to live in a FragmentActivity, since getActivity's result is
                // cast to one.
                dialog.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), "channel_info");
            }
        });

        fullScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean on = player.fullScreen != 1;
                setFullScreen(on);
                if (on) {
                    Event.Click_Change_To_FullScreen.trace();
                } else {
                    Event.Click_Recover_From_FullScreen.trace();
                }
            }
        });
    }

    /** Shown over the video area until the video plays, and again when it stops or fails. */
    public void setBackgroundLayer(int drawableRes) {
        layerView.setImageResource(drawableRes);
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /** Gives the stream to the player (without starting it) and makes this the current view. */
    public void setVideoPath(String url) {
        player.setPath(url);
        PlayerController.getInstance().videoView = this;
        updateState();
    }

    public VideoPlayer getPlayer() {
        return player;
    }

    void updateState() {
        // The layer hides only while the player is prepared and actually playing, so it covers
        // preparing, retry waits, pauses and failures.
        layerView.setVisibility(player.isPlaying() ? GONE : VISIBLE);
        playView.setText(player.playWhenReady ? R.string.player_pause : R.string.player_play);
    }

    /** Landscape filling the window without the toolbar, or back to the inline height. */
    void setFullScreen(boolean on) {
        Activity activity = getActivity();
        ViewGroup.LayoutParams params = getLayoutParams();
        player.fullScreen = on ? 1 : 0;
        View toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(on ? GONE : VISIBLE);
        }
        if (on) {
            // Entering must happen only from inline mode: a second entry would save MATCH_PARENT
            // here, and leaving could no longer restore the inline height. The toggle and
            // onBackPressed both check fullScreen first.
            inlineHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Forcing sensor landscape causes a configuration change, which PlayerController hands
            // to layoutFor when the activity passes it on.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            params.height = inlineHeight;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // UNSPECIFIED gives the choice of orientation back to the system.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        setLayoutParams(params);
        fullScreenView.setText(on ? R.string.player_exit_full_screen : R.string.player_full_screen);
    }

    /** In full screen the view fills the window in landscape, else it takes the inline height. */
    void layoutFor(int orientation) {
        if (player.fullScreen == 1) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // Example: rotating to portrait while in full screen falls back to the saved inline
            // height, and rotating to landscape fills the parent again.
            params.height = orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? ViewGroup.LayoutParams.MATCH_PARENT : inlineHeight;
            setLayoutParams(params);
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as themed contexts, until it reaches the Activity;
        // the view must sit inside one.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        player.release();
        updateState();
        // Clears the controller only if no other view has registered since, so a newer player view
        // stays reachable.
        if (PlayerController.getInstance().videoView == this) {
            PlayerController.getInstance().videoView = null;
        }
    }
}
