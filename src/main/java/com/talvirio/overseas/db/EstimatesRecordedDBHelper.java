/*
 * Defines selnovio.db, a single person table of dream records, at schema version 2.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 	用户梦境记录数据库
 */
public class EstimatesRecordedDBHelper extends SQLiteOpenHelper {

 
    private static final String DATABASE_NAME = "selnovio.db";
    private static final int DATABASE_VERSION = 2;

    public EstimatesRecordedDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS person(_id INTEGER PRIMARY KEY AUTOINCREMENT, mydata1 VARCHAR, mydata2 VARCHAR, create_date VARCHAR, activity_index INTEGER,isSave INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Adds isSave for databases created at version 1; new databases already get it from
        // onCreate, and SQLite accepts ADD without the COLUMN keyword.
        db.execSQL("ALTER TABLE person ADD isSave INTEGER");
    }

}
