/*
 * Defines selnovio_order.db at version 3. For a fresh install, onCreate builds all four order
 * tables, each with a memberId column. onUpgrade brings an older file up to the same shape step by
 * step, based on the stored oldVersion.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OrderDBHelper extends SQLiteOpenHelper {
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade for databases stored at a lower
     * version.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "selnovio_order.db";

    public OrderDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        //人车流氓诈骗等测算
        db.execSQL("CREATE TABLE IF NOT EXISTS car_order(_id INTEGER PRIMARY KEY AUTOINCREMENT, memberId VARCHAR,name VARCHAR,payNo VARCHAR," +
                "CarId VARCHAR,packages VARCHAR)");
        //合婚
        db.execSQL("CREATE TABLE IF NOT EXISTS hehun_order(_id INTEGER PRIMARY KEY AUTOINCREMENT,memberId VARCHAR, name VARCHAR,payNo VARCHAR," +
                "HehunId VARCHAR,rate VARCHAR,rateString VARCHAR)");
        //解卦
        db.execSQL("CREATE TABLE IF NOT EXISTS resolve_order(_id INTEGER PRIMARY KEY AUTOINCREMENT,memberId VARCHAR, " +
                "rid INTEGER,huaJie VARCHAR)");
        //每日
        db.execSQL("CREATE TABLE IF NOT EXISTS gua_order(_id INTEGER PRIMARY KEY AUTOINCREMENT, memberId VARCHAR, guaArray VARCHAR,thingId INTEGER,type " +
                "VARCHAR,time INTEGER, payNo INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The branches key on oldVersion: version 1 lacks memberId on the first three tables,
        // and versions before 3 lack gua_order.
        if (oldVersion < 2) {
            // ADD COLUMN with DEFAULT 0 gives every pre-existing row a memberId of 0.
            db.execSQL("ALTER TABLE car_order ADD COLUMN memberId VARCHAR DEFAULT 0;");
            db.execSQL("ALTER TABLE hehun_order ADD COLUMN memberId VARCHAR DEFAULT 0;");
            db.execSQL("ALTER TABLE resolve_order ADD COLUMN memberId VARCHAR DEFAULT 0;");
        }
        // Not an else of the check above, so a version 1 file runs both steps, first adding the
        // columns and then creating gua_order; a version 2 file only gets gua_order.
        if (oldVersion < 3) {
            //版本3 每日一卦
            db.execSQL("CREATE TABLE IF NOT EXISTS gua_order(_id INTEGER PRIMARY KEY AUTOINCREMENT, memberId VARCHAR, guaArray VARCHAR,thingId INTEGER,type " +
                    "VARCHAR,time INTEGER, payNo INTEGER)");
        }else if(newVersion>3){
            db.execSQL("ALTER TABLE car_order ADD COLUMN memberId VARCHAR DEFAULT 0;");
            db.execSQL("ALTER TABLE hehun_order ADD COLUMN memberId VARCHAR DEFAULT 0;");
            db.execSQL("ALTER TABLE resolve_order ADD COLUMN memberId VARCHAR DEFAULT 0;");
            db.execSQL("ALTER TABLE gua_order ADD COLUMN memberId VARCHAR DEFAULT 0;");
        }

    }

}
