/*
 * Creates and upgrades bazi_xi_yong.db, which holds one xiyong table keyed by a userInfo string
 * with wuxing and shouyong text columns.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class XiYongHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "bazi_xi_yong.db";
    private static final int DATABASE_VERSION = 2;


    public XiYongHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS xiyong(_id INTEGER PRIMARY KEY AUTOINCREMENT, userInfo VARCHAR, wuxing VARCHAR)");
        // New installs get shouyong through the same ALTER as upgrades, giving the four-column
        // layout that XiYongManage inserts into.
        db.execSQL("alter table xiyong add shouyong string");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("alter table xiyong add shouyong string");
        // After adding the column, the upgrade empties the table, so existing rows are discarded
        // rather than migrated.
        db.execSQL("delete from  xiyong ");
    }
}
