/*
 * Implements EightWordHistoryDao on the eight_word_history table using Room's statement helpers.
 * The constructor prepares three reusable statements tied to the shared RoomDatabase: insert,
 * delete by Id, and delete all. Each write wraps its statement in a database transaction, and
 * query maps cursor rows to new EightHistoryVo objects. Every method blocks and first asserts that
 * it is not running inside a suspending transaction.
 */
package me.goldze.mvvmhabit.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class EightWordHistoryDao_Impl implements EightWordHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EightHistoryVo> __insertionAdapterOfEightHistoryVo;

  private final EntityDeletionOrUpdateAdapter<EightHistoryVo> __deletionAdapterOfEightHistoryVo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteALL;

  public EightWordHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEightHistoryVo = new EntityInsertionAdapter<EightHistoryVo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an Id of 0 into NULL so SQLite assigns the next AUTOINCREMENT key.
        // For example, Id 0 gets a new key, while Id 7 is stored as 7 and aborts with a constraint
        // error if row 7 already exists.
        return "INSERT OR ABORT INTO `eight_word_history` (`Id`,`userString`,`addTime`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EightHistoryVo value) {
        // Bind positions follow the column order in the query: 1 is Id, 2 is userString (NULL when
        // absent), 3 is addTime.
        stmt.bindLong(1, value.Id);
        if (value.userString == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userString);
        }
        stmt.bindLong(3, value.addTime);
      }
    };
    this.__deletionAdapterOfEightHistoryVo = new EntityDeletionOrUpdateAdapter<EightHistoryVo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by Id alone: other fields of the passed object are ignored, and an
        // unknown Id deletes nothing.
        return "DELETE FROM `eight_word_history` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EightHistoryVo value) {
        stmt.bindLong(1, value.Id);
      }
    };
    this.__preparedStmtOfDeleteALL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eight_word_history";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EightHistoryVo... eightWords) {
    __db.assertNotSuspendingTransaction();
    // All vararg rows go in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the earlier rows too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEightHistoryVo.insert(eightWords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EightHistoryVo eightWord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEightHistoryVo.handle(eightWord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteALL() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally, so the next
    // call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALL.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteALL.release(_stmt);
    }
  }

  @Override
  public List<EightHistoryVo> query() {
    // With 80 rows, the inner select keeps the 50 with the latest addTime, and the outer order
    // returns them newest first.
    final String _sql = "select * from (select * from eight_word_history order by addTime DESC limit 50) order by addTime DESC";
    // Takes zero bind arguments; the pooled query object is handed back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "userString");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      // getCount sizes the list up front; an empty table yields an empty list rather than null.
      final List<EightHistoryVo> _result = new ArrayList<EightHistoryVo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EightHistoryVo _item;
        _item = new EightHistoryVo();
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        // userString is the only nullable column, so it alone gets a NULL check; Id and addTime
        // are NOT NULL and are read directly.
        if (_cursor.isNull(_cursorIndexOfUserString)) {
          _item.userString = null;
        } else {
          _item.userString = _cursor.getString(_cursorIndexOfUserString);
        }
        _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released even when a column lookup throws because
      // a column is missing.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
