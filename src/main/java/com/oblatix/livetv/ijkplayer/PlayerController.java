/*
 * Lazily created single holder of the video view now on screen. VideoView registers itself here
 * and clears itself on detach, and the host forwards back presses and configuration changes. Both
 * act only while a view is registered.
 */
package com.oblatix.livetv.ijkplayer;

import android.content.res.Configuration;

import com.oblatix.sdk.trace.Event;

/**
 * The one controller: knows the VideoView on screen (registered by setVideoPath, cleared when it
 * is detached) and handles back presses and orientation changes for it.
 */
public final class PlayerController {
    private static PlayerController instance;

    public final PlayerOptions options = new PlayerOptions();
    /**
     * Package-private so that VideoView.setVideoPath and onDetachedFromWindow can set and clear it
     * directly.
     */
    VideoView videoView = null;

    private PlayerController() {}

    public static PlayerController getInstance() {
        if (instance == null) {
            instance = new PlayerController();
        }
        return instance;
    }

    /**
     * The player now on screen, or null when no video view is attached.
     */
    public VideoPlayer getPlayer() {
        return videoView == null ? null : videoView.getPlayer();
    }

    /**
     * Leaves full screen and returns true; false when not in full screen.
     */
    public boolean onBackPressed() {
        // A true result means the press was consumed by leaving full screen.
        if (videoView == null || videoView.getPlayer().fullScreen != 1) {
            return false;
        }
        videoView.setFullScreen(false);
        Event.Back_Recover_From_FullScreen.trace();
        return true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (videoView != null) {
            videoView.layoutFor(newConfig.orientation);
        }
    }
}
