/*
 * Concrete Room database. Its open helper creates or checks the video_source table, tracks changes
 * to it and hands out one lazily built DAO. Room calls createOpenHelper with the builder's
 * configuration, and the delegate's callbacks then run on create and open. validateMigration
 * compares the table on disk with the expected schema. clearAllTables and the DAO both work on the
 * database that onOpen stores.
 */
package com.oblatix.livetv.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.oblatix.livetv.db.videosource.VideoSourceDao;
import com.oblatix.livetv.db.videosource.VideoSourceDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class LiveTvDataBase_Impl extends LiveTvDataBase {
  /**
   * volatile so that the unlocked first read in videoSourceDao sees a fully built DAO published by
   * another thread.
   */
  private volatile VideoSourceDao _videoSourceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 1 given to Delegate must match the @Database version on LiveTvDataBase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uri is the primary key and NOT NULL, ts is the only nullable column, and together these
        // mirror the entity's fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_source` (`uri` TEXT NOT NULL, `type` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `ts` TEXT, PRIMARY KEY(`uri`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table stores the schema identity hash, so later opens can check
        // that the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9d1f8797dd8863a4d56482eef799856a\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `video_source`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker and the user callbacks run, because
        // both use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The last Column argument is the column's position in the primary key: 1 for uri and 0
        // for every column outside the key.
        final HashMap<String, TableInfo.Column> _columnsVideoSource = new HashMap<String, TableInfo.Column>(5);
        _columnsVideoSource.put("uri", new TableInfo.Column("uri", "TEXT", true, 1));
        _columnsVideoSource.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsVideoSource.put("width", new TableInfo.Column("width", "INTEGER", true, 0));
        _columnsVideoSource.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
        _columnsVideoSource.put("ts", new TableInfo.Column("ts", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoSource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoSource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoSource = new TableInfo("video_source", _columnsVideoSource, _foreignKeysVideoSource, _indicesVideoSource);
        final TableInfo _existingVideoSource = TableInfo.read(_db, "video_source");
        // Any difference in columns, types, nullability, keys or indices throws. A schema change
        // without a matching migration therefore fails on open instead of running against the
        // wrong table.
        if (! _infoVideoSource.equals(_existingVideoSource)) {
          throw new IllegalStateException("Migration didn't properly handle video_source(com.oblatix.livetv.db.videosource.VideoSource).\n"
                  + " Expected:\n" + _infoVideoSource + "\n"
                  + " Found:\n" + _existingVideoSource);
        }
      }
    }, "9d1f8797dd8863a4d56482eef799856a", "a234c24b96bac1148613ceecd45ba438");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "video_source");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, even though the builder allows main-thread queries for
    // DAO calls.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_source`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends, because VACUUM cannot run inside
      // a transaction. The inTransaction check skips it while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoSourceDao videoSourceDao() {
    // Double-checked locking: once the DAO is set, the fast path skips the lock, and the recheck
    // under the lock stops two threads from both creating one.
    if (_videoSourceDao != null) {
      return _videoSourceDao;
    } else {
      synchronized(this) {
        if(_videoSourceDao == null) {
          _videoSourceDao = new VideoSourceDaoImpl(this);
        }
        return _videoSourceDao;
      }
    }
  }
}
