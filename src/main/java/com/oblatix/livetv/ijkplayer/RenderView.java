/*
 * Measures the surface from the video size that setVideoSize stores. Both setters request a new
 * layout, so the next measure pass uses the new values.
 */
package com.oblatix.livetv.ijkplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Surface sized to the video: mode 0 keeps the video's ratio inside the view, any other mode
 * fills it.
 */
public final class RenderView extends SurfaceView {
    private int aspectRatio = 0;
    private int videoWidth = 0;
    private int videoHeight = 0;

    public RenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int mode) {
        aspectRatio = mode;
        requestLayout();
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        // Example in mode 0: a 1080x1080 view and a 1920x1080 video give 1920*1080 > 1080*1080, so
        // height becomes 1080*1080/1920 = 607 after integer division. With no known video size,
        // the spec sizes stand.
        if (aspectRatio == 0 && videoWidth > 0 && videoHeight > 0) {
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
