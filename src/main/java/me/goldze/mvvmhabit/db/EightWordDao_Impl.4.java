package me.goldze.mvvmhabit.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EightWordDao_Impl implements EightWordDao {
  private final RoomDatabase __db;

  @Override
  public EightWord getByUserString(final String userString, final String memberId) {
    final String _sql = "SELECT * FROM eight_word WHERE UserString=? and MemberId=?";
    // Takes a pooled statement sized for exactly two arguments. It must go back to the pool
    // through release() in the finally block, or the pool entry is lost.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL. "UserString = NULL" is never true in SQL, so a null
    // userString matches no row and the method returns null.
    if (userString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userString);
    }
    _argIndex = 2;
    // The same applies to memberId: null here means no row is found, not "any member".
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    // Room throws here if the calling thread is inside a suspending transaction. That keeps this
    // blocking read out of a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    // The result is not copied into memory (maybeCopy is false) and no cancellation signal is
    // given. The cursor is read in place and closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up before any row is read. If the table lacks one of these
      // columns, the method throws IllegalArgumentException here, even when no row would match.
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
      // Only the first row is mapped. If several rows share the same UserString and MemberId, the
      // rest are ignored, and which one comes first is not fixed by the query. No row gives null.
      if(_cursor.moveToFirst()) {
        _result = new EightWord();
        // For primitive fields the value is read without a null check, so a SQL NULL in
        // FriendStatus comes back as 0.
        _result.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        // Text columns are checked for NULL first so that a missing value stays null on the entity
        // rather than being read through getString.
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
        // LastUpdateTime is read as a long with no null check, so a NULL here becomes 0L.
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
        // The same holds for both birthday columns: NULL reads as 0L.
        _result.CurGongLiBir = _cursor.getLong(_cursorIndexOfCurGongLiBir);
        _result.CurNongLiBir = _cursor.getLong(_cursorIndexOfCurNongLiBir);
        // All of the remind, status and unknown-time flags are plain ints. Each reads NULL as 0,
        // so a stored 0 and a missing value cannot be told apart.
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
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both run on every path, including
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
