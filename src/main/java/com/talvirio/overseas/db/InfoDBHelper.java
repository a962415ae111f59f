/*
 * Creates, through SQLiteOpenHelper, a local infoDB table holding one article id per row with an
 * autoincrement _id. onUpgrade adds an "other" column whenever the stored version is below
 * DATABASE_VERSION. At version 1 it never runs for a freshly created database.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class InfoDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "selnovio_info.db";          //数据库名称
    private static final int DATABASE_VERSION = 1;              //数据库版本

    public InfoDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS infoDB(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "articleId VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("ALTER TABLE infoDB ADD COLUMN other STRING");
    }
}
