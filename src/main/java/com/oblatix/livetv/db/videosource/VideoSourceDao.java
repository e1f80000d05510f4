/*
 * Room DAO for video_source: insert replaces any row with the same uri, and findByUri returns the
 * matching row or null when none matches.
 */
package com.oblatix.livetv.db.videosource;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

@Dao
public interface VideoSourceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VideoSourceEntity videoSource);

    @Query("SELECT * FROM video_source WHERE :uri == uri")
    VideoSourceEntity findByUri(String uri);
}
