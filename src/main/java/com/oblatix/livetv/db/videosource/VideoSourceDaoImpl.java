/*
 * Implements the DAO with a prepared insert statement and a lookup query, both on the shared
 * RoomDatabase. insert binds an entity's fields in column order inside a transaction. findByUri
 * binds the uri, reads at most one row into a new entity and releases the cursor and statement in
 * finally.
 */
package com.oblatix.livetv.db.videosource;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

public final class VideoSourceDaoImpl implements VideoSourceDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;

    public VideoSourceDaoImpl(RoomDatabase db) {
        this.database = db;
        // The adapter holds an INSERT OR REPLACE statement, so inserting a uri that already exists
        // overwrites that row instead of failing.
        this.insertionAdapter = new
                EntityInsertionAdapter<VideoSourceEntity>(
                db) {

                    @Override
                    public String createQuery() {
                        return "INSERT OR REPLACE INTO `video_source`(`uri`,`type`,`width`,`height`,`ts`) VALUES (?,?,?,?,?)";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement stmt, VideoSourceEntity value) {
                        // Parameters are numbered from 1 in column order: uri, type, width,
                        // height, ts.
                        if (value.uri == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.uri);
                        }
                        stmt.bindLong(2, value.type);
                        stmt.bindLong(3, value.width);
                        stmt.bindLong(4, value.height);
                        if (value.ts == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindString(5, value.ts);
                        }
                    }
                };
    }

    @Override
    public void insert(VideoSourceEntity videoSource) {
        // The transaction makes the insert atomic. If setTransactionSuccessful is not reached
        // before endTransaction, the insert rolls back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(videoSource);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public VideoSourceEntity findByUri(String uri) {
        // acquire takes a pooled query with one argument slot, and release in finally returns it
        // to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM video_source WHERE ? == uri", 1);
        if (uri == null) {
            _statement.bindNull(1);
        } else {
            // A null uri is bound as NULL, and NULL == uri is never true in SQL, so
            // findByUri(null) returns null.
            _statement.bindString(1, uri);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // Column indices are looked up once, before any row is read, and getColumnIndexOrThrow
            // throws if a column is absent.
            final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
            final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
            final int _cursorIndexOfTs = _cursor.getColumnIndexOrThrow("ts");
            final VideoSourceEntity _result;
            // Only the first row is read, because uri is the primary key and at most one row can
            // match. An empty cursor yields null.
            if (_cursor.moveToFirst()) {
                _result = new VideoSourceEntity();
                final String _tmpUri;
                _tmpUri = _cursor.getString(_cursorIndexOfUri);
                _result.uri = _tmpUri;
                _result.type = _cursor.getInt(_cursorIndexOfType);
                _result.width = _cursor.getInt(_cursorIndexOfWidth);
                _result.height = _cursor.getInt(_cursorIndexOfHeight);
                final String _tmpTs;
                _tmpTs = _cursor.getString(_cursorIndexOfTs);
                _result.ts = _tmpTs;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
