package me.goldze.mvvmhabit.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Flowable;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EightWordDao_Impl implements EightWordDao {
  private final RoomDatabase __db;

  // Emits the row whose AppId equals appid, and queries again each time the eight_word table is
  // invalidated, so subscribers see later changes without polling.
  @Override
  public Flowable<EightWord> getByIdFlowable(final String appid) {
    final String _sql = "SELECT * FROM eight_word WHERE AppId=?";
    // One statement is acquired for the whole lifetime of the Flowable and reused on every
    // re-query, so it must not be released inside call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null appid binds SQL NULL, and "AppId = NULL" is never true in SQLite, so the query then
    // finds no row and the result is null.
    if (appid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appid);
    }
    // The table array lists the tables whose invalidation triggers a re-query; a join on another
    // table would need that table added here. The false flag means the query runs outside a
    // transaction. RxRoom skips a null result instead of emitting it, so a missing row produces no
    // item rather than an error.
    return RxRoom.createFlowable(__db, false, new String[]{"eight_word"}, new Callable<EightWord>() {
      @Override
      public EightWord call() throws Exception {
        // The false flag returns the cursor directly instead of copying it into memory, and null
        // means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so column order in the table does not matter,
          // but a renamed or dropped column makes this throw before any row is read.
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
          // Only the first row is used; if several rows share an AppId, the rest are ignored, and
          // the order is whatever SQLite returns.
          if(_cursor.moveToFirst()) {
            _result = new EightWord();
            // Integer and long columns are read without a null check, unlike the string columns,
            // so they rely on the column holding a value.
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
            // LastUpdateTime, CurGongLiBir and CurNongLiBir are read as long because they can
            // exceed the int range.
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
            // An empty result maps to null rather than a default EightWord, which leaves the
            // caller to tell "no row" from "row with empty fields".
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup throws, so a schema
          // mismatch does not leak cursors across repeated re-queries.
          _cursor.close();
        }
      }

      // The shared statement is returned to the pool only when this Callable is garbage collected,
      // because any invalidation can run call() again until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
