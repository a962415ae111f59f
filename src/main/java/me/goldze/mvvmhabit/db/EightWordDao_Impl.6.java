package me.goldze.mvvmhabit.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated implementation of the eight-word DAO, backed by the eight_word table.
 */
public final class EightWordDao_Impl implements EightWordDao {
    private final RoomDatabase __db;

    /**
     * Finds the member's records whose sort letters, name or note contain the given keyword,
     * mapping each returned row onto an EightWord.
     */
    @Override
    public List<EightWord> search(final String key, final String myId) {
        // Each LIKE needs its own placeholder, so key is bound three times (args 2 to 4) and myId
        // once (arg 1). A null myId never satisfies "MemberId=?", so the result is empty. A null
        // key makes every "'%' || ? || '%'" NULL, so no row matches either. An empty key gives
        // '%%', which matches any non-null value. A % or _ typed into key acts as a wildcard.
        // SQLite's LIKE ignores case only for ASCII letters.
        final String _sql = "SELECT * FROM eight_word WHERE  MemberId=? And (sortLetters LIKE '%' || ? || '%' OR  Name LIKE '%' || ? || '%'  OR Note LIKE '%' || ? || '%') ";
        // The 4 is the number of bind arguments and must equal the count of ? in _sql, or binding
        // past the end fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // Bind indexes are 1-based and follow the order of the ? placeholders in _sql, so arg 1 is
        // MemberId.
        int _argIndex = 1;
        // Null is bound explicitly because bindString does not take a null value.
        if (myId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, myId);
        }
        // Arguments 2, 3 and 4 carry the same key for sortLetters, Name and Note. Reordering the
        // LIKE clauses needs no change here, but adding or removing one does.
        _argIndex = 2;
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
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // Room rejects this blocking query when the calling thread is inside a suspending
        // transaction, instead of letting it deadlock.
        __db.assertNotSuspendingTransaction();
        // false asks for the live cursor rather than a copied one, and null means the query cannot
        // be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so their order in SELECT * does not matter. A column
            // renamed or dropped from eight_word makes this throw before any row is read.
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
            // The list is presized to the row count, so an empty match returns an empty list,
            // never null.
            final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EightWord _item;
                _item = new EightWord();
                // Primitive fields such as FriendStatus, Id, Source and the reminder flags have no
                // isNull check. Whatever getInt or getLong returns for a NULL cell is stored, so
                // NULL cannot be told apart from that value.
                _item.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
                // String columns are checked for NULL first, so a missing value stays null on the
                // entity instead of being read as text.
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
                // LastUpdateTime, CurGongLiBir and CurNongLiBir are read as 64-bit values.
                // Narrowing them to int would cut off large numbers.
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
