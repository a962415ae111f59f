package me.goldze.mvvmhabit.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Query methods that read eight-word records for one member, ordered by the solar
 * or lunar birthday column, and map each cursor row onto an EightWord object.
 */
public final class EightWordDao_Impl implements EightWordDao {
  /**
   * Database that both queries run against, synchronously on the caller's thread.
   */
  private final RoomDatabase __db;

  /**
   * Returns every record for MemberId in ascending CurGongLiBir order, with each row mapped onto a
   * new EightWord. The query runs on the calling thread and blocks it until all rows are read.
   */
  @Override
  public List<EightWord> getByGongLi(final String MemberId) {
    final String _sql = "SELECT *  FROM eight_word WHERE MemberId =? ORDER BY CurGongLiBir";
    // The second argument is the number of ? placeholders in the SQL, here one. Binding indexes
    // start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null MemberId is bound as SQL NULL, and "MemberId = NULL" is never true in SQLite, so a
    // null argument returns an empty list rather than the rows whose MemberId is NULL.
    if (MemberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MemberId);
    }
    // Throws IllegalStateException if this blocking query is made from a coroutine context
    // inherited from a suspending transaction instead of from that transaction itself.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, so rows are read from the database
    // while the loop runs. null means the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if the result lacks any of these columns, so a renamed or
      // dropped column fails the whole call instead of filling a field from the wrong column.
      // Because the query selects *, the column order in the table does not matter.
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
      // The list is presized to the row count. No matching rows yields an empty list, never null.
      final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EightWord _item;
        _item = new EightWord();
        // Numeric columns are read straight into primitives with no isNull check. A NULL stored in
        // FriendStatus, Id, Source, GroupLogo or the remind and status flags comes back as 0 from
        // an SQLite cursor, so it cannot be told apart from a stored 0.
        _item.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        // Text columns are checked with isNull first so a stored NULL stays null on the object and
        // is kept distinct from an empty string.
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
        // LastUpdateTime and the two birthday columns are read with getLong to keep the full
        // 64-bit value. Reading them with getInt would truncate anything outside the int range.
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
        // CurGongLiBir is the sort key of this query. SQLite sorts NULL before every other value
        // in ascending order, but such a row still reads here as 0. Rows with equal keys come back
        // in no guaranteed order.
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
   * Same as getByGongLi except that rows are ordered by CurNongLiBir. The column lookups and row
   * mapping below repeat those of getByGongLi, so a column added to or removed from eight_word
   * must be changed in both methods.
   */
  @Override
  public List<EightWord> getByNongLi(final String MemberId) {
    // MemberId is passed as a bound parameter, so its value never becomes part of the SQL text.
    final String _sql = "SELECT * FROM eight_word WHERE MemberId =? ORDER BY CurNongLiBir";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (MemberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MemberId);
    }
    __db.assertNotSuspendingTransaction();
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
      // As in getByGongLi, a member with no records gets an empty list, never null.
      final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EightWord _item;
        _item = new EightWord();
        // Same rule as in getByGongLi: primitive columns turn a stored NULL into 0, while text
        // columns keep null.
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
        // CurNongLiBir is this query's sort key. A NULL key sorts first but reads as 0 here, and
        // rows with equal keys come back in no guaranteed order.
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
