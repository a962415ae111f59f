/*
 * Declares the history-table operations: list up to 50 newest entries, insert with abort on key
 * clash, delete one entry by key, and clear all.
 */
package me.goldze.mvvmhabit.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface EightWordHistoryDao {
    /**
     * The inner select keeps the 50 newest rows; the outer select returns them newest first.
     */
    @Query("select * from (select * from eight_word_history order by addTime DESC limit 50) order by addTime DESC")
    List<EightHistoryVo> query();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(EightHistoryVo... eightWords);

    @Delete
    void delete(EightHistoryVo eightWord);

    @Query("DELETE FROM eight_word_history")
    void deleteALL();

}
