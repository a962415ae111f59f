package me.goldze.mvvmhabit.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One viewed chart in table eight_word_history: the chart's userString and when it was viewed
 * (milliseconds). Id 0 lets SQLite give the next id on insert.
 */
@Entity(tableName = "eight_word_history")
public class EightHistoryVo {
    @PrimaryKey(autoGenerate = true)
    public int Id;
    public String userString;
    public long addTime;
}
