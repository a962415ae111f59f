/*
 * Defines and migrates the worshiprecord table in the worshipRecord.db SQLite file at schema
 * version 6. A fresh install gets every column from onCreate, while older installs reach the same
 * columns through the additive steps in onUpgrade.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//数据表框架
public class WorshipRecordDBOpenHelper extends SQLiteOpenHelper {
    public WorshipRecordDBOpenHelper(Context context) {
        // SQLiteOpenHelper compares this 6 with the stored version and calls onUpgrade on older
        // files, so raising it needs a matching step there.
        super(context, "worshipRecord.db", null, 6);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Dropping first keeps onCreate from failing if a table with that name is already present.
        db.execSQL("DROP TABLE IF EXISTS worshiprecord;");
        db.execSQL("CREATE TABLE worshiprecord(_id INTEGER PRIMARY KEY AUTOINCREMENT,guirenid INTEGER NOT NULL,time LONG,upload INTEGER,serverId INTEGER,upShangXiang INTEGER,Duration INTEGER);");
        // The index on time serves lookups and ordering by record time.
        db.execSQL("CREATE INDEX timeIndex ON worshiprecord (time);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every step above oldVersion runs in order. Going from 4 to 6 runs steps 5 and 6.
        if (oldVersion < 5) {
                db.execSQL("alter table worshiprecord ADD COLUMN upload INTEGER DEFAULT 0");
        }
        if (oldVersion < 6) {
                db.execSQL("alter table worshiprecord ADD COLUMN serverId INTEGER DEFAULT 0");
                db.execSQL("alter table worshiprecord ADD COLUMN upShangXiang INTEGER DEFAULT 0");
                db.execSQL("alter table worshiprecord ADD COLUMN Duration INTEGER DEFAULT 0");
        }
    }

}
