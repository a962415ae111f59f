/*
 * Defines selnovio_fate.db with one fate_data table holding a JSON result per pair of user strings
 * plus two integer flags, which FateDataManage reads and writes.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用户命运合盘数据存放
 */
public class FateDataDB extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "selnovio_fate.db";
    private static final int DATABASE_VERSION = 1;


    public FateDataDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS fate_data(_id INTEGER PRIMARY KEY AUTOINCREMENT, userString VARCHAR," +
                "otherUserString VARCHAR,jsonData VARCHAR,isRelationship INTEGER,isGueiRn INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // DATABASE_VERSION is 1, so this statement runs only once that version is raised.
        db.execSQL("ALTER TABLE car_order ADD COLUMN memberId VARCHAR DEFAULT 0;");
    }
}
