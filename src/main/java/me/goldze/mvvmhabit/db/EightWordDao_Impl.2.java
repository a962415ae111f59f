package me.goldze.mvvmhabit.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the eight_word table. Each query maps every row into a new EightWord and returns a
 * plain list that belongs to the caller.
 */
public final class EightWordDao_Impl implements EightWordDao {
  /**
   * Every query here opens its cursor through this database, so all reads share its connection
   * handling and transaction state.
   */
  private final RoomDatabase __db;

    /**
     * Returns the rows whose MemberId equals the argument. An empty table or no match gives an
     * empty list, never null.
     */
    @Override
    public List<EightWord> getAll(final String memberId) {
        // The query uses select *, so column positions are not fixed by this string, and every
        // field below is looked up by name.
        final String _sql = "select * from eight_word WHERE MemberId=?";
        // The statement is taken from a shared pool and sized for one argument. It must be
        // released exactly once, and the finally block does that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null memberId binds SQL NULL. MemberId=NULL is never true in SQL, so that call returns
        // an empty list, not the rows whose MemberId is null.
        if (memberId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, memberId);
        }
        // Room throws here if this blocking read runs inside a suspending transaction, instead of
        // letting it wait on a connection that transaction holds.
        __db.assertNotSuspendingTransaction();
        // Passing false returns the cursor as the database gives it, without copying the rows
        // first. Passing null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved once before the loop rather than per row. If any of these names
            // is missing from the result, IllegalArgumentException is thrown before any row is
            // read, so renaming a column means changing its name here as well.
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
            // The list is sized to the row count up front so it does not grow while being filled.
            // With no rows it is empty but still non-null.
            final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
            // Each row gets its own EightWord, and no object is reused across rows.
            while (_cursor.moveToNext()) {
                final EightWord _item = new EightWord();
                // Numeric columns are read without a null check. On an Android cursor a NULL there
                // comes back as 0, so a stored 0 and a missing value look the same to callers.
                _item.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
                // String columns keep SQL NULL as a Java null, so callers must expect null in any
                // of these fields.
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
                // Id gets the same treatment as the other numeric fields, so a row with a NULL Id
                // shows up as Id 0.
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
                // LastUpdateTime is read with getLong, so values beyond the int range are kept.
                // The same holds for CurGongLiBir and CurNongLiBir below.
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
                // Rows are added in cursor order. The query has no ORDER BY, so the list order is
                // whatever SQLite returns, not a guaranteed sort.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before its statement goes back to the pool. Both steps run even
            // when a column lookup or a row read throws.
            _cursor.close();
            // Once released, the pool may hand this statement to another query, so it must not be
            // used again after this line.
            _statement.release();
        }
    }

    /**
     * Same mapping as getAll, but filtered on GroupLogo instead of MemberId. No match gives an
     * empty list.
     */
    @Override
    public List<EightWord> getByGroupLogo(final String groupLogo) {
        final String _sql = "select * from eight_word WHERE GroupLogo=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in getAll, a null groupLogo binds NULL, and GroupLogo=NULL matches no row, so the
        // result is empty.
        if (groupLogo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupLogo);
        }
        // Room throws here if this is called inside a suspending transaction, the same rule as in
        // getAll.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // These lookups and the row mapping below must cover the same columns as getAll. A
            // field added to EightWord has to be read in both methods, or one of them will leave
            // it at its Java default.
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
            // The list is sized to the row count and is empty, not null, when nothing matches.
            final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EightWord _item = new EightWord();
                // NULLs in numeric columns come back as 0 here too, because none of these int or
                // long reads is null-checked.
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
                // The list keeps the cursor's order, which is unspecified because the query has no
                // ORDER BY.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even if mapping fails partway
            // through.
            _cursor.close();
            _statement.release();
        }
    }

}
