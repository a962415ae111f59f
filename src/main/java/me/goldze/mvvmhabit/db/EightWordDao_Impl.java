/*
 * Stores EightWord rows in the eight_word table and reads them back, matching single rows by the
 * AppId column and filtering lists by MemberId, group, status or keyword. Writes run an adapter or
 * the shared delete statement inside a transaction. Each read binds its arguments into a pooled
 * RoomSQLiteQuery, walks the cursor and copies the 40 columns into new EightWord objects one field
 * at a time. The column order in the SQL text, the placeholder numbers in the binders and the
 * field reads in the queries must stay in step, or values land in the wrong fields.
 */
package me.goldze.mvvmhabit.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import androidx.room.util.StringUtil;
import androidx.room.RxRoom;
import io.reactivex.Flowable;
import java.util.concurrent.Callable;
import java.util.Collections;

// Room DAO implementation for the eight_word table: the constructor builds the insert, delete and
// update adapters and the delete-by-member statement, and the write methods run them inside transactions.
@SuppressWarnings({"unchecked", "deprecation"})
public final class EightWordDao_Impl implements EightWordDao {
  // The handle that the adapters, the shared delete statement and the query methods all run
  // against; the transactions opened by the write methods belong to it. It is final and set first
  // in the constructor because each adapter built below takes this same database when it is
  // created.
  private final RoomDatabase __db;

  // Holds the INSERT used by insert and insertAll; the adapter binds one EightWord at a time
  // through bind and executes it, so a batch of n records runs one compiled statement n times
  // rather than building n statements.
  private final EntityInsertionAdapter<EightWord> __insertionAdapterOfEightWord;

  // Removes rows by AppId alone; every other field of the object handed to delete is ignored, so
  // an EightWord carrying only the right AppId removes the same row as a fully loaded one.
  private final EntityDeletionOrUpdateAdapter<EightWord> __deletionAdapterOfEightWord;

  // Rewrites all 40 columns of the row whose AppId matches the object, so fields left at their
  // defaults in the object overwrite what is stored; a record should be loaded in full before a
  // few fields are changed and it is passed back.
  private final EntityDeletionOrUpdateAdapter<EightWord> __updateAdapterOfEightWord;

  // Delete statement reused across deleteByMemberId calls; it is acquired before use and released
  // afterwards, and a call that finds it already held by another call works on a separate
  // statement instead of rebinding the shared one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMemberId;

  // Builds the three adapters and the shared statement on the given database; each anonymous
  // subclass only supplies its SQL through createQuery and, for the adapters, the binding of one
  // EightWord, and the library asks for that SQL when it first needs a compiled statement, so no
  // SQL is compiled here.
  public EightWordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEightWord = new EntityInsertionAdapter<EightWord>(__db) {
      @Override
      public String createQuery() {
        // Names the 40 columns in a fixed order with 40 placeholders; bind fills placeholder n
        // with the n-th column's field, so placeholder 4 receives AppId. OR ABORT makes a
        // constraint violation, such as a duplicate key, fail the statement with an exception
        // instead of replacing the stored row.
        return "INSERT OR ABORT INTO `eight_word` (`FriendStatus`,`sortLetters`,`longLetters`,`AppId`,`Id`,`MemberId`,`UserString`,`Name`,`Note`,`AddTime`,`Type`,`Source`,`LastUpdateTime`,`GongLiUserString`,`NongLiUserString`,`GanZhi`,`GroupLogo`,`GroupName`,`Birthplace`,`XiYong`,`PlaceOfResidence`,`MarriageStatus`,`Education`,`Profession`,`Economy`,`Rizhu`,`GeJu`,`CurGongLiBir`,`CurNongLiBir`,`GongLiBirRemindStatus`,`GongLiBirRemind`,`NongLiBirRemindStatus`,`NongLiBirRemind`,`UpStatus`,`UnknownTime`,`UnknownMinute`,`TrueSolarTimeStatus`,`ImgPath`,`ImgPathTime`,`ShowGongLiStr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EightWord value) {
        // Placeholder 1 takes the numeric FriendStatus; an int is widened to long on binding, so a
        // value such as 2 is stored as the integer 2 and comes back unchanged through getInt in
        // the queries.
        stmt.bindLong(1, value.FriendStatus);
        if (value.sortLetters == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sortLetters);
        }
        if (value.longLetters == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.longLetters);
        }
        // AppId goes in at position 4 like any other column; insert gives it no special handling,
        // but the delete and update adapters below use this same field as their only row filter.
        if (value.AppId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.AppId);
        }
        // Id is bound as an ordinary number at position 5; nothing in this class selects rows by
        // it, so its value does not affect which row update or delete touches.
        stmt.bindLong(5, value.Id);
        if (value.MemberId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.MemberId);
        }
        // UserString at position 7 is the column getByUserString later matches together with
        // MemberId; a null here is stored as NULL and can then never be found by that lookup.
        if (value.UserString == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.UserString);
        }
        if (value.Name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Name);
        }
        if (value.Note == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Note);
        }
        // AddTime is bound as text at position 10, not as a number; getRecent sorts on this
        // column, so the ordering it sees is the comparison of whatever strings were written here.
        if (value.AddTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.AddTime);
        }
        if (value.Type == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.Type);
        }
        // Source and LastUpdateTime fill placeholders 12 and 13 with no null branch, as they are
        // bound directly as numbers.
        stmt.bindLong(12, value.Source);
        stmt.bindLong(13, value.LastUpdateTime);
        // The two ...UserString columns at positions 14 and 15 follow the same null pattern as the
        // other strings: a null field writes NULL, and the queries turn that NULL back into a Java
        // null.
        if (value.GongLiUserString == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.GongLiUserString);
        }
        if (value.NongLiUserString == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.NongLiUserString);
        }
        // GanZhi is position 16; one position too many or too few in any bind call from here on
        // would shift the values of all later columns into their neighbours.
        if (value.GanZhi == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.GanZhi);
        }
        // GroupLogo is written as a number at position 17; getByGroup2 later filters on this
        // column with an integer argument.
        stmt.bindLong(17, value.GroupLogo);
        // GroupName is stored beside GroupLogo but as free text; no query in this class filters on
        // it, so it only travels with the row.
        if (value.GroupName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.GroupName);
        }
        if (value.Birthplace == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.Birthplace);
        }
        if (value.XiYong == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.XiYong);
        }
        if (value.PlaceOfResidence == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.PlaceOfResidence);
        }
        if (value.MarriageStatus == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.MarriageStatus);
        }
        if (value.Education == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.Education);
        }
        if (value.Profession == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.Profession);
        }
        if (value.Economy == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.Economy);
        }
        if (value.Rizhu == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.Rizhu);
        }
        if (value.GeJu == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.GeJu);
        }
        // Placeholders 28 through 37 take the ten numeric fields from CurGongLiBir to
        // TrueSolarTimeStatus in column order; being numeric they skip the null branch, and a swap
        // here would silently store one field's value in its neighbour's column.
        stmt.bindLong(28, value.CurGongLiBir);
        stmt.bindLong(29, value.CurNongLiBir);
        stmt.bindLong(30, value.GongLiBirRemindStatus);
        stmt.bindLong(31, value.GongLiBirRemind);
        stmt.bindLong(32, value.NongLiBirRemindStatus);
        stmt.bindLong(33, value.NongLiBirRemind);
        stmt.bindLong(34, value.UpStatus);
        stmt.bindLong(35, value.UnknownTime);
        stmt.bindLong(36, value.UnknownMinute);
        stmt.bindLong(37, value.TrueSolarTimeStatus);
        // The last three string columns close the list at positions 38 to 40; the highest index
        // bound must equal the 40 placeholders in the INSERT text, and adding a column means
        // adding a name, a placeholder and a bind call at the matching position.
        if (value.ImgPath == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.ImgPath);
        }
        if (value.ImgPathTime == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.ImgPathTime);
        }
        if (value.ShowGongLiStr == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.ShowGongLiStr);
        }
      }
    };
    // Delete adapter; it binds one object, executes the DELETE and reports how many rows went, a
    // count that the delete method below does not use.
    this.__deletionAdapterOfEightWord = new EntityDeletionOrUpdateAdapter<EightWord>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause names AppId only, so a table with several rows sharing one AppId would
        // lose all of them in one call, while a table keyed on AppId loses at most one.
        return "DELETE FROM `eight_word` WHERE `AppId` = ?";
      }

      // Only one placeholder exists, so only AppId is read from the object; the other 39 fields
      // never reach the statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, EightWord value) {
        // A null AppId is bound as NULL, and since NULL = NULL is not true in SQL the DELETE then
        // matches no row and removes nothing, without raising an error.
        if (value.AppId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.AppId);
        }
      }
    };
    // Update adapter; it binds the full record plus its AppId once more for the WHERE clause and
    // executes one UPDATE per object handled.
    this.__updateAdapterOfEightWord = new EntityDeletionOrUpdateAdapter<EightWord>(__db) {
      @Override
      public String createQuery() {
        // Sets all 40 columns and filters with a 41st placeholder. OR ABORT turns a constraint
        // violation during the update into an exception, while an AppId that matches no row just
        // changes 0 rows.
        return "UPDATE OR ABORT `eight_word` SET `FriendStatus` = ?,`sortLetters` = ?,`longLetters` = ?,`AppId` = ?,`Id` = ?,`MemberId` = ?,`UserString` = ?,`Name` = ?,`Note` = ?,`AddTime` = ?,`Type` = ?,`Source` = ?,`LastUpdateTime` = ?,`GongLiUserString` = ?,`NongLiUserString` = ?,`GanZhi` = ?,`GroupLogo` = ?,`GroupName` = ?,`Birthplace` = ?,`XiYong` = ?,`PlaceOfResidence` = ?,`MarriageStatus` = ?,`Education` = ?,`Profession` = ?,`Economy` = ?,`Rizhu` = ?,`GeJu` = ?,`CurGongLiBir` = ?,`CurNongLiBir` = ?,`GongLiBirRemindStatus` = ?,`GongLiBirRemind` = ?,`NongLiBirRemindStatus` = ?,`NongLiBirRemind` = ?,`UpStatus` = ?,`UnknownTime` = ?,`UnknownMinute` = ?,`TrueSolarTimeStatus` = ?,`ImgPath` = ?,`ImgPathTime` = ?,`ShowGongLiStr` = ? WHERE `AppId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EightWord value) {
        // Positions 1 to 40 follow the same order as the insert binder, so the two binders have to
        // be edited together whenever a column is added, removed or moved.
        stmt.bindLong(1, value.FriendStatus);
        if (value.sortLetters == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sortLetters);
        }
        if (value.longLetters == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.longLetters);
        }
        // AppId is also written into the SET list at position 4; since the same field is bound
        // again at 41 for the WHERE clause, the key column is rewritten with the value it already
        // holds.
        if (value.AppId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.AppId);
        }
        stmt.bindLong(5, value.Id);
        if (value.MemberId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.MemberId);
        }
        if (value.UserString == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.UserString);
        }
        if (value.Name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Name);
        }
        if (value.Note == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Note);
        }
        if (value.AddTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.AddTime);
        }
        if (value.Type == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.Type);
        }
        // Source and LastUpdateTime again take positions 12 and 13; an update writes whatever the
        // object holds, so a LastUpdateTime not refreshed by the caller keeps its old value in the
        // row.
        stmt.bindLong(12, value.Source);
        stmt.bindLong(13, value.LastUpdateTime);
        if (value.GongLiUserString == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.GongLiUserString);
        }
        if (value.NongLiUserString == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.NongLiUserString);
        }
        if (value.GanZhi == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.GanZhi);
        }
        // GroupLogo at 17 is overwritten like any other column, so moving a record to another
        // group is done by changing this field and calling update.
        stmt.bindLong(17, value.GroupLogo);
        if (value.GroupName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.GroupName);
        }
        if (value.Birthplace == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.Birthplace);
        }
        if (value.XiYong == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.XiYong);
        }
        if (value.PlaceOfResidence == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.PlaceOfResidence);
        }
        if (value.MarriageStatus == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.MarriageStatus);
        }
        if (value.Education == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.Education);
        }
        if (value.Profession == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.Profession);
        }
        if (value.Economy == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.Economy);
        }
        if (value.Rizhu == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.Rizhu);
        }
        if (value.GeJu == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.GeJu);
        }
        // The ten numeric fields at 28 to 37 are written back as they stand in the object; a
        // reminder or status flag cleared in the object is cleared in the row.
        stmt.bindLong(28, value.CurGongLiBir);
        stmt.bindLong(29, value.CurNongLiBir);
        stmt.bindLong(30, value.GongLiBirRemindStatus);
        stmt.bindLong(31, value.GongLiBirRemind);
        stmt.bindLong(32, value.NongLiBirRemindStatus);
        stmt.bindLong(33, value.NongLiBirRemind);
        stmt.bindLong(34, value.UpStatus);
        stmt.bindLong(35, value.UnknownTime);
        stmt.bindLong(36, value.UnknownMinute);
        stmt.bindLong(37, value.TrueSolarTimeStatus);
        if (value.ImgPath == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.ImgPath);
        }
        if (value.ImgPathTime == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.ImgPathTime);
        }
        // ShowGongLiStr closes the SET list at 40; the only placeholder after it is the WHERE key
        // at 41.
        if (value.ShowGongLiStr == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.ShowGongLiStr);
        }
        // Position 41 feeds the WHERE clause: with AppId "a1" the statement sets AppId = 'a1'
        // among the 40 columns and then filters WHERE AppId = 'a1', so an update cannot move a row
        // to a different AppId, and a null AppId matches nothing.
        if (value.AppId == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.AppId);
        }
      }
    };
    // Shared statement for deleteByMemberId; it has no bind method of its own because the caller
    // binds the member id on the acquired statement.
    this.__preparedStmtOfDeleteByMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the adapters' SQL this text leaves names unquoted; it removes every row whose
        // MemberId equals the bound value, however many there are.
        final String _query = "DELETE FROM eight_word where MemberId=?";
        return _query;
      }
    };
  }

  // Inserts a list in one transaction, so either all records are stored or, when one insert
  // throws, none of them are.
  @Override
  public void insertAll(final List<EightWord> eightWords) {
    // Room's check that this blocking call is not made on a thread tied to a suspending coroutine
    // transaction; in that situation it throws before any SQL runs.
    __db.assertNotSuspendingTransaction();
    // The transaction groups the n inserts so a failure in the middle leaves the table as it was
    // before the call; Room's beginTransaction also refuses the main thread unless main-thread
    // queries were allowed when the database was built.
    __db.beginTransaction();
    try {
      // The Iterable overload binds and executes each element in list order; an empty list runs no
      // INSERT and the transaction commits with no change.
      __insertionAdapterOfEightWord.insert(eightWords);
      // Reached only when every insert returned normally; an exception jumps straight to finally,
      // so endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran, otherwise rolls back; placing it in finally keeps
      // the transaction from staying open after an exception and holding the database's write
      // lock.
      __db.endTransaction();
    }
  }

  // Same transactional insert as insertAll for a varargs array; a call with no arguments passes an
  // empty array, runs no INSERT and commits an empty transaction.
  @Override
  public void insert(final EightWord... eightWords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The array overload reuses one compiled statement for the whole array, binding and
      // executing each element in order, so a duplicate key in the third element aborts after the
      // first two were written and the rollback then removes those two.
      __insertionAdapterOfEightWord.insert(eightWords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one record inside its own transaction, matched by its AppId only.
  @Override
  public void delete(final EightWord eightWord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows went, but the count is dropped, so deleting a record that is
      // not stored looks the same to the caller as a delete that removed a row.
      __deletionAdapterOfEightWord.handle(eightWord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates a list inside one transaction; a failure partway through rolls back the updates
  // already made in this call.
  @Override
  public void updateAll(final List<EightWord> eightWords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element and totals the changed rows; the total is
      // discarded here, so entries with no matching AppId pass unnoticed.
      __updateAdapterOfEightWord.handleMultiple(eightWords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-record form of updateAll, again wrapped in its own transaction so a constraint failure
  // leaves the row unchanged.
  @Override
  public void update(final EightWord eightWord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose AppId is not in the table changes 0 rows without an error, so update
      // cannot be used to add a missing record; insert has to be called for that.
      __updateAdapterOfEightWord.handle(eightWord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes all of one member's rows with a single DELETE inside a transaction.
  @Override
  public void deleteByMemberId(final String memberId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; it has to be handed back with release in the finally below, even
    // if executing it throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMemberId.acquire();
    int _argIndex = 1;
    // A null member id binds NULL, which the = comparison never matches, so the call then deletes
    // nothing.
    if (memberId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberId);
    }
    // Binding happens before the transaction opens because it only touches the statement object;
    // the transaction covers the execution alone.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method does not pass on
      // to its caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement stays in use through the commit; releasing
      // it makes it available for the next deleteByMemberId call to rebind.
      __preparedStmtOfDeleteByMemberId.release(_stmt);
    }
  }

    // Returns the rows whose MemberId equals the argument, in the order SQLite produces them,
    // since the query has no ORDER BY.
    @Override
    public List<EightWord> getAll(final String memberId) {
        // The single placeholder is filled below; a null argument binds NULL and, as NULL never
        // equals anything, yields an empty list rather than the rows that have no member.
        final String _sql = "select * from eight_word WHERE MemberId=?";
        // Takes a statement from Room's shared pool with room for 1 argument; the finally block
        // hands it back with release once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (memberId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, memberId);
        }
        // Checked after binding and before the query runs, so a call from a thread bound to a
        // suspending transaction throws here before any cursor is opened.
        __db.assertNotSuspendingTransaction();
        // Runs the query on the database; the trailing false and null ask for no copy of the
        // cursor and no cancellation signal, so this cursor is read directly and must stay open
        // until the loop ends.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row; getColumnIndexOrThrow throws when a name is missing from the result, so
            // renaming a table column without changing these strings fails here on the first call.
            final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FriendStatus");
            final int _cursorIndexOfSortLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "sortLetters");
            final int _cursorIndexOfLongLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "longLetters");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberId");
            final int _cursorIndexOfUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "UserString");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AddTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdateTime");
            final int _cursorIndexOfGongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiUserString");
            final int _cursorIndexOfNongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiUserString");
            final int _cursorIndexOfGanZhi = CursorUtil.getColumnIndexOrThrow(_cursor, "GanZhi");
            final int _cursorIndexOfGroupLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupLogo");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
            final int _cursorIndexOfBirthplace = CursorUtil.getColumnIndexOrThrow(_cursor, "Birthplace");
            final int _cursorIndexOfXiYong = CursorUtil.getColumnIndexOrThrow(_cursor, "XiYong");
            final int _cursorIndexOfPlaceOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceOfResidence");
            final int _cursorIndexOfMarriageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MarriageStatus");
            final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "Education");
            final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "Profession");
            final int _cursorIndexOfEconomy = CursorUtil.getColumnIndexOrThrow(_cursor, "Economy");
            final int _cursorIndexOfRizhu = CursorUtil.getColumnIndexOrThrow(_cursor, "Rizhu");
            final int _cursorIndexOfGeJu = CursorUtil.getColumnIndexOrThrow(_cursor, "GeJu");
            final int _cursorIndexOfCurGongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurGongLiBir");
            final int _cursorIndexOfCurNongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurNongLiBir");
            final int _cursorIndexOfGongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemindStatus");
            final int _cursorIndexOfGongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemind");
            final int _cursorIndexOfNongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemindStatus");
            final int _cursorIndexOfNongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemind");
            final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UpStatus");
            final int _cursorIndexOfUnknownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownTime");
            final int _cursorIndexOfUnknownMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownMinute");
            final int _cursorIndexOfTrueSolarTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TrueSolarTimeStatus");
            final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPath");
            final int _cursorIndexOfImgPathTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPathTime");
            final int _cursorIndexOfShowGongLiStr = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowGongLiStr");
            // The list is created with the cursor's row count as capacity, so for 25 matching rows
            // it never has to grow while the loop adds them.
            final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so an empty
            // result skips the body and the method returns an empty list, never null.
            while (_cursor.moveToNext()) {
                // A new object for each row; reusing one object would leave every list entry
                // pointing at the last row's values.
                final EightWord _item = new EightWord();
                // Numeric columns are read straight with getInt or getLong without an isNull test,
                // so a NULL stored in one of them comes back as 0.
                _item.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
                // String columns are tested with isNull first so that a stored NULL becomes a Java
                // null instead of being read as text.
                if (_cursor.isNull(_cursorIndexOfSortLetters)) {
                    _item.sortLetters = null;
                } else {
                    _item.sortLetters = _cursor.getString(_cursorIndexOfSortLetters);
                }
                if (_cursor.isNull(_cursorIndexOfLongLetters)) {
                    _item.longLetters = null;
                } else {
                    _item.longLetters = _cursor.getString(_cursorIndexOfLongLetters);
                }
                // AppId is read back like any other string; a row stored with a NULL AppId comes
                // back with a null AppId, and delete or update of that object then matches
                // nothing.
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _item.AppId = null;
                } else {
                    _item.AppId = _cursor.getString(_cursorIndexOfAppId);
                }
                // Id is read with getInt, matching the numeric bind on the way in.
                _item.Id = _cursor.getInt(_cursorIndexOfId);
                // MemberId is mapped even though the WHERE clause already fixed it, so each
                // returned object carries the same member id that was passed in.
                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                    _item.MemberId = null;
                } else {
                    _item.MemberId = _cursor.getString(_cursorIndexOfMemberId);
                }
                if (_cursor.isNull(_cursorIndexOfUserString)) {
                    _item.UserString = null;
                } else {
                    _item.UserString = _cursor.getString(_cursorIndexOfUserString);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.Name = null;
                } else {
                    _item.Name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _item.Note = null;
                } else {
                    _item.Note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfAddTime)) {
                    _item.AddTime = null;
                } else {
                    _item.AddTime = _cursor.getString(_cursorIndexOfAddTime);
                }
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item.Type = null;
                } else {
                    _item.Type = _cursor.getString(_cursorIndexOfType);
                }
                _item.Source = _cursor.getInt(_cursorIndexOfSource);
                // LastUpdateTime is read with getLong, keeping the full 64-bit stored value where
                // getInt would cut it to 32 bits.
                _item.LastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                if (_cursor.isNull(_cursorIndexOfGongLiUserString)) {
                    _item.GongLiUserString = null;
                } else {
                    _item.GongLiUserString = _cursor.getString(_cursorIndexOfGongLiUserString);
                }
                if (_cursor.isNull(_cursorIndexOfNongLiUserString)) {
                    _item.NongLiUserString = null;
                } else {
                    _item.NongLiUserString = _cursor.getString(_cursorIndexOfNongLiUserString);
                }
                if (_cursor.isNull(_cursorIndexOfGanZhi)) {
                    _item.GanZhi = null;
                } else {
                    _item.GanZhi = _cursor.getString(_cursorIndexOfGanZhi);
                }
                // GroupLogo is read with getInt, so the objects carry the numeric group value the
                // binders stored.
                _item.GroupLogo = _cursor.getInt(_cursorIndexOfGroupLogo);
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _item.GroupName = null;
                } else {
                    _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                if (_cursor.isNull(_cursorIndexOfBirthplace)) {
                    _item.Birthplace = null;
                } else {
                    _item.Birthplace = _cursor.getString(_cursorIndexOfBirthplace);
                }
                if (_cursor.isNull(_cursorIndexOfXiYong)) {
                    _item.XiYong = null;
                } else {
                    _item.XiYong = _cursor.getString(_cursorIndexOfXiYong);
                }
                if (_cursor.isNull(_cursorIndexOfPlaceOfResidence)) {
                    _item.PlaceOfResidence = null;
                } else {
                    _item.PlaceOfResidence = _cursor.getString(_cursorIndexOfPlaceOfResidence);
                }
                if (_cursor.isNull(_cursorIndexOfMarriageStatus)) {
                    _item.MarriageStatus = null;
                } else {
                    _item.MarriageStatus = _cursor.getString(_cursorIndexOfMarriageStatus);
                }
                if (_cursor.isNull(_cursorIndexOfEducation)) {
                    _item.Education = null;
                } else {
                    _item.Education = _cursor.getString(_cursorIndexOfEducation);
                }
                if (_cursor.isNull(_cursorIndexOfProfession)) {
                    _item.Profession = null;
                } else {
                    _item.Profession = _cursor.getString(_cursorIndexOfProfession);
                }
                if (_cursor.isNull(_cursorIndexOfEconomy)) {
                    _item.Economy = null;
                } else {
                    _item.Economy = _cursor.getString(_cursorIndexOfEconomy);
                }
                if (_cursor.isNull(_cursorIndexOfRizhu)) {
                    _item.Rizhu = null;
                } else {
                    _item.Rizhu = _cursor.getString(_cursorIndexOfRizhu);
                }
                if (_cursor.isNull(_cursorIndexOfGeJu)) {
                    _item.GeJu = null;
                } else {
                    _item.GeJu = _cursor.getString(_cursorIndexOfGeJu);
                }
                // CurGongLiBir and CurNongLiBir are also read with getLong, matching the bindLong
                // on the way in; a value like 1,000,000 fits either way, but one above
                // 2,147,483,647 needs the long read.
                _item.CurGongLiBir = _cursor.getLong(_cursorIndexOfCurGongLiBir);
                _item.CurNongLiBir = _cursor.getLong(_cursorIndexOfCurNongLiBir);
                // The eight int fields from GongLiBirRemindStatus to TrueSolarTimeStatus are read
                // in the same order they were bound at positions 30 to 37.
                _item.GongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfGongLiBirRemindStatus);
                _item.GongLiBirRemind = _cursor.getInt(_cursorIndexOfGongLiBirRemind);
                _item.NongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfNongLiBirRemindStatus);
                _item.NongLiBirRemind = _cursor.getInt(_cursorIndexOfNongLiBirRemind);
                _item.UpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
                _item.UnknownTime = _cursor.getInt(_cursorIndexOfUnknownTime);
                _item.UnknownMinute = _cursor.getInt(_cursorIndexOfUnknownMinute);
                _item.TrueSolarTimeStatus = _cursor.getInt(_cursorIndexOfTrueSolarTimeStatus);
                // The last three text columns use the same null test as the earlier ones,
                // finishing the 40-column mapping.
                if (_cursor.isNull(_cursorIndexOfImgPath)) {
                    _item.ImgPath = null;
                } else {
                    _item.ImgPath = _cursor.getString(_cursorIndexOfImgPath);
                }
                if (_cursor.isNull(_cursorIndexOfImgPathTime)) {
                    _item.ImgPathTime = null;
                } else {
                    _item.ImgPathTime = _cursor.getString(_cursorIndexOfImgPathTime);
                }
                if (_cursor.isNull(_cursorIndexOfShowGongLiStr)) {
                    _item.ShowGongLiStr = null;
                } else {
                    _item.ShowGongLiStr = _cursor.getString(_cursorIndexOfShowGongLiStr);
                }
                // Rows are appended in cursor order, so the list keeps whatever order the query
                // produced.
                _result.add(_item);
            }
            // Returned from inside try; the finally block still runs before the caller receives
            // the list.
            return _result;
        } finally {
            // The cursor is closed and then the query object goes back to Room's pool; both sit in
            // finally so a column lookup that throws still frees them.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row whose GroupLogo equals the argument, across all members, since no MemberId
    // condition is applied.
    @Override
    public List<EightWord> getByGroupLogo(final String groupLogo) {
        final String _sql = "select * from eight_word WHERE GroupLogo=?";
        // One placeholder, so the pooled statement is acquired with room for 1 argument and
        // released in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The group value arrives as a String and is bound as text; a null argument binds NULL and
        // gives an empty list.
        if (groupLogo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupLogo);
        }
        // Same check as the other blocking reads: it throws on a thread bound to a suspending
        // transaction before the query starts.
        __db.assertNotSuspendingTransaction();
        // Plain query with no cursor copy and no cancellation, read in place by the loop below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same lookups as in getAll; the queries that return EightWord objects read the full
            // row, so these 40 names must match the table's columns exactly.
            final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FriendStatus");
            final int _cursorIndexOfSortLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "sortLetters");
            final int _cursorIndexOfLongLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "longLetters");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberId");
            final int _cursorIndexOfUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "UserString");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AddTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdateTime");
            final int _cursorIndexOfGongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiUserString");
            final int _cursorIndexOfNongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiUserString");
            final int _cursorIndexOfGanZhi = CursorUtil.getColumnIndexOrThrow(_cursor, "GanZhi");
            final int _cursorIndexOfGroupLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupLogo");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
            final int _cursorIndexOfBirthplace = CursorUtil.getColumnIndexOrThrow(_cursor, "Birthplace");
            final int _cursorIndexOfXiYong = CursorUtil.getColumnIndexOrThrow(_cursor, "XiYong");
            final int _cursorIndexOfPlaceOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceOfResidence");
            final int _cursorIndexOfMarriageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MarriageStatus");
            final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "Education");
            final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "Profession");
            final int _cursorIndexOfEconomy = CursorUtil.getColumnIndexOrThrow(_cursor, "Economy");
            final int _cursorIndexOfRizhu = CursorUtil.getColumnIndexOrThrow(_cursor, "Rizhu");
            final int _cursorIndexOfGeJu = CursorUtil.getColumnIndexOrThrow(_cursor, "GeJu");
            final int _cursorIndexOfCurGongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurGongLiBir");
            final int _cursorIndexOfCurNongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurNongLiBir");
            final int _cursorIndexOfGongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemindStatus");
            final int _cursorIndexOfGongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemind");
            final int _cursorIndexOfNongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemindStatus");
            final int _cursorIndexOfNongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemind");
            final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UpStatus");
            final int _cursorIndexOfUnknownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownTime");
            final int _cursorIndexOfUnknownMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownMinute");
            final int _cursorIndexOfTrueSolarTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TrueSolarTimeStatus");
            final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPath");
            final int _cursorIndexOfImgPathTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPathTime");
            final int _cursorIndexOfShowGongLiStr = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowGongLiStr");
            // Capacity from the cursor's count, as in getAll; no match gives a zero-capacity list
            // that is still returned, not null.
            final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
            // One pass over the matching rows; their order is whatever SQLite returns, since this
            // query has no ORDER BY.
            while (_cursor.moveToNext()) {
                // Fresh object per row so the entries stay independent.
                final EightWord _item = new EightWord();
                _item.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
                if (_cursor.isNull(_cursorIndexOfSortLetters)) {
                    _item.sortLetters = null;
                } else {
                    _item.sortLetters = _cursor.getString(_cursorIndexOfSortLetters);
                }
                if (_cursor.isNull(_cursorIndexOfLongLetters)) {
                    _item.longLetters = null;
                } else {
                    _item.longLetters = _cursor.getString(_cursorIndexOfLongLetters);
                }
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _item.AppId = null;
                } else {
                    _item.AppId = _cursor.getString(_cursorIndexOfAppId);
                }
                // Id is read with getInt like every other numeric column here, with no null test.
                _item.Id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                    _item.MemberId = null;
                } else {
                    _item.MemberId = _cursor.getString(_cursorIndexOfMemberId);
                }
                if (_cursor.isNull(_cursorIndexOfUserString)) {
                    _item.UserString = null;
                } else {
                    _item.UserString = _cursor.getString(_cursorIndexOfUserString);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.Name = null;
                } else {
                    _item.Name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _item.Note = null;
                } else {
                    _item.Note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfAddTime)) {
                    _item.AddTime = null;
                } else {
                    _item.AddTime = _cursor.getString(_cursorIndexOfAddTime);
                }
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item.Type = null;
                } else {
                    _item.Type = _cursor.getString(_cursorIndexOfType);
                }
                _item.Source = _cursor.getInt(_cursorIndexOfSource);
                // LastUpdateTime is read as a long, as in the other queries.
                _item.LastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                if (_cursor.isNull(_cursorIndexOfGongLiUserString)) {
                    _item.GongLiUserString = null;
                } else {
                    _item.GongLiUserString = _cursor.getString(_cursorIndexOfGongLiUserString);
                }
                if (_cursor.isNull(_cursorIndexOfNongLiUserString)) {
                    _item.NongLiUserString = null;
                } else {
                    _item.NongLiUserString = _cursor.getString(_cursorIndexOfNongLiUserString);
                }
                if (_cursor.isNull(_cursorIndexOfGanZhi)) {
                    _item.GanZhi = null;
                } else {
                    _item.GanZhi = _cursor.getString(_cursorIndexOfGanZhi);
                }
                _item.GroupLogo = _cursor.getInt(_cursorIndexOfGroupLogo);
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _item.GroupName = null;
                } else {
                    _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                if (_cursor.isNull(_cursorIndexOfBirthplace)) {
                    _item.Birthplace = null;
                } else {
                    _item.Birthplace = _cursor.getString(_cursorIndexOfBirthplace);
                }
                if (_cursor.isNull(_cursorIndexOfXiYong)) {
                    _item.XiYong = null;
                } else {
                    _item.XiYong = _cursor.getString(_cursorIndexOfXiYong);
                }
                if (_cursor.isNull(_cursorIndexOfPlaceOfResidence)) {
                    _item.PlaceOfResidence = null;
                } else {
                    _item.PlaceOfResidence = _cursor.getString(_cursorIndexOfPlaceOfResidence);
                }
                if (_cursor.isNull(_cursorIndexOfMarriageStatus)) {
                    _item.MarriageStatus = null;
                } else {
                    _item.MarriageStatus = _cursor.getString(_cursorIndexOfMarriageStatus);
                }
                if (_cursor.isNull(_cursorIndexOfEducation)) {
                    _item.Education = null;
                } else {
                    _item.Education = _cursor.getString(_cursorIndexOfEducation);
                }
                if (_cursor.isNull(_cursorIndexOfProfession)) {
                    _item.Profession = null;
                } else {
                    _item.Profession = _cursor.getString(_cursorIndexOfProfession);
                }
                if (_cursor.isNull(_cursorIndexOfEconomy)) {
                    _item.Economy = null;
                } else {
                    _item.Economy = _cursor.getString(_cursorIndexOfEconomy);
                }
                if (_cursor.isNull(_cursorIndexOfRizhu)) {
                    _item.Rizhu = null;
                } else {
                    _item.Rizhu = _cursor.getString(_cursorIndexOfRizhu);
                }
                if (_cursor.isNull(_cursorIndexOfGeJu)) {
                    _item.GeJu = null;
                } else {
                    _item.GeJu = _cursor.getString(_cursorIndexOfGeJu);
                }
                // The two long columns are read with getLong so large stored values survive
                // intact.
                _item.CurGongLiBir = _cursor.getLong(_cursorIndexOfCurGongLiBir);
                _item.CurNongLiBir = _cursor.getLong(_cursorIndexOfCurNongLiBir);
                _item.GongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfGongLiBirRemindStatus);
                _item.GongLiBirRemind = _cursor.getInt(_cursorIndexOfGongLiBirRemind);
                _item.NongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfNongLiBirRemindStatus);
                _item.NongLiBirRemind = _cursor.getInt(_cursorIndexOfNongLiBirRemind);
                _item.UpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
                _item.UnknownTime = _cursor.getInt(_cursorIndexOfUnknownTime);
                _item.UnknownMinute = _cursor.getInt(_cursorIndexOfUnknownMinute);
                _item.TrueSolarTimeStatus = _cursor.getInt(_cursorIndexOfTrueSolarTimeStatus);
                if (_cursor.isNull(_cursorIndexOfImgPath)) {
                    _item.ImgPath = null;
                } else {
                    _item.ImgPath = _cursor.getString(_cursorIndexOfImgPath);
                }
                if (_cursor.isNull(_cursorIndexOfImgPathTime)) {
                    _item.ImgPathTime = null;
                } else {
                    _item.ImgPathTime = _cursor.getString(_cursorIndexOfImgPathTime);
                }
                if (_cursor.isNull(_cursorIndexOfShowGongLiStr)) {
                    _item.ShowGongLiStr = null;
                } else {
                    _item.ShowGongLiStr = _cursor.getString(_cursorIndexOfShowGongLiStr);
                }
                _result.add(_item);
            }
            // The list may be empty but is never null.
            return _result;
        } finally {
            // Close and release happen even if a column lookup threw, so the pooled statement is
            // not lost.
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up one record by AppId; only the first row is mapped, so if several rows shared an
    // AppId the rest would be ignored.
    @Override
    public EightWord getById(final String AppId) {
        final String _sql = "SELECT * FROM eight_word WHERE AppId=?";
        // Pooled statement with room for 1 argument, given back in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null AppId binds NULL, which matches no row, so the method then returns null.
        if (AppId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, AppId);
        }
        // Throws on a thread bound to a suspending transaction before the cursor is opened.
        __db.assertNotSuspendingTransaction();
        // Runs the lookup directly against the database without a cursor copy or cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All 40 positions are resolved up front even though at most one row is read, because
            // the mapping below needs every column.
            final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FriendStatus");
            final int _cursorIndexOfSortLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "sortLetters");
            final int _cursorIndexOfLongLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "longLetters");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberId");
            final int _cursorIndexOfUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "UserString");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AddTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdateTime");
            final int _cursorIndexOfGongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiUserString");
            final int _cursorIndexOfNongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiUserString");
            final int _cursorIndexOfGanZhi = CursorUtil.getColumnIndexOrThrow(_cursor, "GanZhi");
            final int _cursorIndexOfGroupLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupLogo");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
            final int _cursorIndexOfBirthplace = CursorUtil.getColumnIndexOrThrow(_cursor, "Birthplace");
            final int _cursorIndexOfXiYong = CursorUtil.getColumnIndexOrThrow(_cursor, "XiYong");
            final int _cursorIndexOfPlaceOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceOfResidence");
            final int _cursorIndexOfMarriageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MarriageStatus");
            final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "Education");
            final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "Profession");
            final int _cursorIndexOfEconomy = CursorUtil.getColumnIndexOrThrow(_cursor, "Economy");
            final int _cursorIndexOfRizhu = CursorUtil.getColumnIndexOrThrow(_cursor, "Rizhu");
            final int _cursorIndexOfGeJu = CursorUtil.getColumnIndexOrThrow(_cursor, "GeJu");
            final int _cursorIndexOfCurGongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurGongLiBir");
            final int _cursorIndexOfCurNongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurNongLiBir");
            final int _cursorIndexOfGongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemindStatus");
            final int _cursorIndexOfGongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemind");
            final int _cursorIndexOfNongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemindStatus");
            final int _cursorIndexOfNongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemind");
            final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UpStatus");
            final int _cursorIndexOfUnknownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownTime");
            final int _cursorIndexOfUnknownMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownMinute");
            final int _cursorIndexOfTrueSolarTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TrueSolarTimeStatus");
            final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPath");
            final int _cursorIndexOfImgPathTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPathTime");
            final int _cursorIndexOfShowGongLiStr = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowGongLiStr");
            // Declared final without a value so that each branch of the if below must assign it
            // exactly once.
            final EightWord _result;
            // moveToFirst returns false on an empty result; there is no loop, as a single row is
            // all this method maps.
            if (_cursor.moveToFirst()) {
                // The object is created only when a row exists, so a missing record leads to null
                // rather than an empty EightWord.
                _result = new EightWord();
                _result.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
                if (_cursor.isNull(_cursorIndexOfSortLetters)) {
                    _result.sortLetters = null;
                } else {
                    _result.sortLetters = _cursor.getString(_cursorIndexOfSortLetters);
                }
                if (_cursor.isNull(_cursorIndexOfLongLetters)) {
                    _result.longLetters = null;
                } else {
                    _result.longLetters = _cursor.getString(_cursorIndexOfLongLetters);
                }
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _result.AppId = null;
                } else {
                    _result.AppId = _cursor.getString(_cursorIndexOfAppId);
                }
                // Id comes back as an int regardless of how the row was found.
                _result.Id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                    _result.MemberId = null;
                } else {
                    _result.MemberId = _cursor.getString(_cursorIndexOfMemberId);
                }
                if (_cursor.isNull(_cursorIndexOfUserString)) {
                    _result.UserString = null;
                } else {
                    _result.UserString = _cursor.getString(_cursorIndexOfUserString);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.Name = null;
                } else {
                    _result.Name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _result.Note = null;
                } else {
                    _result.Note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfAddTime)) {
                    _result.AddTime = null;
                } else {
                    _result.AddTime = _cursor.getString(_cursorIndexOfAddTime);
                }
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _result.Type = null;
                } else {
                    _result.Type = _cursor.getString(_cursorIndexOfType);
                }
                _result.Source = _cursor.getInt(_cursorIndexOfSource);
                _result.LastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                if (_cursor.isNull(_cursorIndexOfGongLiUserString)) {
                    _result.GongLiUserString = null;
                } else {
                    _result.GongLiUserString = _cursor.getString(_cursorIndexOfGongLiUserString);
                }
                if (_cursor.isNull(_cursorIndexOfNongLiUserString)) {
                    _result.NongLiUserString = null;
                } else {
                    _result.NongLiUserString = _cursor.getString(_cursorIndexOfNongLiUserString);
                }
                if (_cursor.isNull(_cursorIndexOfGanZhi)) {
                    _result.GanZhi = null;
                } else {
                    _result.GanZhi = _cursor.getString(_cursorIndexOfGanZhi);
                }
                // GroupLogo is read as an int like in the list queries.
                _result.GroupLogo = _cursor.getInt(_cursorIndexOfGroupLogo);
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _result.GroupName = null;
                } else {
                    _result.GroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                if (_cursor.isNull(_cursorIndexOfBirthplace)) {
                    _result.Birthplace = null;
                } else {
                    _result.Birthplace = _cursor.getString(_cursorIndexOfBirthplace);
                }
                if (_cursor.isNull(_cursorIndexOfXiYong)) {
                    _result.XiYong = null;
                } else {
                    _result.XiYong = _cursor.getString(_cursorIndexOfXiYong);
                }
                if (_cursor.isNull(_cursorIndexOfPlaceOfResidence)) {
                    _result.PlaceOfResidence = null;
                } else {
                    _result.PlaceOfResidence = _cursor.getString(_cursorIndexOfPlaceOfResidence);
                }
                if (_cursor.isNull(_cursorIndexOfMarriageStatus)) {
                    _result.MarriageStatus = null;
                } else {
                    _result.MarriageStatus = _cursor.getString(_cursorIndexOfMarriageStatus);
                }
                if (_cursor.isNull(_cursorIndexOfEducation)) {
                    _result.Education = null;
                } else {
                    _result.Education = _cursor.getString(_cursorIndexOfEducation);
                }
                if (_cursor.isNull(_cursorIndexOfProfession)) {
                    _result.Profession = null;
                } else {
                    _result.Profession = _cursor.getString(_cursorIndexOfProfession);
                }
                if (_cursor.isNull(_cursorIndexOfEconomy)) {
                    _result.Economy = null;
                } else {
                    _result.Economy = _cursor.getString(_cursorIndexOfEconomy);
                }
                if (_cursor.isNull(_cursorIndexOfRizhu)) {
                    _result.Rizhu = null;
                } else {
                    _result.Rizhu = _cursor.getString(_cursorIndexOfRizhu);
                }
                if (_cursor.isNull(_cursorIndexOfGeJu)) {
                    _result.GeJu = null;
                } else {
                    _result.GeJu = _cursor.getString(_cursorIndexOfGeJu);
                }
                // Both long columns use getLong, matching how they were bound.
                _result.CurGongLiBir = _cursor.getLong(_cursorIndexOfCurGongLiBir);
                _result.CurNongLiBir = _cursor.getLong(_cursorIndexOfCurNongLiBir);
                _result.GongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfGongLiBirRemindStatus);
                _result.GongLiBirRemind = _cursor.getInt(_cursorIndexOfGongLiBirRemind);
                _result.NongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfNongLiBirRemindStatus);
                _result.NongLiBirRemind = _cursor.getInt(_cursorIndexOfNongLiBirRemind);
                _result.UpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
                _result.UnknownTime = _cursor.getInt(_cursorIndexOfUnknownTime);
                _result.UnknownMinute = _cursor.getInt(_cursorIndexOfUnknownMinute);
                _result.TrueSolarTimeStatus = _cursor.getInt(_cursorIndexOfTrueSolarTimeStatus);
                if (_cursor.isNull(_cursorIndexOfImgPath)) {
                    _result.ImgPath = null;
                } else {
                    _result.ImgPath = _cursor.getString(_cursorIndexOfImgPath);
                }
                if (_cursor.isNull(_cursorIndexOfImgPathTime)) {
                    _result.ImgPathTime = null;
                } else {
                    _result.ImgPathTime = _cursor.getString(_cursorIndexOfImgPathTime);
                }
                if (_cursor.isNull(_cursorIndexOfShowGongLiStr)) {
                    _result.ShowGongLiStr = null;
                } else {
                    _result.ShowGongLiStr = _cursor.getString(_cursorIndexOfShowGongLiStr);
                }
            } else {
                // No match gives null, so callers must test for null before using the result.
                _result = null;
            }
            return _result;
        } finally {
            // Cursor closed and statement released whether the row was found, missing or the
            // mapping threw.
            _cursor.close();
            _statement.release();
        }
    }

    // Fetches the records whose AppId appears in the array; the SQL is built per call because the
    // number of placeholders depends on the array length.
    @Override
    public List<EightWord> getByIds(final String[] AppIds) {
        // StringUtil supplies a fresh builder for the SQL text of this call.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM eight_word WHERE AppId IN (");
        // Reading length dereferences the array, so a null array fails here with
        // NullPointerException before any statement is taken from the pool.
        final int _inputSize = AppIds.length;
        // appendPlaceholders writes one ? per element separated by commas; with 3 ids the text
        // becomes SELECT * FROM eight_word WHERE AppId IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The finished SQL differs by array length, so each distinct length yields a different
        // statement text.
        final String _sql = _stringBuilder.toString();
        // The fixed part of the query has no placeholders, so the argument count equals the number
        // of ids; 3 ids give 0 + 3 = 3.
        final int _argCount = 0 + _inputSize;
        // The pooled statement is acquired with exactly the argument count computed above, so the
        // loop below can bind positions 1 to n.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the ids to positions 1 to n in array order; a null element binds NULL and matches
        // no row, and a duplicate id still returns its row once because IN only tests membership.
        for (String _item : AppIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Checked after binding, before the query runs, like the other blocking reads.
        __db.assertNotSuspendingTransaction();
        // Runs the built query directly, without copying the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The same 40 column lookups as the single-table queries, resolved once for all rows.
            final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FriendStatus");
            final int _cursorIndexOfSortLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "sortLetters");
            final int _cursorIndexOfLongLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "longLetters");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberId");
            final int _cursorIndexOfUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "UserString");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AddTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdateTime");
            final int _cursorIndexOfGongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiUserString");
            final int _cursorIndexOfNongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiUserString");
            final int _cursorIndexOfGanZhi = CursorUtil.getColumnIndexOrThrow(_cursor, "GanZhi");
            final int _cursorIndexOfGroupLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupLogo");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
            final int _cursorIndexOfBirthplace = CursorUtil.getColumnIndexOrThrow(_cursor, "Birthplace");
            final int _cursorIndexOfXiYong = CursorUtil.getColumnIndexOrThrow(_cursor, "XiYong");
            final int _cursorIndexOfPlaceOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceOfResidence");
            final int _cursorIndexOfMarriageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MarriageStatus");
            final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "Education");
            final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "Profession");
            final int _cursorIndexOfEconomy = CursorUtil.getColumnIndexOrThrow(_cursor, "Economy");
            final int _cursorIndexOfRizhu = CursorUtil.getColumnIndexOrThrow(_cursor, "Rizhu");
            final int _cursorIndexOfGeJu = CursorUtil.getColumnIndexOrThrow(_cursor, "GeJu");
            final int _cursorIndexOfCurGongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurGongLiBir");
            final int _cursorIndexOfCurNongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurNongLiBir");
            final int _cursorIndexOfGongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemindStatus");
            final int _cursorIndexOfGongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemind");
            final int _cursorIndexOfNongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemindStatus");
            final int _cursorIndexOfNongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemind");
            final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UpStatus");
            final int _cursorIndexOfUnknownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownTime");
            final int _cursorIndexOfUnknownMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownMinute");
            final int _cursorIndexOfTrueSolarTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TrueSolarTimeStatus");
            final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPath");
            final int _cursorIndexOfImgPathTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPathTime");
            final int _cursorIndexOfShowGongLiStr = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowGongLiStr");
            final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
            // The result follows the database's row order, not the order of the ids passed in, and
            // ids with no row simply produce no entry.
            while (_cursor.moveToNext()) {
                final EightWord _item_1;
                // A new object for each returned row.
                _item_1 = new EightWord();
                _item_1.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
                if (_cursor.isNull(_cursorIndexOfSortLetters)) {
                    _item_1.sortLetters = null;
                } else {
                    _item_1.sortLetters = _cursor.getString(_cursorIndexOfSortLetters);
                }
                if (_cursor.isNull(_cursorIndexOfLongLetters)) {
                    _item_1.longLetters = null;
                } else {
                    _item_1.longLetters = _cursor.getString(_cursorIndexOfLongLetters);
                }
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _item_1.AppId = null;
                } else {
                    _item_1.AppId = _cursor.getString(_cursorIndexOfAppId);
                }
                _item_1.Id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                    _item_1.MemberId = null;
                } else {
                    _item_1.MemberId = _cursor.getString(_cursorIndexOfMemberId);
                }
                if (_cursor.isNull(_cursorIndexOfUserString)) {
                    _item_1.UserString = null;
                } else {
                    _item_1.UserString = _cursor.getString(_cursorIndexOfUserString);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item_1.Name = null;
                } else {
                    _item_1.Name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _item_1.Note = null;
                } else {
                    _item_1.Note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfAddTime)) {
                    _item_1.AddTime = null;
                } else {
                    _item_1.AddTime = _cursor.getString(_cursorIndexOfAddTime);
                }
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item_1.Type = null;
                } else {
                    _item_1.Type = _cursor.getString(_cursorIndexOfType);
                }
                _item_1.Source = _cursor.getInt(_cursorIndexOfSource);
                _item_1.LastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                if (_cursor.isNull(_cursorIndexOfGongLiUserString)) {
                    _item_1.GongLiUserString = null;
                } else {
                    _item_1.GongLiUserString = _cursor.getString(_cursorIndexOfGongLiUserString);
                }
                if (_cursor.isNull(_cursorIndexOfNongLiUserString)) {
                    _item_1.NongLiUserString = null;
                } else {
                    _item_1.NongLiUserString = _cursor.getString(_cursorIndexOfNongLiUserString);
                }
                if (_cursor.isNull(_cursorIndexOfGanZhi)) {
                    _item_1.GanZhi = null;
                } else {
                    _item_1.GanZhi = _cursor.getString(_cursorIndexOfGanZhi);
                }
                _item_1.GroupLogo = _cursor.getInt(_cursorIndexOfGroupLogo);
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _item_1.GroupName = null;
                } else {
                    _item_1.GroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                if (_cursor.isNull(_cursorIndexOfBirthplace)) {
                    _item_1.Birthplace = null;
                } else {
                    _item_1.Birthplace = _cursor.getString(_cursorIndexOfBirthplace);
                }
                if (_cursor.isNull(_cursorIndexOfXiYong)) {
                    _item_1.XiYong = null;
                } else {
                    _item_1.XiYong = _cursor.getString(_cursorIndexOfXiYong);
                }
                if (_cursor.isNull(_cursorIndexOfPlaceOfResidence)) {
                    _item_1.PlaceOfResidence = null;
                } else {
                    _item_1.PlaceOfResidence = _cursor.getString(_cursorIndexOfPlaceOfResidence);
                }
                if (_cursor.isNull(_cursorIndexOfMarriageStatus)) {
                    _item_1.MarriageStatus = null;
                } else {
                    _item_1.MarriageStatus = _cursor.getString(_cursorIndexOfMarriageStatus);
                }
                if (_cursor.isNull(_cursorIndexOfEducation)) {
                    _item_1.Education = null;
                } else {
                    _item_1.Education = _cursor.getString(_cursorIndexOfEducation);
                }
                if (_cursor.isNull(_cursorIndexOfProfession)) {
                    _item_1.Profession = null;
                } else {
                    _item_1.Profession = _cursor.getString(_cursorIndexOfProfession);
                }
                if (_cursor.isNull(_cursorIndexOfEconomy)) {
                    _item_1.Economy = null;
                } else {
                    _item_1.Economy = _cursor.getString(_cursorIndexOfEconomy);
                }
                if (_cursor.isNull(_cursorIndexOfRizhu)) {
                    _item_1.Rizhu = null;
                } else {
                    _item_1.Rizhu = _cursor.getString(_cursorIndexOfRizhu);
                }
                if (_cursor.isNull(_cursorIndexOfGeJu)) {
                    _item_1.GeJu = null;
                } else {
                    _item_1.GeJu = _cursor.getString(_cursorIndexOfGeJu);
                }
                _item_1.CurGongLiBir = _cursor.getLong(_cursorIndexOfCurGongLiBir);
                _item_1.CurNongLiBir = _cursor.getLong(_cursorIndexOfCurNongLiBir);
                _item_1.GongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfGongLiBirRemindStatus);
                _item_1.GongLiBirRemind = _cursor.getInt(_cursorIndexOfGongLiBirRemind);
                _item_1.NongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfNongLiBirRemindStatus);
                _item_1.NongLiBirRemind = _cursor.getInt(_cursorIndexOfNongLiBirRemind);
                _item_1.UpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
                _item_1.UnknownTime = _cursor.getInt(_cursorIndexOfUnknownTime);
                _item_1.UnknownMinute = _cursor.getInt(_cursorIndexOfUnknownMinute);
                _item_1.TrueSolarTimeStatus = _cursor.getInt(_cursorIndexOfTrueSolarTimeStatus);
                if (_cursor.isNull(_cursorIndexOfImgPath)) {
                    _item_1.ImgPath = null;
                } else {
                    _item_1.ImgPath = _cursor.getString(_cursorIndexOfImgPath);
                }
                if (_cursor.isNull(_cursorIndexOfImgPathTime)) {
                    _item_1.ImgPathTime = null;
                } else {
                    _item_1.ImgPathTime = _cursor.getString(_cursorIndexOfImgPathTime);
                }
                if (_cursor.isNull(_cursorIndexOfShowGongLiStr)) {
                    _item_1.ShowGongLiStr = null;
                } else {
                    _item_1.ShowGongLiStr = _cursor.getString(_cursorIndexOfShowGongLiStr);
                }
                // Each mapped row joins the list; 5 ids of which 2 exist give a list of 2.
                _result.add(_item_1);
            }
            // Returned list may be empty, never null.
            return _result;
        } finally {
            // Cursor closed and pooled statement released in finally, as in the fixed-text
            // queries.
            _cursor.close();
            _statement.release();
        }
    }

  // Finds a member's record by UserString; both conditions must hold, and if several rows match
  // only the first is returned.
  @Override
  public EightWord getByUserString(final String userString, final String memberId) {
    // The placeholders appear in the order UserString then MemberId, which fixes the bind
    // positions below.
    final String _sql = "SELECT * FROM eight_word WHERE UserString=? and MemberId=?";
    // Pooled statement acquired with room for 2 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userString);
    }
    // Position 2 is the member id, matching the second ? in the SQL; swapping the two binds would
    // compare UserString against the member id.
    _argIndex = 2;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    // Throws here on a thread bound to a suspending transaction, before querying.
    __db.assertNotSuspendingTransaction();
    // Runs the two-condition query without a cursor copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All columns are resolved up front, as the single-row mapping below needs every one.
      final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FriendStatus");
      final int _cursorIndexOfSortLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "sortLetters");
      final int _cursorIndexOfLongLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "longLetters");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberId");
      final int _cursorIndexOfUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "UserString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AddTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdateTime");
      final int _cursorIndexOfGongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiUserString");
      final int _cursorIndexOfNongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiUserString");
      final int _cursorIndexOfGanZhi = CursorUtil.getColumnIndexOrThrow(_cursor, "GanZhi");
      final int _cursorIndexOfGroupLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupLogo");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfBirthplace = CursorUtil.getColumnIndexOrThrow(_cursor, "Birthplace");
      final int _cursorIndexOfXiYong = CursorUtil.getColumnIndexOrThrow(_cursor, "XiYong");
      final int _cursorIndexOfPlaceOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceOfResidence");
      final int _cursorIndexOfMarriageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MarriageStatus");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "Education");
      final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "Profession");
      final int _cursorIndexOfEconomy = CursorUtil.getColumnIndexOrThrow(_cursor, "Economy");
      final int _cursorIndexOfRizhu = CursorUtil.getColumnIndexOrThrow(_cursor, "Rizhu");
      final int _cursorIndexOfGeJu = CursorUtil.getColumnIndexOrThrow(_cursor, "GeJu");
      final int _cursorIndexOfCurGongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurGongLiBir");
      final int _cursorIndexOfCurNongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurNongLiBir");
      final int _cursorIndexOfGongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemindStatus");
      final int _cursorIndexOfGongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemind");
      final int _cursorIndexOfNongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemindStatus");
      final int _cursorIndexOfNongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemind");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UpStatus");
      final int _cursorIndexOfUnknownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownTime");
      final int _cursorIndexOfUnknownMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownMinute");
      final int _cursorIndexOfTrueSolarTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TrueSolarTimeStatus");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPath");
      final int _cursorIndexOfImgPathTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPathTime");
      final int _cursorIndexOfShowGongLiStr = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowGongLiStr");
      final EightWord _result;
      if(_cursor.moveToFirst()) {
        // The object is created only when a matching row exists.
        _result = new EightWord();
        _result.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        if (_cursor.isNull(_cursorIndexOfSortLetters)) {
          _result.sortLetters = null;
        } else {
          _result.sortLetters = _cursor.getString(_cursorIndexOfSortLetters);
        }
        if (_cursor.isNull(_cursorIndexOfLongLetters)) {
          _result.longLetters = null;
        } else {
          _result.longLetters = _cursor.getString(_cursorIndexOfLongLetters);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _result.AppId = null;
        } else {
          _result.AppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.Id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _result.MemberId = null;
        } else {
          _result.MemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        // UserString is read back from the row; it equals the argument that selected the row
        // unless the stored value is NULL, which this query cannot match.
        if (_cursor.isNull(_cursorIndexOfUserString)) {
          _result.UserString = null;
        } else {
          _result.UserString = _cursor.getString(_cursorIndexOfUserString);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.Name = null;
        } else {
          _result.Name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _result.Note = null;
        } else {
          _result.Note = _cursor.getString(_cursorIndexOfNote);
        }
        if (_cursor.isNull(_cursorIndexOfAddTime)) {
          _result.AddTime = null;
        } else {
          _result.AddTime = _cursor.getString(_cursorIndexOfAddTime);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.Type = null;
        } else {
          _result.Type = _cursor.getString(_cursorIndexOfType);
        }
        _result.Source = _cursor.getInt(_cursorIndexOfSource);
        _result.LastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        if (_cursor.isNull(_cursorIndexOfGongLiUserString)) {
          _result.GongLiUserString = null;
        } else {
          _result.GongLiUserString = _cursor.getString(_cursorIndexOfGongLiUserString);
        }
        if (_cursor.isNull(_cursorIndexOfNongLiUserString)) {
          _result.NongLiUserString = null;
        } else {
          _result.NongLiUserString = _cursor.getString(_cursorIndexOfNongLiUserString);
        }
        if (_cursor.isNull(_cursorIndexOfGanZhi)) {
          _result.GanZhi = null;
        } else {
          _result.GanZhi = _cursor.getString(_cursorIndexOfGanZhi);
        }
        _result.GroupLogo = _cursor.getInt(_cursorIndexOfGroupLogo);
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _result.GroupName = null;
        } else {
          _result.GroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        if (_cursor.isNull(_cursorIndexOfBirthplace)) {
          _result.Birthplace = null;
        } else {
          _result.Birthplace = _cursor.getString(_cursorIndexOfBirthplace);
        }
        if (_cursor.isNull(_cursorIndexOfXiYong)) {
          _result.XiYong = null;
        } else {
          _result.XiYong = _cursor.getString(_cursorIndexOfXiYong);
        }
        if (_cursor.isNull(_cursorIndexOfPlaceOfResidence)) {
          _result.PlaceOfResidence = null;
        } else {
          _result.PlaceOfResidence = _cursor.getString(_cursorIndexOfPlaceOfResidence);
        }
        if (_cursor.isNull(_cursorIndexOfMarriageStatus)) {
          _result.MarriageStatus = null;
        } else {
          _result.MarriageStatus = _cursor.getString(_cursorIndexOfMarriageStatus);
        }
        if (_cursor.isNull(_cursorIndexOfEducation)) {
          _result.Education = null;
        } else {
          _result.Education = _cursor.getString(_cursorIndexOfEducation);
        }
        if (_cursor.isNull(_cursorIndexOfProfession)) {
          _result.Profession = null;
        } else {
          _result.Profession = _cursor.getString(_cursorIndexOfProfession);
        }
        if (_cursor.isNull(_cursorIndexOfEconomy)) {
          _result.Economy = null;
        } else {
          _result.Economy = _cursor.getString(_cursorIndexOfEconomy);
        }
        if (_cursor.isNull(_cursorIndexOfRizhu)) {
          _result.Rizhu = null;
        } else {
          _result.Rizhu = _cursor.getString(_cursorIndexOfRizhu);
        }
        if (_cursor.isNull(_cursorIndexOfGeJu)) {
          _result.GeJu = null;
        } else {
          _result.GeJu = _cursor.getString(_cursorIndexOfGeJu);
        }
        _result.CurGongLiBir = _cursor.getLong(_cursorIndexOfCurGongLiBir);
        _result.CurNongLiBir = _cursor.getLong(_cursorIndexOfCurNongLiBir);
        _result.GongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfGongLiBirRemindStatus);
        _result.GongLiBirRemind = _cursor.getInt(_cursorIndexOfGongLiBirRemind);
        _result.NongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfNongLiBirRemindStatus);
        _result.NongLiBirRemind = _cursor.getInt(_cursorIndexOfNongLiBirRemind);
        _result.UpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _result.UnknownTime = _cursor.getInt(_cursorIndexOfUnknownTime);
        _result.UnknownMinute = _cursor.getInt(_cursorIndexOfUnknownMinute);
        _result.TrueSolarTimeStatus = _cursor.getInt(_cursorIndexOfTrueSolarTimeStatus);
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _result.ImgPath = null;
        } else {
          _result.ImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        if (_cursor.isNull(_cursorIndexOfImgPathTime)) {
          _result.ImgPathTime = null;
        } else {
          _result.ImgPathTime = _cursor.getString(_cursorIndexOfImgPathTime);
        }
        if (_cursor.isNull(_cursorIndexOfShowGongLiStr)) {
          _result.ShowGongLiStr = null;
        } else {
          _result.ShowGongLiStr = _cursor.getString(_cursorIndexOfShowGongLiStr);
        }
      } else {
        // No row for this UserString and member gives null, so the caller must check for null.
        _result = null;
      }
      // Returned from inside try; the finally below still runs.
      return _result;
    } finally {
      // Cursor closed and statement released in finally, as in the other single-row lookups.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable that reads the record with this AppId when subscribed and again whenever
  // the eight_word table changes, instead of reading once.
  @Override
  public Flowable<EightWord> getByIdFlowable(final String appid) {
    final String _sql = "SELECT * FROM eight_word WHERE AppId=?";
    // The pooled statement taken here is held for the life of the Flowable rather than released
    // after one read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, outside the Callable; every re-run of the query reuses this bound statement, so
    // the AppId cannot change between emissions.
    if (appid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appid);
    }
    // createFlowable watches the tables named in the array, here only eight_word, and re-runs call
    // on each change; false means the read is not wrapped in a transaction. A write to any row of
    // the table, not only this AppId, triggers a new read.
    return RxRoom.createFlowable(__db, false, new String[]{"eight_word"}, new Callable<EightWord>() {
      @Override
      public EightWord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up again on every run, since each run opens a new cursor.
          final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FriendStatus");
          final int _cursorIndexOfSortLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "sortLetters");
          final int _cursorIndexOfLongLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "longLetters");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberId");
          final int _cursorIndexOfUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "UserString");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AddTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdateTime");
          final int _cursorIndexOfGongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiUserString");
          final int _cursorIndexOfNongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiUserString");
          final int _cursorIndexOfGanZhi = CursorUtil.getColumnIndexOrThrow(_cursor, "GanZhi");
          final int _cursorIndexOfGroupLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupLogo");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
          final int _cursorIndexOfBirthplace = CursorUtil.getColumnIndexOrThrow(_cursor, "Birthplace");
          final int _cursorIndexOfXiYong = CursorUtil.getColumnIndexOrThrow(_cursor, "XiYong");
          final int _cursorIndexOfPlaceOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceOfResidence");
          final int _cursorIndexOfMarriageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MarriageStatus");
          final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "Education");
          final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "Profession");
          final int _cursorIndexOfEconomy = CursorUtil.getColumnIndexOrThrow(_cursor, "Economy");
          final int _cursorIndexOfRizhu = CursorUtil.getColumnIndexOrThrow(_cursor, "Rizhu");
          final int _cursorIndexOfGeJu = CursorUtil.getColumnIndexOrThrow(_cursor, "GeJu");
          final int _cursorIndexOfCurGongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurGongLiBir");
          final int _cursorIndexOfCurNongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurNongLiBir");
          final int _cursorIndexOfGongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemindStatus");
          final int _cursorIndexOfGongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemind");
          final int _cursorIndexOfNongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemindStatus");
          final int _cursorIndexOfNongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemind");
          final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UpStatus");
          final int _cursorIndexOfUnknownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownTime");
          final int _cursorIndexOfUnknownMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownMinute");
          final int _cursorIndexOfTrueSolarTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TrueSolarTimeStatus");
          final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPath");
          final int _cursorIndexOfImgPathTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPathTime");
          final int _cursorIndexOfShowGongLiStr = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowGongLiStr");
          final EightWord _result;
          if(_cursor.moveToFirst()) {
            // A row found on this run produces a new object; subscribers receive a fresh instance
            // after each table change.
            _result = new EightWord();
            _result.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
            if (_cursor.isNull(_cursorIndexOfSortLetters)) {
              _result.sortLetters = null;
            } else {
              _result.sortLetters = _cursor.getString(_cursorIndexOfSortLetters);
            }
            if (_cursor.isNull(_cursorIndexOfLongLetters)) {
              _result.longLetters = null;
            } else {
              _result.longLetters = _cursor.getString(_cursorIndexOfLongLetters);
            }
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _result.AppId = null;
            } else {
              _result.AppId = _cursor.getString(_cursorIndexOfAppId);
            }
            // Id is read with getInt, as in the blocking lookups.
            _result.Id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _result.MemberId = null;
            } else {
              _result.MemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            if (_cursor.isNull(_cursorIndexOfUserString)) {
              _result.UserString = null;
            } else {
              _result.UserString = _cursor.getString(_cursorIndexOfUserString);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.Name = null;
            } else {
              _result.Name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _result.Note = null;
            } else {
              _result.Note = _cursor.getString(_cursorIndexOfNote);
            }
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _result.AddTime = null;
            } else {
              _result.AddTime = _cursor.getString(_cursorIndexOfAddTime);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _result.Type = null;
            } else {
              _result.Type = _cursor.getString(_cursorIndexOfType);
            }
            _result.Source = _cursor.getInt(_cursorIndexOfSource);
            _result.LastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            if (_cursor.isNull(_cursorIndexOfGongLiUserString)) {
              _result.GongLiUserString = null;
            } else {
              _result.GongLiUserString = _cursor.getString(_cursorIndexOfGongLiUserString);
            }
            if (_cursor.isNull(_cursorIndexOfNongLiUserString)) {
              _result.NongLiUserString = null;
            } else {
              _result.NongLiUserString = _cursor.getString(_cursorIndexOfNongLiUserString);
            }
            if (_cursor.isNull(_cursorIndexOfGanZhi)) {
              _result.GanZhi = null;
            } else {
              _result.GanZhi = _cursor.getString(_cursorIndexOfGanZhi);
            }
            _result.GroupLogo = _cursor.getInt(_cursorIndexOfGroupLogo);
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _result.GroupName = null;
            } else {
              _result.GroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            if (_cursor.isNull(_cursorIndexOfBirthplace)) {
              _result.Birthplace = null;
            } else {
              _result.Birthplace = _cursor.getString(_cursorIndexOfBirthplace);
            }
            if (_cursor.isNull(_cursorIndexOfXiYong)) {
              _result.XiYong = null;
            } else {
              _result.XiYong = _cursor.getString(_cursorIndexOfXiYong);
            }
            if (_cursor.isNull(_cursorIndexOfPlaceOfResidence)) {
              _result.PlaceOfResidence = null;
            } else {
              _result.PlaceOfResidence = _cursor.getString(_cursorIndexOfPlaceOfResidence);
            }
            if (_cursor.isNull(_cursorIndexOfMarriageStatus)) {
              _result.MarriageStatus = null;
            } else {
              _result.MarriageStatus = _cursor.getString(_cursorIndexOfMarriageStatus);
            }
            if (_cursor.isNull(_cursorIndexOfEducation)) {
              _result.Education = null;
            } else {
              _result.Education = _cursor.getString(_cursorIndexOfEducation);
            }
            if (_cursor.isNull(_cursorIndexOfProfession)) {
              _result.Profession = null;
            } else {
              _result.Profession = _cursor.getString(_cursorIndexOfProfession);
            }
            if (_cursor.isNull(_cursorIndexOfEconomy)) {
              _result.Economy = null;
            } else {
              _result.Economy = _cursor.getString(_cursorIndexOfEconomy);
            }
            if (_cursor.isNull(_cursorIndexOfRizhu)) {
              _result.Rizhu = null;
            } else {
              _result.Rizhu = _cursor.getString(_cursorIndexOfRizhu);
            }
            if (_cursor.isNull(_cursorIndexOfGeJu)) {
              _result.GeJu = null;
            } else {
              _result.GeJu = _cursor.getString(_cursorIndexOfGeJu);
            }
            _result.CurGongLiBir = _cursor.getLong(_cursorIndexOfCurGongLiBir);
            _result.CurNongLiBir = _cursor.getLong(_cursorIndexOfCurNongLiBir);
            _result.GongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfGongLiBirRemindStatus);
            _result.GongLiBirRemind = _cursor.getInt(_cursorIndexOfGongLiBirRemind);
            _result.NongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfNongLiBirRemindStatus);
            _result.NongLiBirRemind = _cursor.getInt(_cursorIndexOfNongLiBirRemind);
            _result.UpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
            _result.UnknownTime = _cursor.getInt(_cursorIndexOfUnknownTime);
            _result.UnknownMinute = _cursor.getInt(_cursorIndexOfUnknownMinute);
            _result.TrueSolarTimeStatus = _cursor.getInt(_cursorIndexOfTrueSolarTimeStatus);
            if (_cursor.isNull(_cursorIndexOfImgPath)) {
              _result.ImgPath = null;
            } else {
              _result.ImgPath = _cursor.getString(_cursorIndexOfImgPath);
            }
            if (_cursor.isNull(_cursorIndexOfImgPathTime)) {
              _result.ImgPathTime = null;
            } else {
              _result.ImgPathTime = _cursor.getString(_cursorIndexOfImgPathTime);
            }
            if (_cursor.isNull(_cursorIndexOfShowGongLiStr)) {
              _result.ShowGongLiStr = null;
            } else {
              _result.ShowGongLiStr = _cursor.getString(_cursorIndexOfShowGongLiStr);
            }
          } else {
            _result = null;
          }
          // When no row matches, call returns null, and RxRoom treats that as no value for this
          // run rather than emitting null, so subscribers see nothing until the row exists.
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next run and is
          // released in finalize.
          _cursor.close();
        }
      }

      // finalize runs at a time chosen by the garbage collector after this Callable becomes
      // unreachable, that is after the Flowable built on it is dropped; only then does the pooled
      // statement go back to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Finds the member's records whose sort letters, name or note contain the given keyword,
     * mapping each returned row onto an EightWord.
     */
    @Override
    public List<EightWord> search(final String key, final String myId) {
        // The pattern '%' || ? || '%' wraps the key in wildcards, so key "li" becomes "%li%" and
        // matches the text anywhere in sortLetters, Name or Note, with SQLite's LIKE ignoring case
        // for ASCII letters by default. The bracketed OR group is joined to the MemberId test by
        // AND, so only that member's rows can match.
        final String _sql = "SELECT * FROM eight_word WHERE  MemberId=? And (sortLetters LIKE '%' || ? || '%' OR  Name LIKE '%' || ? || '%'  OR Note LIKE '%' || ? || '%') ";
        // Four arguments: position 1 for the member and positions 2 to 4 for the three copies of
        // the key, one per LIKE.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // myId goes first, although it is the method's second parameter, because the MemberId test
        // comes first in the SQL; a null myId binds NULL and no row matches.
        if (myId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, myId);
        }
        _argIndex = 2;
        // The key is bound three times, once for each LIKE; a null key makes each concatenation
        // NULL, so no LIKE is true and the search returns an empty list.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 3;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 4;
        // Position 4 completes the three LIKE bindings; an empty key gives the pattern "%%", which
        // matches any non-NULL text, so every row of the member with a non-NULL sortLetters, Name
        // or Note is returned.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // Throws on a thread bound to a suspending transaction before the search runs.
        __db.assertNotSuspendingTransaction();
        // Runs the search without copying the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The full set of 40 columns is resolved, so search results carry complete records,
            // not just the searched fields.
            final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FriendStatus");
            final int _cursorIndexOfSortLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "sortLetters");
            final int _cursorIndexOfLongLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "longLetters");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberId");
            final int _cursorIndexOfUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "UserString");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AddTime");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdateTime");
            final int _cursorIndexOfGongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiUserString");
            final int _cursorIndexOfNongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiUserString");
            final int _cursorIndexOfGanZhi = CursorUtil.getColumnIndexOrThrow(_cursor, "GanZhi");
            final int _cursorIndexOfGroupLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupLogo");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
            final int _cursorIndexOfBirthplace = CursorUtil.getColumnIndexOrThrow(_cursor, "Birthplace");
            final int _cursorIndexOfXiYong = CursorUtil.getColumnIndexOrThrow(_cursor, "XiYong");
            final int _cursorIndexOfPlaceOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceOfResidence");
            final int _cursorIndexOfMarriageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MarriageStatus");
            final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "Education");
            final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "Profession");
            final int _cursorIndexOfEconomy = CursorUtil.getColumnIndexOrThrow(_cursor, "Economy");
            final int _cursorIndexOfRizhu = CursorUtil.getColumnIndexOrThrow(_cursor, "Rizhu");
            final int _cursorIndexOfGeJu = CursorUtil.getColumnIndexOrThrow(_cursor, "GeJu");
            final int _cursorIndexOfCurGongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurGongLiBir");
            final int _cursorIndexOfCurNongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurNongLiBir");
            final int _cursorIndexOfGongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemindStatus");
            final int _cursorIndexOfGongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemind");
            final int _cursorIndexOfNongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemindStatus");
            final int _cursorIndexOfNongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemind");
            final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UpStatus");
            final int _cursorIndexOfUnknownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownTime");
            final int _cursorIndexOfUnknownMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownMinute");
            final int _cursorIndexOfTrueSolarTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TrueSolarTimeStatus");
            final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPath");
            final int _cursorIndexOfImgPathTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPathTime");
            final int _cursorIndexOfShowGongLiStr = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowGongLiStr");
            final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
            // One object per matching row; a row that matches in two of the fields still appears
            // once, since the OR is evaluated per row.
            while (_cursor.moveToNext()) {
                final EightWord _item;
                _item = new EightWord();
                _item.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
                if (_cursor.isNull(_cursorIndexOfSortLetters)) {
                    _item.sortLetters = null;
                } else {
                    _item.sortLetters = _cursor.getString(_cursorIndexOfSortLetters);
                }
                if (_cursor.isNull(_cursorIndexOfLongLetters)) {
                    _item.longLetters = null;
                } else {
                    _item.longLetters = _cursor.getString(_cursorIndexOfLongLetters);
                }
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _item.AppId = null;
                } else {
                    _item.AppId = _cursor.getString(_cursorIndexOfAppId);
                }
                _item.Id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                    _item.MemberId = null;
                } else {
                    _item.MemberId = _cursor.getString(_cursorIndexOfMemberId);
                }
                if (_cursor.isNull(_cursorIndexOfUserString)) {
                    _item.UserString = null;
                } else {
                    _item.UserString = _cursor.getString(_cursorIndexOfUserString);
                }
                // Name is among the searched columns; a row whose Name is NULL can still match
                // through sortLetters or Note.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.Name = null;
                } else {
                    _item.Name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _item.Note = null;
                } else {
                    _item.Note = _cursor.getString(_cursorIndexOfNote);
                }
                if (_cursor.isNull(_cursorIndexOfAddTime)) {
                    _item.AddTime = null;
                } else {
                    _item.AddTime = _cursor.getString(_cursorIndexOfAddTime);
                }
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item.Type = null;
                } else {
                    _item.Type = _cursor.getString(_cursorIndexOfType);
                }
                _item.Source = _cursor.getInt(_cursorIndexOfSource);
                _item.LastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                if (_cursor.isNull(_cursorIndexOfGongLiUserString)) {
                    _item.GongLiUserString = null;
                } else {
                    _item.GongLiUserString = _cursor.getString(_cursorIndexOfGongLiUserString);
                }
                if (_cursor.isNull(_cursorIndexOfNongLiUserString)) {
                    _item.NongLiUserString = null;
                } else {
                    _item.NongLiUserString = _cursor.getString(_cursorIndexOfNongLiUserString);
                }
                if (_cursor.isNull(_cursorIndexOfGanZhi)) {
                    _item.GanZhi = null;
                } else {
                    _item.GanZhi = _cursor.getString(_cursorIndexOfGanZhi);
                }
                _item.GroupLogo = _cursor.getInt(_cursorIndexOfGroupLogo);
                if (_cursor.isNull(_cursorIndexOfGroupName)) {
                    _item.GroupName = null;
                } else {
                    _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
                }
                if (_cursor.isNull(_cursorIndexOfBirthplace)) {
                    _item.Birthplace = null;
                } else {
                    _item.Birthplace = _cursor.getString(_cursorIndexOfBirthplace);
                }
                if (_cursor.isNull(_cursorIndexOfXiYong)) {
                    _item.XiYong = null;
                } else {
                    _item.XiYong = _cursor.getString(_cursorIndexOfXiYong);
                }
                if (_cursor.isNull(_cursorIndexOfPlaceOfResidence)) {
                    _item.PlaceOfResidence = null;
                } else {
                    _item.PlaceOfResidence = _cursor.getString(_cursorIndexOfPlaceOfResidence);
                }
                if (_cursor.isNull(_cursorIndexOfMarriageStatus)) {
                    _item.MarriageStatus = null;
                } else {
                    _item.MarriageStatus = _cursor.getString(_cursorIndexOfMarriageStatus);
                }
                if (_cursor.isNull(_cursorIndexOfEducation)) {
                    _item.Education = null;
                } else {
                    _item.Education = _cursor.getString(_cursorIndexOfEducation);
                }
                if (_cursor.isNull(_cursorIndexOfProfession)) {
                    _item.Profession = null;
                } else {
                    _item.Profession = _cursor.getString(_cursorIndexOfProfession);
                }
                if (_cursor.isNull(_cursorIndexOfEconomy)) {
                    _item.Economy = null;
                } else {
                    _item.Economy = _cursor.getString(_cursorIndexOfEconomy);
                }
                if (_cursor.isNull(_cursorIndexOfRizhu)) {
                    _item.Rizhu = null;
                } else {
                    _item.Rizhu = _cursor.getString(_cursorIndexOfRizhu);
                }
                if (_cursor.isNull(_cursorIndexOfGeJu)) {
                    _item.GeJu = null;
                } else {
                    _item.GeJu = _cursor.getString(_cursorIndexOfGeJu);
                }
                _item.CurGongLiBir = _cursor.getLong(_cursorIndexOfCurGongLiBir);
                _item.CurNongLiBir = _cursor.getLong(_cursorIndexOfCurNongLiBir);
                _item.GongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfGongLiBirRemindStatus);
                _item.GongLiBirRemind = _cursor.getInt(_cursorIndexOfGongLiBirRemind);
                _item.NongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfNongLiBirRemindStatus);
                _item.NongLiBirRemind = _cursor.getInt(_cursorIndexOfNongLiBirRemind);
                _item.UpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
                _item.UnknownTime = _cursor.getInt(_cursorIndexOfUnknownTime);
                _item.UnknownMinute = _cursor.getInt(_cursorIndexOfUnknownMinute);
                _item.TrueSolarTimeStatus = _cursor.getInt(_cursorIndexOfTrueSolarTimeStatus);
                if (_cursor.isNull(_cursorIndexOfImgPath)) {
                    _item.ImgPath = null;
                } else {
                    _item.ImgPath = _cursor.getString(_cursorIndexOfImgPath);
                }
                if (_cursor.isNull(_cursorIndexOfImgPathTime)) {
                    _item.ImgPathTime = null;
                } else {
                    _item.ImgPathTime = _cursor.getString(_cursorIndexOfImgPathTime);
                }
                if (_cursor.isNull(_cursorIndexOfShowGongLiStr)) {
                    _item.ShowGongLiStr = null;
                } else {
                    _item.ShowGongLiStr = _cursor.getString(_cursorIndexOfShowGongLiStr);
                }
                _result.add(_item);
            }
            // Results come in SQLite's order, as the search has no ORDER BY.
            return _result;
        } finally {
            // Cursor closed and statement released in finally.
            _cursor.close();
            _statement.release();
        }
    }

  // Returns one member's rows sorted ascending by CurGongLiBir, the default direction when ORDER
  // BY names neither ASC nor DESC.
  @Override
  public List<EightWord> getByGongLi(final String MemberId) {
    // Example: stored values 305, 112 and 1201 come back in the order 112, 305, 1201; rows where
    // the column is NULL sort first in SQLite.
    final String _sql = "SELECT *  FROM eight_word WHERE MemberId =? ORDER BY CurGongLiBir";
    // Pooled statement with room for 1 argument, released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (MemberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MemberId);
    }
    // Throws on a thread bound to a suspending transaction before querying.
    __db.assertNotSuspendingTransaction();
    // Runs the sorted query without a cursor copy; the sorting happens in SQLite, not in Java.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same 40 lookups as the other list queries, done once before the loop.
      final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FriendStatus");
      final int _cursorIndexOfSortLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "sortLetters");
      final int _cursorIndexOfLongLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "longLetters");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberId");
      final int _cursorIndexOfUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "UserString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AddTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdateTime");
      final int _cursorIndexOfGongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiUserString");
      final int _cursorIndexOfNongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiUserString");
      final int _cursorIndexOfGanZhi = CursorUtil.getColumnIndexOrThrow(_cursor, "GanZhi");
      final int _cursorIndexOfGroupLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupLogo");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfBirthplace = CursorUtil.getColumnIndexOrThrow(_cursor, "Birthplace");
      final int _cursorIndexOfXiYong = CursorUtil.getColumnIndexOrThrow(_cursor, "XiYong");
      final int _cursorIndexOfPlaceOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceOfResidence");
      final int _cursorIndexOfMarriageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MarriageStatus");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "Education");
      final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "Profession");
      final int _cursorIndexOfEconomy = CursorUtil.getColumnIndexOrThrow(_cursor, "Economy");
      final int _cursorIndexOfRizhu = CursorUtil.getColumnIndexOrThrow(_cursor, "Rizhu");
      final int _cursorIndexOfGeJu = CursorUtil.getColumnIndexOrThrow(_cursor, "GeJu");
      final int _cursorIndexOfCurGongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurGongLiBir");
      final int _cursorIndexOfCurNongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurNongLiBir");
      final int _cursorIndexOfGongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemindStatus");
      final int _cursorIndexOfGongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemind");
      final int _cursorIndexOfNongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemindStatus");
      final int _cursorIndexOfNongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemind");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UpStatus");
      final int _cursorIndexOfUnknownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownTime");
      final int _cursorIndexOfUnknownMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownMinute");
      final int _cursorIndexOfTrueSolarTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TrueSolarTimeStatus");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPath");
      final int _cursorIndexOfImgPathTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPathTime");
      final int _cursorIndexOfShowGongLiStr = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowGongLiStr");
      // Sized from the cursor's row count, so the list does not grow while filling.
      final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
      // Rows arrive already sorted, so appending them in loop order keeps the ascending
      // CurGongLiBir order in the list.
      while(_cursor.moveToNext()) {
        final EightWord _item;
        _item = new EightWord();
        _item.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        if (_cursor.isNull(_cursorIndexOfSortLetters)) {
          _item.sortLetters = null;
        } else {
          _item.sortLetters = _cursor.getString(_cursorIndexOfSortLetters);
        }
        if (_cursor.isNull(_cursorIndexOfLongLetters)) {
          _item.longLetters = null;
        } else {
          _item.longLetters = _cursor.getString(_cursorIndexOfLongLetters);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.AppId = null;
        } else {
          _item.AppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _item.MemberId = null;
        } else {
          _item.MemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        if (_cursor.isNull(_cursorIndexOfUserString)) {
          _item.UserString = null;
        } else {
          _item.UserString = _cursor.getString(_cursorIndexOfUserString);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.Name = null;
        } else {
          _item.Name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _item.Note = null;
        } else {
          _item.Note = _cursor.getString(_cursorIndexOfNote);
        }
        if (_cursor.isNull(_cursorIndexOfAddTime)) {
          _item.AddTime = null;
        } else {
          _item.AddTime = _cursor.getString(_cursorIndexOfAddTime);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.Type = null;
        } else {
          _item.Type = _cursor.getString(_cursorIndexOfType);
        }
        _item.Source = _cursor.getInt(_cursorIndexOfSource);
        _item.LastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        if (_cursor.isNull(_cursorIndexOfGongLiUserString)) {
          _item.GongLiUserString = null;
        } else {
          _item.GongLiUserString = _cursor.getString(_cursorIndexOfGongLiUserString);
        }
        if (_cursor.isNull(_cursorIndexOfNongLiUserString)) {
          _item.NongLiUserString = null;
        } else {
          _item.NongLiUserString = _cursor.getString(_cursorIndexOfNongLiUserString);
        }
        if (_cursor.isNull(_cursorIndexOfGanZhi)) {
          _item.GanZhi = null;
        } else {
          _item.GanZhi = _cursor.getString(_cursorIndexOfGanZhi);
        }
        _item.GroupLogo = _cursor.getInt(_cursorIndexOfGroupLogo);
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.GroupName = null;
        } else {
          _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        if (_cursor.isNull(_cursorIndexOfBirthplace)) {
          _item.Birthplace = null;
        } else {
          _item.Birthplace = _cursor.getString(_cursorIndexOfBirthplace);
        }
        if (_cursor.isNull(_cursorIndexOfXiYong)) {
          _item.XiYong = null;
        } else {
          _item.XiYong = _cursor.getString(_cursorIndexOfXiYong);
        }
        if (_cursor.isNull(_cursorIndexOfPlaceOfResidence)) {
          _item.PlaceOfResidence = null;
        } else {
          _item.PlaceOfResidence = _cursor.getString(_cursorIndexOfPlaceOfResidence);
        }
        if (_cursor.isNull(_cursorIndexOfMarriageStatus)) {
          _item.MarriageStatus = null;
        } else {
          _item.MarriageStatus = _cursor.getString(_cursorIndexOfMarriageStatus);
        }
        if (_cursor.isNull(_cursorIndexOfEducation)) {
          _item.Education = null;
        } else {
          _item.Education = _cursor.getString(_cursorIndexOfEducation);
        }
        if (_cursor.isNull(_cursorIndexOfProfession)) {
          _item.Profession = null;
        } else {
          _item.Profession = _cursor.getString(_cursorIndexOfProfession);
        }
        if (_cursor.isNull(_cursorIndexOfEconomy)) {
          _item.Economy = null;
        } else {
          _item.Economy = _cursor.getString(_cursorIndexOfEconomy);
        }
        if (_cursor.isNull(_cursorIndexOfRizhu)) {
          _item.Rizhu = null;
        } else {
          _item.Rizhu = _cursor.getString(_cursorIndexOfRizhu);
        }
        if (_cursor.isNull(_cursorIndexOfGeJu)) {
          _item.GeJu = null;
        } else {
          _item.GeJu = _cursor.getString(_cursorIndexOfGeJu);
        }
        // The sort column itself is read with getLong, so the list carries the same values the
        // ordering used.
        _item.CurGongLiBir = _cursor.getLong(_cursorIndexOfCurGongLiBir);
        _item.CurNongLiBir = _cursor.getLong(_cursorIndexOfCurNongLiBir);
        _item.GongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfGongLiBirRemindStatus);
        _item.GongLiBirRemind = _cursor.getInt(_cursorIndexOfGongLiBirRemind);
        _item.NongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfNongLiBirRemindStatus);
        _item.NongLiBirRemind = _cursor.getInt(_cursorIndexOfNongLiBirRemind);
        _item.UpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _item.UnknownTime = _cursor.getInt(_cursorIndexOfUnknownTime);
        _item.UnknownMinute = _cursor.getInt(_cursorIndexOfUnknownMinute);
        _item.TrueSolarTimeStatus = _cursor.getInt(_cursorIndexOfTrueSolarTimeStatus);
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _item.ImgPath = null;
        } else {
          _item.ImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        if (_cursor.isNull(_cursorIndexOfImgPathTime)) {
          _item.ImgPathTime = null;
        } else {
          _item.ImgPathTime = _cursor.getString(_cursorIndexOfImgPathTime);
        }
        if (_cursor.isNull(_cursorIndexOfShowGongLiStr)) {
          _item.ShowGongLiStr = null;
        } else {
          _item.ShowGongLiStr = _cursor.getString(_cursorIndexOfShowGongLiStr);
        }
        _result.add(_item);
      }
      // An unknown member gives an empty list, not null.
      return _result;
    } finally {
      // Cursor closed and statement released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getByGongLi but ordered by CurNongLiBir, so the same member's rows can come back in a
  // different order.
  @Override
  public List<EightWord> getByNongLi(final String MemberId) {
    // Ascending order on CurNongLiBir; with values 40, 7 and 300 the rows come back as 7, 40, 300,
    // and NULL values sort first.
    final String _sql = "SELECT * FROM eight_word WHERE MemberId =? ORDER BY CurNongLiBir";
    // Pooled statement with room for 1 argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (MemberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MemberId);
    }
    // Throws on a thread bound to a suspending transaction before querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions resolved once before reading the sorted rows.
      final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FriendStatus");
      final int _cursorIndexOfSortLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "sortLetters");
      final int _cursorIndexOfLongLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "longLetters");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberId");
      final int _cursorIndexOfUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "UserString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AddTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdateTime");
      final int _cursorIndexOfGongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiUserString");
      final int _cursorIndexOfNongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiUserString");
      final int _cursorIndexOfGanZhi = CursorUtil.getColumnIndexOrThrow(_cursor, "GanZhi");
      final int _cursorIndexOfGroupLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupLogo");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfBirthplace = CursorUtil.getColumnIndexOrThrow(_cursor, "Birthplace");
      final int _cursorIndexOfXiYong = CursorUtil.getColumnIndexOrThrow(_cursor, "XiYong");
      final int _cursorIndexOfPlaceOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceOfResidence");
      final int _cursorIndexOfMarriageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MarriageStatus");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "Education");
      final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "Profession");
      final int _cursorIndexOfEconomy = CursorUtil.getColumnIndexOrThrow(_cursor, "Economy");
      final int _cursorIndexOfRizhu = CursorUtil.getColumnIndexOrThrow(_cursor, "Rizhu");
      final int _cursorIndexOfGeJu = CursorUtil.getColumnIndexOrThrow(_cursor, "GeJu");
      final int _cursorIndexOfCurGongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurGongLiBir");
      final int _cursorIndexOfCurNongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurNongLiBir");
      final int _cursorIndexOfGongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemindStatus");
      final int _cursorIndexOfGongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemind");
      final int _cursorIndexOfNongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemindStatus");
      final int _cursorIndexOfNongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemind");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UpStatus");
      final int _cursorIndexOfUnknownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownTime");
      final int _cursorIndexOfUnknownMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownMinute");
      final int _cursorIndexOfTrueSolarTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TrueSolarTimeStatus");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPath");
      final int _cursorIndexOfImgPathTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPathTime");
      final int _cursorIndexOfShowGongLiStr = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowGongLiStr");
      // Capacity from the row count, as in the other list queries.
      final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
      // Rows are read in the order SQLite sorted them.
      while(_cursor.moveToNext()) {
        final EightWord _item;
        _item = new EightWord();
        _item.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        if (_cursor.isNull(_cursorIndexOfSortLetters)) {
          _item.sortLetters = null;
        } else {
          _item.sortLetters = _cursor.getString(_cursorIndexOfSortLetters);
        }
        if (_cursor.isNull(_cursorIndexOfLongLetters)) {
          _item.longLetters = null;
        } else {
          _item.longLetters = _cursor.getString(_cursorIndexOfLongLetters);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.AppId = null;
        } else {
          _item.AppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _item.MemberId = null;
        } else {
          _item.MemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        if (_cursor.isNull(_cursorIndexOfUserString)) {
          _item.UserString = null;
        } else {
          _item.UserString = _cursor.getString(_cursorIndexOfUserString);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.Name = null;
        } else {
          _item.Name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _item.Note = null;
        } else {
          _item.Note = _cursor.getString(_cursorIndexOfNote);
        }
        if (_cursor.isNull(_cursorIndexOfAddTime)) {
          _item.AddTime = null;
        } else {
          _item.AddTime = _cursor.getString(_cursorIndexOfAddTime);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.Type = null;
        } else {
          _item.Type = _cursor.getString(_cursorIndexOfType);
        }
        _item.Source = _cursor.getInt(_cursorIndexOfSource);
        _item.LastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        if (_cursor.isNull(_cursorIndexOfGongLiUserString)) {
          _item.GongLiUserString = null;
        } else {
          _item.GongLiUserString = _cursor.getString(_cursorIndexOfGongLiUserString);
        }
        if (_cursor.isNull(_cursorIndexOfNongLiUserString)) {
          _item.NongLiUserString = null;
        } else {
          _item.NongLiUserString = _cursor.getString(_cursorIndexOfNongLiUserString);
        }
        if (_cursor.isNull(_cursorIndexOfGanZhi)) {
          _item.GanZhi = null;
        } else {
          _item.GanZhi = _cursor.getString(_cursorIndexOfGanZhi);
        }
        _item.GroupLogo = _cursor.getInt(_cursorIndexOfGroupLogo);
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.GroupName = null;
        } else {
          _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        if (_cursor.isNull(_cursorIndexOfBirthplace)) {
          _item.Birthplace = null;
        } else {
          _item.Birthplace = _cursor.getString(_cursorIndexOfBirthplace);
        }
        if (_cursor.isNull(_cursorIndexOfXiYong)) {
          _item.XiYong = null;
        } else {
          _item.XiYong = _cursor.getString(_cursorIndexOfXiYong);
        }
        if (_cursor.isNull(_cursorIndexOfPlaceOfResidence)) {
          _item.PlaceOfResidence = null;
        } else {
          _item.PlaceOfResidence = _cursor.getString(_cursorIndexOfPlaceOfResidence);
        }
        if (_cursor.isNull(_cursorIndexOfMarriageStatus)) {
          _item.MarriageStatus = null;
        } else {
          _item.MarriageStatus = _cursor.getString(_cursorIndexOfMarriageStatus);
        }
        if (_cursor.isNull(_cursorIndexOfEducation)) {
          _item.Education = null;
        } else {
          _item.Education = _cursor.getString(_cursorIndexOfEducation);
        }
        if (_cursor.isNull(_cursorIndexOfProfession)) {
          _item.Profession = null;
        } else {
          _item.Profession = _cursor.getString(_cursorIndexOfProfession);
        }
        if (_cursor.isNull(_cursorIndexOfEconomy)) {
          _item.Economy = null;
        } else {
          _item.Economy = _cursor.getString(_cursorIndexOfEconomy);
        }
        if (_cursor.isNull(_cursorIndexOfRizhu)) {
          _item.Rizhu = null;
        } else {
          _item.Rizhu = _cursor.getString(_cursorIndexOfRizhu);
        }
        if (_cursor.isNull(_cursorIndexOfGeJu)) {
          _item.GeJu = null;
        } else {
          _item.GeJu = _cursor.getString(_cursorIndexOfGeJu);
        }
        _item.CurGongLiBir = _cursor.getLong(_cursorIndexOfCurGongLiBir);
        // CurNongLiBir, the sort column here, is read with getLong.
        _item.CurNongLiBir = _cursor.getLong(_cursorIndexOfCurNongLiBir);
        _item.GongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfGongLiBirRemindStatus);
        _item.GongLiBirRemind = _cursor.getInt(_cursorIndexOfGongLiBirRemind);
        _item.NongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfNongLiBirRemindStatus);
        _item.NongLiBirRemind = _cursor.getInt(_cursorIndexOfNongLiBirRemind);
        _item.UpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _item.UnknownTime = _cursor.getInt(_cursorIndexOfUnknownTime);
        _item.UnknownMinute = _cursor.getInt(_cursorIndexOfUnknownMinute);
        _item.TrueSolarTimeStatus = _cursor.getInt(_cursorIndexOfTrueSolarTimeStatus);
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _item.ImgPath = null;
        } else {
          _item.ImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        if (_cursor.isNull(_cursorIndexOfImgPathTime)) {
          _item.ImgPathTime = null;
        } else {
          _item.ImgPathTime = _cursor.getString(_cursorIndexOfImgPathTime);
        }
        if (_cursor.isNull(_cursorIndexOfShowGongLiStr)) {
          _item.ShowGongLiStr = null;
        } else {
          _item.ShowGongLiStr = _cursor.getString(_cursorIndexOfShowGongLiStr);
        }
        _result.add(_item);
      }
      // The list may be empty but is never null.
      return _result;
    } finally {
      // Cursor closed and statement released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one member's rows in one group, sorted by sortLetters.
  @Override
  public List<EightWord> getByGroup2(String MemberId, int GroupLogo) {
    // ORDER BY sortLetters compares text with SQLite's default binary collation, so uppercase
    // letters sort before lowercase ones and NULL values come first.
    final String _sql = "SELECT * FROM eight_word WHERE MemberId=? And GroupLogo=? order by sortLetters ";
    // Two placeholders, member then group, so the pooled statement is taken with room for 2
    // arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Position 1 is the member id; a null member binds NULL and returns an empty list.
    int _argIndex = 1;
    if (MemberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MemberId);
    }
    _argIndex = 2;
    // GroupLogo is bound as a number through bindLong; the int widens to long and is compared with
    // the numeric GroupLogo values written by the binders.
    _statement.bindLong(_argIndex, GroupLogo);
    // Throws on a thread bound to a suspending transaction before querying.
    __db.assertNotSuspendingTransaction();
    // Runs the filtered and sorted query without a cursor copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions resolved once before the loop.
      final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FriendStatus");
      final int _cursorIndexOfSortLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "sortLetters");
      final int _cursorIndexOfLongLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "longLetters");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberId");
      final int _cursorIndexOfUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "UserString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AddTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdateTime");
      final int _cursorIndexOfGongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiUserString");
      final int _cursorIndexOfNongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiUserString");
      final int _cursorIndexOfGanZhi = CursorUtil.getColumnIndexOrThrow(_cursor, "GanZhi");
      final int _cursorIndexOfGroupLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupLogo");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfBirthplace = CursorUtil.getColumnIndexOrThrow(_cursor, "Birthplace");
      final int _cursorIndexOfXiYong = CursorUtil.getColumnIndexOrThrow(_cursor, "XiYong");
      final int _cursorIndexOfPlaceOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceOfResidence");
      final int _cursorIndexOfMarriageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MarriageStatus");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "Education");
      final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "Profession");
      final int _cursorIndexOfEconomy = CursorUtil.getColumnIndexOrThrow(_cursor, "Economy");
      final int _cursorIndexOfRizhu = CursorUtil.getColumnIndexOrThrow(_cursor, "Rizhu");
      final int _cursorIndexOfGeJu = CursorUtil.getColumnIndexOrThrow(_cursor, "GeJu");
      final int _cursorIndexOfCurGongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurGongLiBir");
      final int _cursorIndexOfCurNongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurNongLiBir");
      final int _cursorIndexOfGongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemindStatus");
      final int _cursorIndexOfGongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemind");
      final int _cursorIndexOfNongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemindStatus");
      final int _cursorIndexOfNongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemind");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UpStatus");
      final int _cursorIndexOfUnknownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownTime");
      final int _cursorIndexOfUnknownMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownMinute");
      final int _cursorIndexOfTrueSolarTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TrueSolarTimeStatus");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPath");
      final int _cursorIndexOfImgPathTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPathTime");
      final int _cursorIndexOfShowGongLiStr = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowGongLiStr");
      // Sized from the matching row count.
      final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EightWord _item;
        _item = new EightWord();
        _item.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        if (_cursor.isNull(_cursorIndexOfSortLetters)) {
          _item.sortLetters = null;
        } else {
          _item.sortLetters = _cursor.getString(_cursorIndexOfSortLetters);
        }
        if (_cursor.isNull(_cursorIndexOfLongLetters)) {
          _item.longLetters = null;
        } else {
          _item.longLetters = _cursor.getString(_cursorIndexOfLongLetters);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.AppId = null;
        } else {
          _item.AppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _item.MemberId = null;
        } else {
          _item.MemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        if (_cursor.isNull(_cursorIndexOfUserString)) {
          _item.UserString = null;
        } else {
          _item.UserString = _cursor.getString(_cursorIndexOfUserString);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.Name = null;
        } else {
          _item.Name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _item.Note = null;
        } else {
          _item.Note = _cursor.getString(_cursorIndexOfNote);
        }
        if (_cursor.isNull(_cursorIndexOfAddTime)) {
          _item.AddTime = null;
        } else {
          _item.AddTime = _cursor.getString(_cursorIndexOfAddTime);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.Type = null;
        } else {
          _item.Type = _cursor.getString(_cursorIndexOfType);
        }
        _item.Source = _cursor.getInt(_cursorIndexOfSource);
        _item.LastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        if (_cursor.isNull(_cursorIndexOfGongLiUserString)) {
          _item.GongLiUserString = null;
        } else {
          _item.GongLiUserString = _cursor.getString(_cursorIndexOfGongLiUserString);
        }
        if (_cursor.isNull(_cursorIndexOfNongLiUserString)) {
          _item.NongLiUserString = null;
        } else {
          _item.NongLiUserString = _cursor.getString(_cursorIndexOfNongLiUserString);
        }
        if (_cursor.isNull(_cursorIndexOfGanZhi)) {
          _item.GanZhi = null;
        } else {
          _item.GanZhi = _cursor.getString(_cursorIndexOfGanZhi);
        }
        // GroupLogo read back equals the argument for each returned row, as the WHERE clause fixed
        // it.
        _item.GroupLogo = _cursor.getInt(_cursorIndexOfGroupLogo);
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.GroupName = null;
        } else {
          _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        if (_cursor.isNull(_cursorIndexOfBirthplace)) {
          _item.Birthplace = null;
        } else {
          _item.Birthplace = _cursor.getString(_cursorIndexOfBirthplace);
        }
        if (_cursor.isNull(_cursorIndexOfXiYong)) {
          _item.XiYong = null;
        } else {
          _item.XiYong = _cursor.getString(_cursorIndexOfXiYong);
        }
        if (_cursor.isNull(_cursorIndexOfPlaceOfResidence)) {
          _item.PlaceOfResidence = null;
        } else {
          _item.PlaceOfResidence = _cursor.getString(_cursorIndexOfPlaceOfResidence);
        }
        if (_cursor.isNull(_cursorIndexOfMarriageStatus)) {
          _item.MarriageStatus = null;
        } else {
          _item.MarriageStatus = _cursor.getString(_cursorIndexOfMarriageStatus);
        }
        if (_cursor.isNull(_cursorIndexOfEducation)) {
          _item.Education = null;
        } else {
          _item.Education = _cursor.getString(_cursorIndexOfEducation);
        }
        if (_cursor.isNull(_cursorIndexOfProfession)) {
          _item.Profession = null;
        } else {
          _item.Profession = _cursor.getString(_cursorIndexOfProfession);
        }
        if (_cursor.isNull(_cursorIndexOfEconomy)) {
          _item.Economy = null;
        } else {
          _item.Economy = _cursor.getString(_cursorIndexOfEconomy);
        }
        if (_cursor.isNull(_cursorIndexOfRizhu)) {
          _item.Rizhu = null;
        } else {
          _item.Rizhu = _cursor.getString(_cursorIndexOfRizhu);
        }
        if (_cursor.isNull(_cursorIndexOfGeJu)) {
          _item.GeJu = null;
        } else {
          _item.GeJu = _cursor.getString(_cursorIndexOfGeJu);
        }
        _item.CurGongLiBir = _cursor.getLong(_cursorIndexOfCurGongLiBir);
        _item.CurNongLiBir = _cursor.getLong(_cursorIndexOfCurNongLiBir);
        _item.GongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfGongLiBirRemindStatus);
        _item.GongLiBirRemind = _cursor.getInt(_cursorIndexOfGongLiBirRemind);
        _item.NongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfNongLiBirRemindStatus);
        _item.NongLiBirRemind = _cursor.getInt(_cursorIndexOfNongLiBirRemind);
        _item.UpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _item.UnknownTime = _cursor.getInt(_cursorIndexOfUnknownTime);
        _item.UnknownMinute = _cursor.getInt(_cursorIndexOfUnknownMinute);
        _item.TrueSolarTimeStatus = _cursor.getInt(_cursorIndexOfTrueSolarTimeStatus);
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _item.ImgPath = null;
        } else {
          _item.ImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        if (_cursor.isNull(_cursorIndexOfImgPathTime)) {
          _item.ImgPathTime = null;
        } else {
          _item.ImgPathTime = _cursor.getString(_cursorIndexOfImgPathTime);
        }
        if (_cursor.isNull(_cursorIndexOfShowGongLiStr)) {
          _item.ShowGongLiStr = null;
        } else {
          _item.ShowGongLiStr = _cursor.getString(_cursorIndexOfShowGongLiStr);
        }
        _result.add(_item);
      }
      // Returned list is sorted by sortLetters and may be empty, never null.
      return _result;
    } finally {
      // Cursor closed and statement released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to 20 rows of one member, taking those with the highest AddTime values first.
  @Override
  public List<EightWord> getRecent(String MemberId) {
    // DESC with LIMIT 20 means a member with 35 rows gets 20 back and the 15 with the lowest
    // AddTime are left out; AddTime is bound as a String by the binders, so the order follows
    // SQLite's comparison of the stored values.
    final String _sql = "SELECT   * FROM eight_word WHERE MemberId=?  order by AddTime  desc limit 20 ";
    // Pooled statement with room for 1 argument, the member id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (MemberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MemberId);
    }
    // Throws on a thread bound to a suspending transaction before querying.
    __db.assertNotSuspendingTransaction();
    // Runs the limited query; SQLite sorts and cuts to 20 before any row reaches Java.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions resolved once before the loop.
      final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FriendStatus");
      final int _cursorIndexOfSortLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "sortLetters");
      final int _cursorIndexOfLongLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "longLetters");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberId");
      final int _cursorIndexOfUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "UserString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AddTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdateTime");
      final int _cursorIndexOfGongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiUserString");
      final int _cursorIndexOfNongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiUserString");
      final int _cursorIndexOfGanZhi = CursorUtil.getColumnIndexOrThrow(_cursor, "GanZhi");
      final int _cursorIndexOfGroupLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupLogo");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfBirthplace = CursorUtil.getColumnIndexOrThrow(_cursor, "Birthplace");
      final int _cursorIndexOfXiYong = CursorUtil.getColumnIndexOrThrow(_cursor, "XiYong");
      final int _cursorIndexOfPlaceOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceOfResidence");
      final int _cursorIndexOfMarriageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MarriageStatus");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "Education");
      final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "Profession");
      final int _cursorIndexOfEconomy = CursorUtil.getColumnIndexOrThrow(_cursor, "Economy");
      final int _cursorIndexOfRizhu = CursorUtil.getColumnIndexOrThrow(_cursor, "Rizhu");
      final int _cursorIndexOfGeJu = CursorUtil.getColumnIndexOrThrow(_cursor, "GeJu");
      final int _cursorIndexOfCurGongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurGongLiBir");
      final int _cursorIndexOfCurNongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurNongLiBir");
      final int _cursorIndexOfGongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemindStatus");
      final int _cursorIndexOfGongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemind");
      final int _cursorIndexOfNongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemindStatus");
      final int _cursorIndexOfNongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemind");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UpStatus");
      final int _cursorIndexOfUnknownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownTime");
      final int _cursorIndexOfUnknownMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownMinute");
      final int _cursorIndexOfTrueSolarTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TrueSolarTimeStatus");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPath");
      final int _cursorIndexOfImgPathTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPathTime");
      final int _cursorIndexOfShowGongLiStr = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowGongLiStr");
      // Capacity from the row count, which LIMIT caps at 20.
      final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EightWord _item;
        _item = new EightWord();
        _item.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        if (_cursor.isNull(_cursorIndexOfSortLetters)) {
          _item.sortLetters = null;
        } else {
          _item.sortLetters = _cursor.getString(_cursorIndexOfSortLetters);
        }
        if (_cursor.isNull(_cursorIndexOfLongLetters)) {
          _item.longLetters = null;
        } else {
          _item.longLetters = _cursor.getString(_cursorIndexOfLongLetters);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.AppId = null;
        } else {
          _item.AppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _item.MemberId = null;
        } else {
          _item.MemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        if (_cursor.isNull(_cursorIndexOfUserString)) {
          _item.UserString = null;
        } else {
          _item.UserString = _cursor.getString(_cursorIndexOfUserString);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.Name = null;
        } else {
          _item.Name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _item.Note = null;
        } else {
          _item.Note = _cursor.getString(_cursorIndexOfNote);
        }
        // AddTime, the sort column, is read back as text, exactly as it was bound.
        if (_cursor.isNull(_cursorIndexOfAddTime)) {
          _item.AddTime = null;
        } else {
          _item.AddTime = _cursor.getString(_cursorIndexOfAddTime);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.Type = null;
        } else {
          _item.Type = _cursor.getString(_cursorIndexOfType);
        }
        _item.Source = _cursor.getInt(_cursorIndexOfSource);
        _item.LastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        if (_cursor.isNull(_cursorIndexOfGongLiUserString)) {
          _item.GongLiUserString = null;
        } else {
          _item.GongLiUserString = _cursor.getString(_cursorIndexOfGongLiUserString);
        }
        if (_cursor.isNull(_cursorIndexOfNongLiUserString)) {
          _item.NongLiUserString = null;
        } else {
          _item.NongLiUserString = _cursor.getString(_cursorIndexOfNongLiUserString);
        }
        if (_cursor.isNull(_cursorIndexOfGanZhi)) {
          _item.GanZhi = null;
        } else {
          _item.GanZhi = _cursor.getString(_cursorIndexOfGanZhi);
        }
        _item.GroupLogo = _cursor.getInt(_cursorIndexOfGroupLogo);
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.GroupName = null;
        } else {
          _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        if (_cursor.isNull(_cursorIndexOfBirthplace)) {
          _item.Birthplace = null;
        } else {
          _item.Birthplace = _cursor.getString(_cursorIndexOfBirthplace);
        }
        if (_cursor.isNull(_cursorIndexOfXiYong)) {
          _item.XiYong = null;
        } else {
          _item.XiYong = _cursor.getString(_cursorIndexOfXiYong);
        }
        if (_cursor.isNull(_cursorIndexOfPlaceOfResidence)) {
          _item.PlaceOfResidence = null;
        } else {
          _item.PlaceOfResidence = _cursor.getString(_cursorIndexOfPlaceOfResidence);
        }
        if (_cursor.isNull(_cursorIndexOfMarriageStatus)) {
          _item.MarriageStatus = null;
        } else {
          _item.MarriageStatus = _cursor.getString(_cursorIndexOfMarriageStatus);
        }
        if (_cursor.isNull(_cursorIndexOfEducation)) {
          _item.Education = null;
        } else {
          _item.Education = _cursor.getString(_cursorIndexOfEducation);
        }
        if (_cursor.isNull(_cursorIndexOfProfession)) {
          _item.Profession = null;
        } else {
          _item.Profession = _cursor.getString(_cursorIndexOfProfession);
        }
        if (_cursor.isNull(_cursorIndexOfEconomy)) {
          _item.Economy = null;
        } else {
          _item.Economy = _cursor.getString(_cursorIndexOfEconomy);
        }
        if (_cursor.isNull(_cursorIndexOfRizhu)) {
          _item.Rizhu = null;
        } else {
          _item.Rizhu = _cursor.getString(_cursorIndexOfRizhu);
        }
        if (_cursor.isNull(_cursorIndexOfGeJu)) {
          _item.GeJu = null;
        } else {
          _item.GeJu = _cursor.getString(_cursorIndexOfGeJu);
        }
        _item.CurGongLiBir = _cursor.getLong(_cursorIndexOfCurGongLiBir);
        _item.CurNongLiBir = _cursor.getLong(_cursorIndexOfCurNongLiBir);
        _item.GongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfGongLiBirRemindStatus);
        _item.GongLiBirRemind = _cursor.getInt(_cursorIndexOfGongLiBirRemind);
        _item.NongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfNongLiBirRemindStatus);
        _item.NongLiBirRemind = _cursor.getInt(_cursorIndexOfNongLiBirRemind);
        _item.UpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _item.UnknownTime = _cursor.getInt(_cursorIndexOfUnknownTime);
        _item.UnknownMinute = _cursor.getInt(_cursorIndexOfUnknownMinute);
        _item.TrueSolarTimeStatus = _cursor.getInt(_cursorIndexOfTrueSolarTimeStatus);
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _item.ImgPath = null;
        } else {
          _item.ImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        if (_cursor.isNull(_cursorIndexOfImgPathTime)) {
          _item.ImgPathTime = null;
        } else {
          _item.ImgPathTime = _cursor.getString(_cursorIndexOfImgPathTime);
        }
        if (_cursor.isNull(_cursorIndexOfShowGongLiStr)) {
          _item.ShowGongLiStr = null;
        } else {
          _item.ShowGongLiStr = _cursor.getString(_cursorIndexOfShowGongLiStr);
        }
        _result.add(_item);
      }
      // Between 0 and 20 entries, newest by AddTime first; never null.
      return _result;
    } finally {
      // Cursor closed and statement released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows with the given UpStatus across all members, as no MemberId filter is applied.
  @Override
  public List<EightWord> getByStatus(int upStatus) {
    // One numeric placeholder compared with the UpStatus values written at position 34 by the
    // binders.
    final String _sql = "SELECT * FROM eight_word WHERE UpStatus=?";
    // Pooled statement with room for 1 argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int status is bound as a long; no null case exists because the parameter is primitive.
    _statement.bindLong(_argIndex, upStatus);
    // Throws on a thread bound to a suspending transaction before querying.
    __db.assertNotSuspendingTransaction();
    // Runs the status filter without a cursor copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions resolved once before the loop.
      final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "FriendStatus");
      final int _cursorIndexOfSortLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "sortLetters");
      final int _cursorIndexOfLongLetters = CursorUtil.getColumnIndexOrThrow(_cursor, "longLetters");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "MemberId");
      final int _cursorIndexOfUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "UserString");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AddTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "Source");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdateTime");
      final int _cursorIndexOfGongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiUserString");
      final int _cursorIndexOfNongLiUserString = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiUserString");
      final int _cursorIndexOfGanZhi = CursorUtil.getColumnIndexOrThrow(_cursor, "GanZhi");
      final int _cursorIndexOfGroupLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupLogo");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupName");
      final int _cursorIndexOfBirthplace = CursorUtil.getColumnIndexOrThrow(_cursor, "Birthplace");
      final int _cursorIndexOfXiYong = CursorUtil.getColumnIndexOrThrow(_cursor, "XiYong");
      final int _cursorIndexOfPlaceOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "PlaceOfResidence");
      final int _cursorIndexOfMarriageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "MarriageStatus");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "Education");
      final int _cursorIndexOfProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "Profession");
      final int _cursorIndexOfEconomy = CursorUtil.getColumnIndexOrThrow(_cursor, "Economy");
      final int _cursorIndexOfRizhu = CursorUtil.getColumnIndexOrThrow(_cursor, "Rizhu");
      final int _cursorIndexOfGeJu = CursorUtil.getColumnIndexOrThrow(_cursor, "GeJu");
      final int _cursorIndexOfCurGongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurGongLiBir");
      final int _cursorIndexOfCurNongLiBir = CursorUtil.getColumnIndexOrThrow(_cursor, "CurNongLiBir");
      final int _cursorIndexOfGongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemindStatus");
      final int _cursorIndexOfGongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "GongLiBirRemind");
      final int _cursorIndexOfNongLiBirRemindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemindStatus");
      final int _cursorIndexOfNongLiBirRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "NongLiBirRemind");
      final int _cursorIndexOfUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UpStatus");
      final int _cursorIndexOfUnknownTime = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownTime");
      final int _cursorIndexOfUnknownMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "UnknownMinute");
      final int _cursorIndexOfTrueSolarTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TrueSolarTimeStatus");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPath");
      final int _cursorIndexOfImgPathTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgPathTime");
      final int _cursorIndexOfShowGongLiStr = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowGongLiStr");
      // Sized from the count of rows with this status.
      final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EightWord _item = new EightWord();
        _item.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        if (_cursor.isNull(_cursorIndexOfSortLetters)) {
          _item.sortLetters = null;
        } else {
          _item.sortLetters = _cursor.getString(_cursorIndexOfSortLetters);
        }
        if (_cursor.isNull(_cursorIndexOfLongLetters)) {
          _item.longLetters = null;
        } else {
          _item.longLetters = _cursor.getString(_cursorIndexOfLongLetters);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.AppId = null;
        } else {
          _item.AppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _item.MemberId = null;
        } else {
          _item.MemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        if (_cursor.isNull(_cursorIndexOfUserString)) {
          _item.UserString = null;
        } else {
          _item.UserString = _cursor.getString(_cursorIndexOfUserString);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.Name = null;
        } else {
          _item.Name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _item.Note = null;
        } else {
          _item.Note = _cursor.getString(_cursorIndexOfNote);
        }
        if (_cursor.isNull(_cursorIndexOfAddTime)) {
          _item.AddTime = null;
        } else {
          _item.AddTime = _cursor.getString(_cursorIndexOfAddTime);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.Type = null;
        } else {
          _item.Type = _cursor.getString(_cursorIndexOfType);
        }
        _item.Source = _cursor.getInt(_cursorIndexOfSource);
        _item.LastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        if (_cursor.isNull(_cursorIndexOfGongLiUserString)) {
          _item.GongLiUserString = null;
        } else {
          _item.GongLiUserString = _cursor.getString(_cursorIndexOfGongLiUserString);
        }
        if (_cursor.isNull(_cursorIndexOfNongLiUserString)) {
          _item.NongLiUserString = null;
        } else {
          _item.NongLiUserString = _cursor.getString(_cursorIndexOfNongLiUserString);
        }
        if (_cursor.isNull(_cursorIndexOfGanZhi)) {
          _item.GanZhi = null;
        } else {
          _item.GanZhi = _cursor.getString(_cursorIndexOfGanZhi);
        }
        _item.GroupLogo = _cursor.getInt(_cursorIndexOfGroupLogo);
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.GroupName = null;
        } else {
          _item.GroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        if (_cursor.isNull(_cursorIndexOfBirthplace)) {
          _item.Birthplace = null;
        } else {
          _item.Birthplace = _cursor.getString(_cursorIndexOfBirthplace);
        }
        if (_cursor.isNull(_cursorIndexOfXiYong)) {
          _item.XiYong = null;
        } else {
          _item.XiYong = _cursor.getString(_cursorIndexOfXiYong);
        }
        if (_cursor.isNull(_cursorIndexOfPlaceOfResidence)) {
          _item.PlaceOfResidence = null;
        } else {
          _item.PlaceOfResidence = _cursor.getString(_cursorIndexOfPlaceOfResidence);
        }
        if (_cursor.isNull(_cursorIndexOfMarriageStatus)) {
          _item.MarriageStatus = null;
        } else {
          _item.MarriageStatus = _cursor.getString(_cursorIndexOfMarriageStatus);
        }
        if (_cursor.isNull(_cursorIndexOfEducation)) {
          _item.Education = null;
        } else {
          _item.Education = _cursor.getString(_cursorIndexOfEducation);
        }
        if (_cursor.isNull(_cursorIndexOfProfession)) {
          _item.Profession = null;
        } else {
          _item.Profession = _cursor.getString(_cursorIndexOfProfession);
        }
        if (_cursor.isNull(_cursorIndexOfEconomy)) {
          _item.Economy = null;
        } else {
          _item.Economy = _cursor.getString(_cursorIndexOfEconomy);
        }
        if (_cursor.isNull(_cursorIndexOfRizhu)) {
          _item.Rizhu = null;
        } else {
          _item.Rizhu = _cursor.getString(_cursorIndexOfRizhu);
        }
        if (_cursor.isNull(_cursorIndexOfGeJu)) {
          _item.GeJu = null;
        } else {
          _item.GeJu = _cursor.getString(_cursorIndexOfGeJu);
        }
        _item.CurGongLiBir = _cursor.getLong(_cursorIndexOfCurGongLiBir);
        _item.CurNongLiBir = _cursor.getLong(_cursorIndexOfCurNongLiBir);
        _item.GongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfGongLiBirRemindStatus);
        _item.GongLiBirRemind = _cursor.getInt(_cursorIndexOfGongLiBirRemind);
        _item.NongLiBirRemindStatus = _cursor.getInt(_cursorIndexOfNongLiBirRemindStatus);
        _item.NongLiBirRemind = _cursor.getInt(_cursorIndexOfNongLiBirRemind);
        // UpStatus is read back with getInt and equals the argument for each returned row.
        _item.UpStatus = _cursor.getInt(_cursorIndexOfUpStatus);
        _item.UnknownTime = _cursor.getInt(_cursorIndexOfUnknownTime);
        _item.UnknownMinute = _cursor.getInt(_cursorIndexOfUnknownMinute);
        _item.TrueSolarTimeStatus = _cursor.getInt(_cursorIndexOfTrueSolarTimeStatus);
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _item.ImgPath = null;
        } else {
          _item.ImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        if (_cursor.isNull(_cursorIndexOfImgPathTime)) {
          _item.ImgPathTime = null;
        } else {
          _item.ImgPathTime = _cursor.getString(_cursorIndexOfImgPathTime);
        }
        if (_cursor.isNull(_cursorIndexOfShowGongLiStr)) {
          _item.ShowGongLiStr = null;
        } else {
          _item.ShowGongLiStr = _cursor.getString(_cursorIndexOfShowGongLiStr);
        }
        _result.add(_item);
      }
      // Rows come in SQLite's order, since this query has no ORDER BY; the list may be empty but
      // is never null.
      return _result;
    } finally {
      // Cursor closed and statement released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts one member's rows with a single aggregate query instead of loading and mapping them.
  @Override
  public int getCount(String memberid) {
    final String _sql = "select count(*)from eight_word where MemberId=?";
    // Pooled statement with room for 1 argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (memberid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberid);
    }
    // Throws on a thread bound to a suspending transaction before the count runs.
    __db.assertNotSuspendingTransaction();
    // The cursor holds one row with one column, the count.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY yields one row, so moveToFirst succeeds and a member with no
      // rows reads 0; the else branch covers a cursor with no row at all.
      if(_cursor.moveToFirst()) {
        // Column 0 is the count(*) value, the only column this query returns.
        _result = _cursor.getInt(0);
      } else {
        // Fallback of 0 when the cursor has no row.
        _result = 0;
      }
      return _result;
    } finally {
      // Cursor closed and statement released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converters this DAO needs: none, since every field is bound and read directly
  // as a String or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
