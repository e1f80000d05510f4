/*
 * Room database whose only table is video_source at schema version 1. It is exposed as a lazily
 * built process-wide instance whose DAO reads video sources by uri.
 */
package com.oblatix.livetv.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.oblatix.livetv.App;
import com.oblatix.livetv.db.videosource.VideoSourceDao;
import com.oblatix.livetv.db.videosource.VideoSourceEntity;

@Database(entities = {VideoSourceEntity.class}, version = 1)
public abstract class LiveTvDataBase extends RoomDatabase {

    private static LiveTvDataBase instance;

    public static synchronized LiveTvDataBase getInstance() {
        if (instance == null) {
            // Built once, on the first call, under the synchronized method. allowMainThreadQueries
            // lets DAO calls run on the UI thread.
            instance =
                    Room.databaseBuilder(App.getInstance(), LiveTvDataBase.class, "LiveTv.db")
                            .allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract VideoSourceDao videoSourceDao();
}
