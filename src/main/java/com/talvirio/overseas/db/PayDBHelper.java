/*
 * Creates and opens the selnovio_pay.db SQLite file, whose pay table links a MemberId to an
 * outTradeNo with an integer payStatus. PayDBManage gets its writable handle through this helper.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PayDBHelper extends SQLiteOpenHelper{
    /**
     * 数据库名称
     */
    private static final String DATABASE_NAME = "selnovio_pay.db";

    /**
     * 这里当数据表结构变更内容的时候这里的版本号要变大
     */
    private static final int DATABASE_VERSION = 1 ;//数据库版本

    public PayDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS pay(" 
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT," 
                + "MemberId VARCHAR," 
                + "outTradeNo VARCHAR," 
                + "payStatus INTEGER" 
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs on any increase of DATABASE_VERSION and only adds a text column named other,
        // keeping the existing pay rows.
        db.execSQL("ALTER TABLE pay ADD COLUMN other STRING");
    }
}
