package me.goldze.mvvmhabit.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of EightWordDao that reads rows of the eight_word table into
 * EightWord objects. It only reads; each method opens and closes its own cursor and statement.
 */
public final class EightWordDao_Impl implements EightWordDao {
    /**
     * Every query in this class runs against this database, and it must be set before any method
     * is called.
     */
    private final RoomDatabase __db;

    /**
     * Returns the eight_word row whose AppId equals the argument, or null when no row matches. If
     * several rows share the AppId, only the first one the cursor returns is used, and without an
     * ORDER BY that row is not guaranteed to be the same each time.
     */
    @Override
    public EightWord getById(final String AppId) {
        // The single ? placeholder keeps the AppId out of the SQL text, so quotes or other special
        // characters in it cannot change the statement.
        final String _sql = "SELECT * FROM eight_word WHERE AppId=?";
        // The second argument must equal the number of ? placeholders in the SQL, which is one
        // here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite bind indices start at 1, not 0.
        int _argIndex = 1;
        // A null AppId is bound as SQL NULL. Because "AppId = NULL" is never true in SQL, a null
        // argument always produces a null result rather than matching rows whose AppId is NULL.
        if (AppId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, AppId);
        }
        // This runs a blocking query, so it must not be called from inside a suspending
        // (coroutine) transaction. Room throws here if it is.
        __db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so the query cannot be cancelled once it has started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read. If a column is
            // missing from the table, this throws before any object is built. Renaming a column in
            // the entity therefore requires changing these names to match.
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
            if (_cursor.moveToFirst()) {
                _result = new EightWord();
                // Primitive int and long fields are read without an isNull check. A NULL in these
                // columns comes back as 0 on SQLite cursors, so callers cannot tell NULL apart
                // from a stored 0.
                _result.FriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
                // String fields keep NULL as Java null instead of converting it to an empty
                // string.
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
                // Read as a long so that values beyond the int range are not truncated.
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
                // Read as a long, like LastUpdateTime, so large values survive intact.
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
                // An empty cursor is the only path that returns null. A row that exists always
                // yields a non-null object, even if every column in it is NULL.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor must happen before the statement is released back to Room's
            // shared pool. Once released, the statement can be reused by another query, so it must
            // not be touched afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every eight_word row whose AppId is in the given array. The result is never null; it
     * is empty when nothing matches. Row order follows the database, not the order of the input
     * array. Duplicate ids in the array do not produce duplicate rows.
     */
    @Override
    public List<EightWord> getByIds(final String[] AppIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL text is built at call time because the number of placeholders depends on the
        // array length.
        _stringBuilder.append("SELECT * FROM eight_word WHERE AppId IN (");
        final int _inputSize = AppIds.length;
        // Appends one ? per id, separated by commas. For example, 3 ids give "IN (?,?,?)". An
        // empty array gives "IN ()", which SQLite accepts and which matches no rows. A very large
        // array can exceed SQLite's limit on bound parameters, and the query then fails.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There are no fixed parameters before the list, so the argument count is just the array
        // size. For example, 3 ids give an argument count of 3, bound at indices 1 to 3.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // The index advances once per element, including null elements, so every placeholder gets
        // a value in the same order as the array.
        int _argIndex = 1;
        for (String _item : AppIds) {
            // Null elements are bound as SQL NULL. They never match any row, but they still take
            // up a placeholder slot.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The same rule as in getById applies: this blocking read is not allowed inside a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are resolved once here rather than on every row, so the loop below
            // only reads values by position.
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
            // The list is presized to the row count so that adding rows does not trigger any
            // resizing.
            final List<EightWord> _result = new ArrayList<EightWord>(_cursor.getCount());
            // A new cursor starts before the first row, so moveToNext visits every row exactly
            // once, including the first.
            while (_cursor.moveToNext()) {
                final EightWord _item_1;
                _item_1 = new EightWord();
                // The same null rules as in getById apply to each row: primitive columns turn NULL
                // into 0, and String columns keep it as null.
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
                // Each row becomes a new object; no instance is reused between rows.
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The finally block runs even if reading a row throws. In that case the partly filled
            // list is discarded, but the cursor and statement are still released.
            _cursor.close();
            _statement.release();
        }
    }
}
