package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LampDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "LampRecord.db";          //数据库名称
    private static final int DATABASE_VERSION = 1;              //数据库版本

    public LampDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables have the same columns, except that only lamp_record_table has Descn.
        db.execSQL("CREATE TABLE IF NOT EXISTS lamp_record_table(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " LampId INTEGER, MemberId VARCHAR, LampName VARCHAR, Descn VARCHAR, StartTime VARCHAR," +
                " EndTime VARCHAR, Wish VARCHAR,WishUserName VARCHAR, WishUserSex VARCHAR," +
                " WishForUser VARCHAR, Status INTEGER ,PayId VARCHAR)");
        db.execSQL("CREATE TABLE IF NOT EXISTS user_lamp_record_table(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " LampId INTEGER, MemberId VARCHAR, LampName VARCHAR, StartTime VARCHAR, EndTime VARCHAR," +
                " Wish VARCHAR, WishUserName VARCHAR,WishUserSex VARCHAR, WishForUser VARCHAR, Status INTEGER ,PayId VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs whenever DATABASE_VERSION rises above the stored version. SQLiteOpenHelper runs it
        // in a transaction, so an exception from either statement rolls back both. Both tables
        // have had MemberId since version 1 (onCreate), so only an older database needs it added.
        if (oldVersion < 1) {
            db.execSQL("ALTER TABLE lamp_record_table ADD COLUMN memberId VARCHAR DEFAULT 0;");
            db.execSQL("ALTER TABLE user_lamp_record_table ADD COLUMN memberId VARCHAR DEFAULT 0;");
        }
    }
}
