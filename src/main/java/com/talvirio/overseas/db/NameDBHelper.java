/*
 * Defines the schema of selnovio_name.db at version 2 through SQLiteOpenHelper, which calls
 * onCreate for a new database and onUpgrade when a stored older version is opened. onCreate makes
 * five tables, three of which have a time column that defaults to the local insert time;
 * NameDBManage sorts on that column.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NameDBHelper extends SQLiteOpenHelper {
    /**
     * Raising this value is what makes SQLiteOpenHelper call onUpgrade, with newVersion set to it.
     */
    private static final int DATABASE_VERSION = 2;//更新版本
    private static final String DATABASE_NAME = "selnovio_name.db";

    public NameDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //历史查询
        db.execSQL("CREATE TABLE IF NOT EXISTS name_estimates(_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR,typeid INTEGER)");
        //用户历史查询
        db.execSQL("CREATE TABLE IF NOT EXISTS user_name_estimates(_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR," +
                "surname VARCHAR, sex VARCHAR, birth VARCHAR)");
        //车牌号 车架号
        db.execSQL("CREATE TABLE IF NOT EXISTS plate_estimates(_id INTEGER PRIMARY KEY AUTOINCREMENT, area VARCHAR,englist VARCHAR, name VARCHAR,"
                + "time TIMESTAMP default(datetime('now', 'localtime')))");

        //收藏记录表
        db.execSQL("CREATE TABLE IF NOT EXISTS collect_estimates(_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR,typeid INTEGER,"
                + "time TIMESTAMP default (datetime('now', 'localtime')))");

        //测字测名历史记录表
        db.execSQL("CREATE TABLE IF NOT EXISTS record_estimates(_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR,typeid INTEGER,"
                + "time TIMESTAMP default (datetime('now', 'localtime')))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // newVersion is this class's DATABASE_VERSION, so while that stays 2 an upgrade takes this
        // branch; IF NOT EXISTS leaves tables that are already present untouched.
        if(newVersion==2){
            db.execSQL("CREATE TABLE IF NOT EXISTS plate_estimates(_id INTEGER PRIMARY KEY AUTOINCREMENT, area VARCHAR,englist VARCHAR, name VARCHAR,"
                    + "time TIMESTAMP default (datetime('now', 'localtime')))");
            //收藏记录表
            db.execSQL("CREATE TABLE IF NOT EXISTS collect_estimates(_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR,typeid INTEGER,"
                    + "time TIMESTAMP default (datetime('now', 'localtime')))");

            //测字测名历史记录表
            db.execSQL("CREATE TABLE IF NOT EXISTS record_estimates(_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR,typeid INTEGER,"
                    + "time TIMESTAMP default (datetime('now', 'localtime')))");

        }else {
            // Any other target version instead adds an other column to both name tables.
            db.execSQL("ALTER TABLE name_estimates ADD COLUMN other STRING");
            db.execSQL("ALTER TABLE user_name_estimates ADD COLUMN other STRING");
        }
    }

}
