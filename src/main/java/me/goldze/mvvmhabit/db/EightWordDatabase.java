package me.goldze.mvvmhabit.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Local store of saved birth records (eight_word) and recently viewed charts
 * (eight_word_history). Room finds the implementation by name: EightWordDatabase_Impl.
 */
@Database(entities = {EightWord.class, EightHistoryVo.class}, version = 1, exportSchema = false)
public abstract class EightWordDatabase extends RoomDatabase {
    public static final String DB_NAME = "eight_word.db";

    private static volatile EightWordDatabase instance;

    public abstract EightWordDao userDao();

    public abstract EightWordHistoryDao historyDao();

    /**
     * One database per process, opened on the application context.
     */
    public static EightWordDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EightWordDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), EightWordDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return instance;
    }
}
