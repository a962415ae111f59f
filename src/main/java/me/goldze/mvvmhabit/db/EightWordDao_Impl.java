package me.goldze.mvvmhabit.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

// Room DAO implementation for the eight_word table: the constructor builds the insert, delete and
// update adapters and the delete-by-member statement, and the write methods run them inside transactions.
public final class EightWordDao_Impl implements EightWordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EightWord> __insertionAdapterOfEightWord;

  private final EntityDeletionOrUpdateAdapter<EightWord> __deletionAdapterOfEightWord;

  private final EntityDeletionOrUpdateAdapter<EightWord> __updateAdapterOfEightWord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMemberId;

  public EightWordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a constraint conflict throw instead of replacing the row. Inside the
    // callers' transactions, that throw rolls back every row of the batch.
    this.__insertionAdapterOfEightWord = new EntityInsertionAdapter<EightWord>(__db) {
      @Override
      public String createQuery() {
        // Each placeholder is filled by position in bind(), so the column list here and the index
        // order there must change together. A third copy of the same order lives in the update
        // statement.
        return "INSERT OR ABORT INTO `eight_word` (`FriendStatus`,`sortLetters`,`longLetters`,`AppId`,`Id`,`MemberId`,`UserString`,`Name`,`Note`,`AddTime`,`Type`,`Source`,`LastUpdateTime`,`GongLiUserString`,`NongLiUserString`,`GanZhi`,`GroupLogo`,`GroupName`,`Birthplace`,`XiYong`,`PlaceOfResidence`,`MarriageStatus`,`Education`,`Profession`,`Economy`,`Rizhu`,`GeJu`,`CurGongLiBir`,`CurNongLiBir`,`GongLiBirRemindStatus`,`GongLiBirRemind`,`NongLiBirRemindStatus`,`NongLiBirRemind`,`UpStatus`,`UnknownTime`,`UnknownMinute`,`TrueSolarTimeStatus`,`ImgPath`,`ImgPathTime`,`ShowGongLiStr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EightWord value) {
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
        if (value.ShowGongLiStr == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.ShowGongLiStr);
        }
      }
    };
    // Rows are matched on AppId alone. Every other field of the entity passed in is ignored.
    this.__deletionAdapterOfEightWord = new EntityDeletionOrUpdateAdapter<EightWord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `eight_word` WHERE `AppId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EightWord value) {
        // A null AppId binds NULL, and `AppId = NULL` is never true in SQL, so such an entity
        // deletes nothing.
        if (value.AppId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.AppId);
        }
      }
    };
    this.__updateAdapterOfEightWord = new EntityDeletionOrUpdateAdapter<EightWord>(__db) {
      @Override
      public String createQuery() {
        // Every column, AppId included, is rewritten from the entity. The row is still found by
        // its AppId, so a changed AppId never reaches the stored row.
        return "UPDATE OR ABORT `eight_word` SET `FriendStatus` = ?,`sortLetters` = ?,`longLetters` = ?,`AppId` = ?,`Id` = ?,`MemberId` = ?,`UserString` = ?,`Name` = ?,`Note` = ?,`AddTime` = ?,`Type` = ?,`Source` = ?,`LastUpdateTime` = ?,`GongLiUserString` = ?,`NongLiUserString` = ?,`GanZhi` = ?,`GroupLogo` = ?,`GroupName` = ?,`Birthplace` = ?,`XiYong` = ?,`PlaceOfResidence` = ?,`MarriageStatus` = ?,`Education` = ?,`Profession` = ?,`Economy` = ?,`Rizhu` = ?,`GeJu` = ?,`CurGongLiBir` = ?,`CurNongLiBir` = ?,`GongLiBirRemindStatus` = ?,`GongLiBirRemind` = ?,`NongLiBirRemindStatus` = ?,`NongLiBirRemind` = ?,`UpStatus` = ?,`UnknownTime` = ?,`UnknownMinute` = ?,`TrueSolarTimeStatus` = ?,`ImgPath` = ?,`ImgPathTime` = ?,`ShowGongLiStr` = ? WHERE `AppId` = ?";
      }

      // Binds 41 values: the 40 SET values in column order, then AppId again for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, EightWord value) {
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
        if (value.ShowGongLiStr == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.ShowGongLiStr);
        }
        // The second AppId bind fills the WHERE placeholder. Dropping it leaves that parameter
        // unbound, and no row would match. As with delete, a null AppId updates nothing.
        if (value.AppId == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.AppId);
        }
      }
    };
    // Shared statement that is compiled once and reused. Callers must acquire it before binding
    // and release it afterwards.
    this.__preparedStmtOfDeleteByMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM eight_word where MemberId=?";
        return _query;
      }
    };
  }

  /**
   * An empty list runs an empty transaction and writes nothing.
   */
  @Override
  public void insertAll(final List<EightWord> eightWords) {
    // Rejects the call if the thread is inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction per call: either all listed rows are written or none. If an exception skips
    // setTransactionSuccessful, endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEightWord.insert(eightWords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing rule as insertAll, for a varargs array.
   */
  @Override
  public void insert(final EightWord... eightWords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEightWord.insert(eightWords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Only the single row with this entity's AppId is removed. An entity whose AppId has no row is
   * not an error.
   */
  @Override
  public void delete(final EightWord eightWord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEightWord.handle(eightWord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each entity updates the row with its own AppId. Entities with no matching row are skipped
   * silently, while a constraint failure on any of them rolls back the whole list.
   */
  @Override
  public void updateAll(final List<EightWord> eightWords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEightWord.handleMultiple(eightWords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates at most the one row carrying this entity's AppId.
   */
  @Override
  public void update(final EightWord eightWord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEightWord.handle(eightWord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row with this MemberId, which may be zero, one or many rows.
   */
  @Override
  public void deleteByMemberId(final String memberId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMemberId.acquire();
    int _argIndex = 1;
    // A null memberId binds NULL. `MemberId=NULL` matches no row, so the call deletes nothing,
    // including rows whose MemberId is NULL.
    if (memberId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberId);
    }
    // Binding happens before the transaction begins. Only the execution is wrapped, so a failure
    // there leaves the table unchanged.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally so the shared statement goes back for reuse even when the
      // delete throws. Skipping it would keep the statement held by this call.
      __preparedStmtOfDeleteByMemberId.release(_stmt);
    }
  }
}
