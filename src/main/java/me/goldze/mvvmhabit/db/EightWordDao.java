package me.goldze.mvvmhabit.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Saved birth records (table eight_word), keyed by AppId. EightWordDao_Impl runs these queries.
 */
@Dao
public interface EightWordDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<EightWord> eightWords);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(EightWord... eightWords);

    @Delete
    void delete(EightWord eightWord);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateAll(List<EightWord> eightWords);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(EightWord eightWord);

    @Query("DELETE FROM eight_word where MemberId=?")
    void deleteByMemberId(String memberId);

    @Query("select * from eight_word WHERE MemberId=?")
    List<EightWord> getAll(String memberId);

    @Query("select * from eight_word WHERE GroupLogo=?")
    List<EightWord> getByGroupLogo(String groupLogo);

    @Query("SELECT * FROM eight_word WHERE AppId=?")
    EightWord getById(String AppId);

    @Query("SELECT * FROM eight_word WHERE AppId IN (:AppIds)")
    List<EightWord> getByIds(String[] AppIds);

    @Query("SELECT * FROM eight_word WHERE UserString=? and MemberId=?")
    EightWord getByUserString(String userString, String memberId);

    @Query("SELECT * FROM eight_word WHERE AppId=?")
    Flowable<EightWord> getByIdFlowable(String appid);

    @Query("SELECT * FROM eight_word WHERE  MemberId=:myId And (sortLetters LIKE '%' || :key || '%' OR  Name LIKE '%' || :key || '%'  OR Note LIKE '%' || :key || '%') ")
    List<EightWord> search(String key, String myId);

    @Query("SELECT *  FROM eight_word WHERE MemberId =? ORDER BY CurGongLiBir")
    List<EightWord> getByGongLi(String MemberId);

    @Query("SELECT * FROM eight_word WHERE MemberId =? ORDER BY CurNongLiBir")
    List<EightWord> getByNongLi(String MemberId);

    @Query("SELECT * FROM eight_word WHERE MemberId=? And GroupLogo=? order by sortLetters ")
    List<EightWord> getByGroup2(String MemberId, int GroupLogo);

    @Query("SELECT   * FROM eight_word WHERE MemberId=?  order by AddTime  desc limit 20 ")
    List<EightWord> getRecent(String MemberId);

    @Query("SELECT * FROM eight_word WHERE UpStatus=?")
    List<EightWord> getByStatus(int upStatus);

    @Query("select count(*)from eight_word where MemberId=?")
    int getCount(String memberid);
}
