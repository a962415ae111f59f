package me.goldze.mvvmhabit.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of EightWordDao. Each query method reads every column of eight_word
 * into a new EightWord per row and returns a new list on each call.
 */
public final class EightWordDao_Impl implements EightWordDao {
  private final RoomDatabase __db;

  /**
   * Rows for one member and group, ordered by sortLetters. The query blocks and runs on the
   * calling thread.
   */
  @Override
  public List<EightWord> getByGroup2(String MemberId, int GroupLogo) {
    // Ascending sort on sortLetters. SQLite ranks NULL below every value, so rows with no
    // sortLetters come first. Ties keep no fixed order.
    final String _sql = "SELECT * FROM eight_word WHERE MemberId=? And GroupLogo=? order by sortLetters ";
    // The second argument is the number of bind slots in the pooled statement and must match the
    // two placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes start at 1, in the order the placeholders appear: MemberId first, GroupLogo
    // second.
    int _argIndex = 1;
    // A null MemberId is bound as SQL NULL, and MemberId=NULL is never true in SQL. A null
    // argument therefore always yields an empty list, not the rows whose MemberId is NULL.
    if (MemberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MemberId);
    }
    _argIndex = 2;
    // The int GroupLogo is widened to long. SQLite integers are 64-bit, so no value is lost.
    _statement.bindLong(_argIndex, GroupLogo);
    // Throws IllegalStateException when the current context inherited a suspending Room
    // transaction but this thread is not inside it. This keeps the blocking query from running on
    // a connection outside that transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory. Rows are read straight from the open
    // cursor, so all reading must finish before the finally block closes it. The null cancellation
    // signal means the query cannot be cancelled once started. Room rejects the call on the main
    // thread unless the database allows main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * means the result must hold every column named below. A renamed or dropped column
      // makes getColumnIndexOrThrow throw IllegalArgumentException before any row is read. Indexes
      // are looked up once by name, so the column order in the table does not matter.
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
      // getCount sizes the list to the row count up front. With no matching rows the list is
      // empty, never null.
      final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EightWord _item;
        _item = new EightWord();
        // Primitive fields take getInt or getLong with no isNull check, so a NULL in those columns
        // becomes 0 rather than an error.
        _item.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        // Nullable text columns are tested with isNull first, so SQL NULL maps to Java null
        // explicitly instead of depending on what getString returns.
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
        // Read with getLong so 64-bit values are kept whole. A NULL reads as 0, as with the int
        // columns.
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The member's 20 most recent rows by AddTime. The query blocks on the calling thread, like
   * getByGroup2.
   */
  @Override
  public List<EightWord> getRecent(String MemberId) {
    // Returns at most 20 rows, highest AddTime first. AddTime is read back with getString, so when
    // it is stored as text the descending order compares characters, and only a fixed-width format
    // ranks the newest first. SQLite sorts NULL lowest, so rows without AddTime come last and are
    // the first to be cut by the limit. Rows with equal AddTime have no fixed order.
    final String _sql = "SELECT   * FROM eight_word WHERE MemberId=?  order by AddTime  desc limit 20 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same null rule as getByGroup2: a null MemberId matches no row, so the result is an empty
    // list.
    if (MemberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MemberId);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as getByGroup2: it is not copied and not cancellable, and it is read
    // fully before the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
