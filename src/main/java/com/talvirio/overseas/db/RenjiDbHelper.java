/*
 * Creates renjidb.db at version 1 with a renji table of per-member slots, and upgrades it by
 * adding the memberId column.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*************
 * 功能描述: 人迹
 **************/
public class RenjiDbHelper extends SQLiteOpenHelper{
    private static final String DATABASE_NAME = "renjidb.db";
    private static final int DATABASE_VERSION = 1;

    public RenjiDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // IF NOT EXISTS keeps onCreate from failing if the table is already there.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS renji(_id INTEGER PRIMARY KEY AUTOINCREMENT,memberId VARCHAR, mId INTEGER, " +
                "position INTEGER, headUrl VARCHAR,userInfo VARCHAR,type VARCHAR, addTime VARCHAR, unLock INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Runs only when DATABASE_VERSION is set above the installed version. Existing rows then
        // get memberId "0".
        sqLiteDatabase.execSQL("ALTER TABLE renji ADD COLUMN memberId VARCHAR DEFAULT 0;");
    }
}
