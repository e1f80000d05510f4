/*
 * One row of video_source: the uri key, an integer type, frame width and height, and an optional
 * ts text.
 */
package com.oblatix.livetv.db.videosource;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "video_source")
public final class VideoSourceEntity {

    /**
     * autoGenerate is false, so each caller must supply the uri.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    public String uri;
    public int type;
    public int width;
    public int height;
    public String ts = null;
}
