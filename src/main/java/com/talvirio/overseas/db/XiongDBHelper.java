/*
 * Creates selnovio_Xiong.db with the XiongDB table, whose ten columns after _id line up with the
 * positional insert in XiongDBManage.addXiongList.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//珠凶表
public class XiongDBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "selnovio_Xiong.db";
    private static final int DATABASE_VERSION = 2;

    public XiongDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS leaves an already present table untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS XiongDB(_id INTEGER PRIMARY KEY AUTOINCREMENT,xiongId INTEGER, Name VARCHAR,Duration INTEGER,Type INTEGER,price INTEGER,TributeType VARCHAR,Label VARCHAR,Descn VARCHAR, Quantity INTEGER,hasQuantity INTEGER)");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The branch is chosen by newVersion, not oldVersion. Moving to version 2 adds the five
        // columns that onCreate also declares, namely TributeType, Label, Descn, Quantity and
        // hasQuantity, with the counts defaulting to 0. Any other target version adds a column
        // named other instead.
        switch (newVersion) {
            case 2:
                db.execSQL("ALTER TABLE XiongDB ADD COLUMN TributeType VARCHAR");
                db.execSQL("ALTER TABLE XiongDB ADD COLUMN Label VARCHAR");
                db.execSQL("ALTER TABLE XiongDB ADD COLUMN Descn VARCHAR");
                db.execSQL("ALTER TABLE XiongDB ADD COLUMN Quantity INTEGER DEFAULT 0");
                db.execSQL("ALTER TABLE XiongDB ADD COLUMN hasQuantity INTEGER DEFAULT 0");
                break;
            default:
                db.execSQL("ALTER TABLE XiongDB ADD COLUMN other STRING");
                break;
        }
    }
}
