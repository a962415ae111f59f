/*
 * Builds and checks the SQLite schema behind EightWordDatabase and hands out its two DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate. On a new file the delegate creates eight_word,
 * eight_word_history and room_master_table. On each open it stores the connection, starts the
 * invalidation tracker and relays the builder's callbacks. On validation it compares the live
 * tables with the expected column sets. Each DAO is created lazily once per database object and
 * uses this object for its transactions and queries, while clearAllTables empties both tables in
 * one transaction and then checkpoints and vacuums the file.
 */
package me.goldze.mvvmhabit.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class EightWordDatabase_Impl extends EightWordDatabase {
  /**
   * Set lazily by userDao; volatile so the unlocked first read in the double-checked lock sees a
   * fully built instance.
   */
  private volatile EightWordDao _eightWordDao;

  /**
   * Set lazily by historyDao under the same volatile double-checked pattern.
   */
  private volatile EightWordHistoryDao _eightWordHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) marks schema version 1. RoomOpenHelper calls createAllTables for a new file and,
    // on a destructive migration, dropAllTables before createAllTables, so the table lists in both
    // methods must stay in step.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AppId is the only primary key column, so no two rows can share an AppId. The NOT NULL
        // columns here must match the not-null flags checked in onValidateSchema, or validation
        // fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eight_word` (`FriendStatus` INTEGER NOT NULL, `sortLetters` TEXT, `longLetters` TEXT, `AppId` TEXT NOT NULL, `Id` INTEGER NOT NULL, `MemberId` TEXT, `UserString` TEXT, `Name` TEXT, `Note` TEXT, `AddTime` TEXT, `Type` TEXT, `Source` INTEGER NOT NULL, `LastUpdateTime` INTEGER NOT NULL, `GongLiUserString` TEXT, `NongLiUserString` TEXT, `GanZhi` TEXT, `GroupLogo` INTEGER NOT NULL, `GroupName` TEXT, `Birthplace` TEXT, `XiYong` TEXT, `PlaceOfResidence` TEXT, `MarriageStatus` TEXT, `Education` TEXT, `Profession` TEXT, `Economy` TEXT, `Rizhu` TEXT, `GeJu` TEXT, `CurGongLiBir` INTEGER NOT NULL, `CurNongLiBir` INTEGER NOT NULL, `GongLiBirRemindStatus` INTEGER NOT NULL, `GongLiBirRemind` INTEGER NOT NULL, `NongLiBirRemindStatus` INTEGER NOT NULL, `NongLiBirRemind` INTEGER NOT NULL, `UpStatus` INTEGER NOT NULL, `UnknownTime` INTEGER NOT NULL, `UnknownMinute` INTEGER NOT NULL, `TrueSolarTimeStatus` INTEGER NOT NULL, `ImgPath` TEXT, `ImgPathTime` TEXT, `ShowGongLiStr` TEXT, PRIMARY KEY(`AppId`))");
        // AUTOINCREMENT keeps SQLite from reusing the Id of a deleted history row; the DAO's
        // nullif turns a bound Id of 0 into a freshly assigned key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eight_word_history` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userString` TEXT, `addTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity string that is passed to RoomOpenHelper below, in the single
        // row with id 42; INSERT OR REPLACE keeps it one row after a drop and recreate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ceb59264fd34e91ceb0c5251b0ef345c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped; room_master_table stays, and its row is rewritten by
        // the next createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `eight_word`");
        _db.execSQL("DROP TABLE IF EXISTS `eight_word_history`");
        // mCallbacks holds the builder's callbacks and can be null when none were added; each
        // registered callback is told its data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored on the base class and the invalidation tracker is set up on it
        // before the user callbacks run, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops full-text-search sync triggers before a migration so that migrated tables are not
        // left tied to stale triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of eight_word; the capacity of 40 matches its 40 columns. Each Column
        // takes the name, SQLite type, not-null flag, position in the primary key (0 means not in
        // the key), default value and origin. For example, AppId is TEXT, not null, position 1,
        // and is the sole key column.
        final HashMap<String, TableInfo.Column> _columnsEightWord = new HashMap<String, TableInfo.Column>(40);
        _columnsEightWord.put("FriendStatus", new TableInfo.Column("FriendStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("sortLetters", new TableInfo.Column("sortLetters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("longLetters", new TableInfo.Column("longLetters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("AppId", new TableInfo.Column("AppId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("Id", new TableInfo.Column("Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("MemberId", new TableInfo.Column("MemberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("UserString", new TableInfo.Column("UserString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("Note", new TableInfo.Column("Note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("AddTime", new TableInfo.Column("AddTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("Source", new TableInfo.Column("Source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("LastUpdateTime", new TableInfo.Column("LastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("GongLiUserString", new TableInfo.Column("GongLiUserString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("NongLiUserString", new TableInfo.Column("NongLiUserString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("GanZhi", new TableInfo.Column("GanZhi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("GroupLogo", new TableInfo.Column("GroupLogo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("GroupName", new TableInfo.Column("GroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("Birthplace", new TableInfo.Column("Birthplace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("XiYong", new TableInfo.Column("XiYong", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("PlaceOfResidence", new TableInfo.Column("PlaceOfResidence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("MarriageStatus", new TableInfo.Column("MarriageStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("Education", new TableInfo.Column("Education", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("Profession", new TableInfo.Column("Profession", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("Economy", new TableInfo.Column("Economy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("Rizhu", new TableInfo.Column("Rizhu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("GeJu", new TableInfo.Column("GeJu", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("CurGongLiBir", new TableInfo.Column("CurGongLiBir", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("CurNongLiBir", new TableInfo.Column("CurNongLiBir", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("GongLiBirRemindStatus", new TableInfo.Column("GongLiBirRemindStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("GongLiBirRemind", new TableInfo.Column("GongLiBirRemind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("NongLiBirRemindStatus", new TableInfo.Column("NongLiBirRemindStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("NongLiBirRemind", new TableInfo.Column("NongLiBirRemind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("UpStatus", new TableInfo.Column("UpStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("UnknownTime", new TableInfo.Column("UnknownTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("UnknownMinute", new TableInfo.Column("UnknownMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("TrueSolarTimeStatus", new TableInfo.Column("TrueSolarTimeStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("ImgPath", new TableInfo.Column("ImgPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("ImgPathTime", new TableInfo.Column("ImgPathTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWord.put("ShowGongLiStr", new TableInfo.Column("ShowGongLiStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: the table is expected to carry no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEightWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEightWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEightWord = new TableInfo("eight_word", _columnsEightWord, _foreignKeysEightWord, _indicesEightWord);
        // Reads the columns, keys and indices that the open file actually has for this table.
        final TableInfo _existingEightWord = TableInfo.read(_db, "eight_word");
        // Any difference in a column's name, type, nullability or key position fails validation.
        // The message names the table and its entity class and prints both shapes, and
        // RoomOpenHelper then throws instead of opening.
        if (! _infoEightWord.equals(_existingEightWord)) {
          return new RoomOpenHelper.ValidationResult(false, "eight_word(me.goldze.mvvmhabit.db.EightWord).\n"
                  + " Expected:\n" + _infoEightWord + "\n"
                  + " Found:\n" + _existingEightWord);
        }
        // Same check for the history table: Id is the single key column (position 1), and addTime
        // must be non-null.
        final HashMap<String, TableInfo.Column> _columnsEightWordHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsEightWordHistory.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWordHistory.put("userString", new TableInfo.Column("userString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEightWordHistory.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEightWordHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEightWordHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEightWordHistory = new TableInfo("eight_word_history", _columnsEightWordHistory, _foreignKeysEightWordHistory, _indicesEightWordHistory);
        final TableInfo _existingEightWordHistory = TableInfo.read(_db, "eight_word_history");
        if (! _infoEightWordHistory.equals(_existingEightWordHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "eight_word_history(me.goldze.mvvmhabit.db.EightHistoryVo).\n"
                  + " Expected:\n" + _infoEightWordHistory + "\n"
                  + " Found:\n" + _existingEightWordHistory);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ceb59264fd34e91ceb0c5251b0ef345c", "ba654efff6a1cee7e8ac335a235b52ec");
    // The context and file name come from the builder configuration; the callback above drives
    // creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration chooses the underlying SQLite helper
    // implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty and only the two named tables are
    // watched for writes that notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "eight_word","eight_word_history");
  }

  @Override
  public void clearAllTables() {
    // The work below is blocking SQL, so a call from the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: either both tables are emptied, or, if one fails,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `eight_word`");
      _db.execSQL("DELETE FROM `eight_word_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If this call ran inside an outer transaction, endTransaction leaves that transaction open;
      // VACUUM, which SQLite rejects inside a transaction, is then skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs; the history DAO
    // reports an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EightWordDao.class, EightWordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EightWordHistoryDao.class, EightWordHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations, so a fixed empty list is returned.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the fast path reads the volatile field without locking, and the
   * re-check inside synchronized ensures racing threads still get a single EightWordDao_Impl.
   */
  @Override
  public EightWordDao userDao() {
    if (_eightWordDao != null) {
      return _eightWordDao;
    } else {
      synchronized(this) {
        if(_eightWordDao == null) {
          _eightWordDao = new EightWordDao_Impl(this);
        }
        return _eightWordDao;
      }
    }
  }

  @Override
  public EightWordHistoryDao historyDao() {
    // Same lazy single-instance pattern as userDao, locking on the same object.
    if (_eightWordHistoryDao != null) {
      return _eightWordHistoryDao;
    } else {
      synchronized(this) {
        if(_eightWordHistoryDao == null) {
          _eightWordHistoryDao = new EightWordHistoryDao_Impl(this);
        }
        return _eightWordHistoryDao;
      }
    }
  }
}
