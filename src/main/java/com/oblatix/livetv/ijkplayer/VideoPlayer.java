/*
 * Keeps at most one MediaPlayer for a path and a few state flags. setPath drops the old player,
 * start or resume opens a new one with prepareAsync, and onPrepared starts it if playWhenReady is
 * set. Errors go through fail, which releases the player and, within the retry budget read from
 * the view's VideoInfo, posts the retry runnable on the main-thread handler. Surface callbacks and
 * open both attach the display, so whichever runs second connects the surface. Every state change
 * ends in videoView.updateState.
 */
package com.oblatix.livetv.ijkplayer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.oblatix.livetv.db.LiveTvDataBase;
import com.oblatix.livetv.db.videosource.VideoSourceEntity;
import com.oblatix.sdk.trace.Event;

import java.io.IOException;

/**
 * Plays its VideoView's path with the platform MediaPlayer on the RenderView's surface. Errors
 * are retried every retryInterval seconds up to maxRetries times, then playback gives up.
 */
public final class VideoPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {

    public static final class DisplaySettings {
        public int aspectRatioMode = 0;
    }

    /** 1 in full screen, else 0. */
    public int fullScreen = 0;
    public final DisplaySettings displaySettings = new DisplaySettings();

    /** Whether the user wants playback; the player starts as soon as it is prepared. */
    boolean playWhenReady = false;

    private final VideoView videoView;
    private final RenderView renderView;
    /**
     * Bound to the main looper, so delayed retries and open() run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks(retry) can cancel a pending retry.
     */
    private final Runnable retry = () -> open();
    private MediaPlayer mediaPlayer = null;
    private SurfaceHolder surfaceHolder = null;
    private String path = null;
    /**
     * True only between onPrepared and the next releasePlayer; while it is true, mediaPlayer is
     * non-null.
     */
    private boolean prepared = false;
    /**
     * Counts consecutive failures: start and onPrepared reset it to 0, and fail increments it.
     */
    private int retries = 0;

    VideoPlayer(VideoView videoView, RenderView renderView) {
        this.videoView = videoView;
        this.renderView = renderView;
        renderView.getHolder().addCallback(this);
    }

    public RenderView getRenderView() {
        return renderView;
    }

    /** Drops the current stream; the new one plays on the next start. */
    void setPath(String path) {
        this.path = path;
        handler.removeCallbacks(retry);
        releasePlayer();
        retries = 0;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void start() {
        Event.Video_Play_Start.trace();
        retries = 0;
        resume();
    }

    public void resume() {
        playWhenReady = true;
        // There are three cases. A prepared player starts at once. With no player (never opened,
        // or waiting for a retry), any pending retry is cancelled and a player opens now. A player
        // still preparing is left alone, and onPrepared starts it because playWhenReady is set.
        if (prepared) {
            mediaPlayer.start();
        } else if (mediaPlayer == null) {
            handler.removeCallbacks(retry);
            open();
        }
        videoView.updateState();
    }

    public void pause() {
        playWhenReady = false;
        handler.removeCallbacks(retry);
        // isPlaying checks prepared first, so pause is never called on a released or preparing
        // player.
        if (isPlaying()) {
            mediaPlayer.pause();
        }
        Event.Video_Play_Pause.trace();
        videoView.updateState();
    }

    /** Stops for good when the view goes away. */
    void release() {
        playWhenReady = false;
        handler.removeCallbacks(retry);
        releasePlayer();
        Event.Video_Play_Release.trace();
    }

    private void open() {
        // Any earlier player is released first, so only one MediaPlayer exists at a time.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        // Exceptions from setDataSource, setDisplay or prepareAsync are treated like playback
        // errors and go through the retry path.
        try {
            mediaPlayer.setDataSource(path);
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(e.toString());
        }
    }

    private void releasePlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void fail(String reason) {
        releasePlayer();
        VideoView.VideoInfo info = videoView.getVideoInfo();
        // Example: maxRetries 3 and retryInterval 5 give three retries 5000 ms apart, and the
        // fourth consecutive failure gives up and clears playWhenReady. With the default
        // maxRetries of 0, the first error gives up.
        if (retries < info.maxRetries) {
            retries++;
            Event.Video_Play_Error.trace(retries, reason);
            handler.postDelayed(retry, info.retryInterval * 1000L);
        } else {
            playWhenReady = false;
            Event.Video_Play_Failed.trace(reason);
        }
        videoView.updateState();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        retries = 0;
        Event.Video_Play_Prepared.trace();
        if (playWhenReady) {
            mp.start();
        }
        videoView.updateState();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        fail("what=" + what + ", extra=" + extra);
        // Returning true marks the error handled, so MediaPlayer does not call onCompletion for
        // it.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Clearing playWhenReady makes the button show play again; the player stays prepared, so a
        // later resume calls start on it directly.
        playWhenReady = false;
        Event.Video_Play_Completed.trace();
        videoView.updateState();
    }

    /** Sizes the surface and stores the size, so the next start sizes the view from it. */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Zero sizes are skipped, so neither the surface nor the stored row gets an empty size.
        if (width <= 0 || height <= 0) {
            return;
        }
        renderView.setAspectRatio(displaySettings.aspectRatioMode);
        renderView.setVideoSize(width, height);
        VideoSourceEntity entity = new VideoSourceEntity();
        entity.uri = path;
        entity.width = width;
        entity.height = height;
        entity.ts = String.valueOf(System.currentTimeMillis());
        LiveTvDataBase.getInstance().videoSourceDao().insert(entity);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
