/*
 * Creates the schema by making the Event and APMRecord tables and then replaying four migrations,
 * and hands Room an open helper built by the configured factory. The TABLES list drives dropping,
 * clearing and invalidation tracking, so a table left out of it is skipped by all three. DAOs are
 * built lazily, once per database, with double-checked locking on volatile fields.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room's implementation of {@link AppConnectDatabase}, found by name in Room.databaseBuilder's
 * build(), written by hand beside the hand-written DAO _Impl classes. Schema version 8: the tables
 * of DatabaseMigrations plus Event and APMRecord.
 */
public final class AppConnectDatabase_Impl extends AppConnectDatabase {

  /**
   * Each DAO field is volatile so the unlocked null check in its getter sees a fully built DAO
   * published by another thread.
   */
  private volatile EventRoomDao _eventRoomDao;

  private volatile APMRecordRoomDao _aPMRecordRoomDao;

  private volatile InboxRoomDao _inboxRoomDao;

  private volatile GoalRoomDao _goalRoomDao;

  private volatile KeyValueRoomDao _keyValueRoomDao;

  private volatile ActionBasedMessageRoomDao _actionBasedMessageRoomDao;

  private volatile ActionBasedJobInfoRoomDao _actionBasedJobInfoRoomDao;

  private volatile EncryptionRoomDao _encryptionRoomDao;

  /**
   * The seven tables Room drops, clears and tracks for changes; they must match what
   * createAllTables creates.
   */
  private static final String[] TABLES = {"Event", "APMRecord", "Inbox", "Goal", "ActionBasedMessage",
      "ActionBasedJobInfo", "KeyValue"};

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper compares version 8 with the stored version: a new file gets createAllTables,
    // an older one goes through the configured migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PAYLOAD` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `APMRecord` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `PAYLOAD` TEXT)");
        // The other tables come from running these migrations, in this order, on the new file
        // instead of from separate CREATE statements.
        DatabaseMigrations.MIGRATION_2_3.migrate(db);
        DatabaseMigrations.MIGRATION_3_4.migrate(db);
        DatabaseMigrations.MIGRATION_4_5.migrate(db);
        DatabaseMigrations.MIGRATION_7_8.migrate(db);
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // IF EXISTS lets this run even when some tables were never created.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Keeps the opened handle in mDatabase and starts change tracking of TABLES on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Reports every schema as valid, so Room opens the file without comparing its tables
        // against an expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6a1f0d3c2b9e8f7a5c4d3e2f1a0b9c8d", "4e5f6a7b8c9d0e1f2a3b4c5d6e7f8a9b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread; the rows of every table are deleted in one transaction, so
    // either all tables are emptied or none.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and VACUUM shrink the file; VACUUM is
      // skipped while an outer transaction is still open because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EventRoomDao eventRoomDao() {
    // The first check runs without the lock for speed and the second runs inside it, so two
    // threads racing here still build only one EventRoomDao_Impl; the other getters follow the
    // same pattern.
    if (_eventRoomDao == null) {
      synchronized (this) {
        if (_eventRoomDao == null) {
          _eventRoomDao = new EventRoomDao_Impl(this);
        }
      }
    }
    return _eventRoomDao;
  }

  @Override
  public APMRecordRoomDao apmRecordRoomDao() {
    if (_aPMRecordRoomDao == null) {
      synchronized (this) {
        if (_aPMRecordRoomDao == null) {
          _aPMRecordRoomDao = new APMRecordRoomDao_Impl(this);
        }
      }
    }
    return _aPMRecordRoomDao;
  }

  @Override
  public InboxRoomDao inboxRoomDao() {
    if (_inboxRoomDao == null) {
      synchronized (this) {
        if (_inboxRoomDao == null) {
          _inboxRoomDao = new InboxRoomDao_Impl(this);
        }
      }
    }
    return _inboxRoomDao;
  }

  @Override
  public GoalRoomDao goalRoomDao() {
    if (_goalRoomDao == null) {
      synchronized (this) {
        if (_goalRoomDao == null) {
          _goalRoomDao = new GoalRoomDao_Impl(this);
        }
      }
    }
    return _goalRoomDao;
  }

  @Override
  public KeyValueRoomDao customerRoomDao() {
    if (_keyValueRoomDao == null) {
      synchronized (this) {
        if (_keyValueRoomDao == null) {
          _keyValueRoomDao = new KeyValueRoomDao_Impl(this);
        }
      }
    }
    return _keyValueRoomDao;
  }

  @Override
  public ActionBasedMessageRoomDao actionBasedMessageRoomDao() {
    if (_actionBasedMessageRoomDao == null) {
      synchronized (this) {
        if (_actionBasedMessageRoomDao == null) {
          _actionBasedMessageRoomDao = new ActionBasedMessageRoomDao_Impl(this);
        }
      }
    }
    return _actionBasedMessageRoomDao;
  }

  @Override
  public ActionBasedJobInfoRoomDao actionBasedJobInfoRoomDao() {
    if (_actionBasedJobInfoRoomDao == null) {
      synchronized (this) {
        if (_actionBasedJobInfoRoomDao == null) {
          _actionBasedJobInfoRoomDao = new ActionBasedJobInfoRoomDao_Impl(this);
        }
      }
    }
    return _actionBasedJobInfoRoomDao;
  }

  @Override
  public EncryptionRoomDao encryptionRoomDao() {
    if (_encryptionRoomDao == null) {
      synchronized (this) {
        if (_encryptionRoomDao == null) {
          _encryptionRoomDao = new EncryptionRoomDao_Impl(this);
        }
      }
    }
    return _encryptionRoomDao;
  }
}
