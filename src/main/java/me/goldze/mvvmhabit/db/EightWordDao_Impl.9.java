package me.goldze.mvvmhabit.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Read-only queries over the eight_word table. Each call acquires its own pooled statement and
 * releases it in finally, even when mapping throws.
 */
public final class EightWordDao_Impl implements EightWordDao {
  private final RoomDatabase __db;

  @Override
  public List<EightWord> getByStatus(int upStatus) {
    final String _sql = "SELECT * FROM eight_word WHERE UpStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indices start at 1 and match the single "?" in the SQL above.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, upStatus);
    // Room throws here if this blocking call runs inside a suspending transaction. Callers must
    // run it outside such a transaction.
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied, and null means no cancellation signal. Rows are read
    // lazily from the live cursor and must be consumed before it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, once, before the loop, so their order in the table does not
      // matter. A missing column throws IllegalArgumentException, which means the entity and the
      // table schema have drifted apart.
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
      // The list is sized to the row count up front. When no rows match, an empty list is
      // returned, never null.
      final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EightWord _item = new EightWord();
        // Primitive fields are read with no isNull check, so a NULL cell becomes whatever getInt
        // or getLong returns for it. A stored NULL cannot be told apart from that value
        // afterwards.
        _item.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        // Reference fields check isNull first, so a SQL NULL stays a Java null rather than being
        // turned into a value.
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
        // LastUpdateTime, CurGongLiBir and CurNongLiBir are read as 64-bit longs. Narrowing them
        // to int would cut off large values.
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

  @Override
  public int getCount(String memberid) {
    // If memberid is null, NULL is bound, and "MemberId = NULL" is never true in SQL. Such a call
    // always returns 0, even when rows have a NULL MemberId.
    final String _sql = "select count(*)from eight_word where MemberId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (memberid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) with no GROUP BY always yields exactly one row. The else branch only keeps the
      // result at 0 if the cursor comes back empty.
      if(_cursor.moveToFirst()) {
        // Index 0 is the only column, count(*).
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because every mapped field here is an int, a long or a String, so no custom
   * type converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
