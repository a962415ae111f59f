/*
 * Defines selnovio_cache01.db, which holds eight cache tables of identical shape: an autoincrement
 * _id plus userInfo, json and time text columns, one table per kind of computed result.
 * CacheDBManage reads and writes these tables through an instance of this helper.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 计算机排盘的缓存
 */
public class CacheDBHelper extends SQLiteOpenHelper {
	 private static final String DATABASE_NAME = "selnovio_cache01.db";
	    private static final int DATABASE_VERSION = 1;

	    public CacheDBHelper(Context context) {
	        super(context, DATABASE_NAME, null, DATABASE_VERSION);
	    }

	    @Override
		public void onCreate(SQLiteDatabase db) {
			// Every table needs exactly these four columns in this order, because CacheDBManage
			// inserts rows positionally with VALUES(null, ?, ?, ?).
			db.execSQL("CREATE TABLE IF NOT EXISTS bazipaipan (_id INTEGER PRIMARY KEY AUTOINCREMENT, userInfo VARCHAR,json VARCHAR,time VARCHAR)");
			db.execSQL("CREATE TABLE IF NOT EXISTS Marriage (_id INTEGER PRIMARY KEY AUTOINCREMENT, userInfo VARCHAR,json VARCHAR,time VARCHAR)");//恋爱婚姻
			db.execSQL("CREATE TABLE IF NOT EXISTS FortuCar (_id INTEGER PRIMARY KEY AUTOINCREMENT, userInfo VARCHAR,json VARCHAR,time VARCHAR)");
			db.execSQL("CREATE TABLE IF NOT EXISTS FortuBoat (_id INTEGER PRIMARY KEY AUTOINCREMENT, userInfo VARCHAR,json VARCHAR,time VARCHAR)");//今日运势
			db.execSQL("CREATE TABLE IF NOT EXISTS Health (_id INTEGER PRIMARY KEY AUTOINCREMENT, userInfo VARCHAR,json VARCHAR,time VARCHAR)");//精彩人生->健康
			db.execSQL("CREATE TABLE IF NOT EXISTS call (_id INTEGER PRIMARY KEY AUTOINCREMENT, userInfo VARCHAR,json VARCHAR,time VARCHAR)");//姓名测试，起名
			db.execSQL("CREATE TABLE IF NOT EXISTS yuShi (_id INTEGER PRIMARY KEY AUTOINCREMENT, userInfo VARCHAR,json VARCHAR,time VARCHAR)");//雨师
			db.execSQL("CREATE TABLE IF NOT EXISTS heHun (_id INTEGER PRIMARY KEY AUTOINCREMENT, userInfo VARCHAR,json VARCHAR,time VARCHAR)");//合婚
		}

	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// With DATABASE_VERSION at 1, this runs only once the version is raised. It adds an
			// other column to seven tables and leaves heHun unchanged.
			db.execSQL("ALTER TABLE bazipaipan ADD COLUMN other STRING");
			db.execSQL("ALTER TABLE Marriage ADD COLUMN other STRING");
			db.execSQL("ALTER TABLE FortuCar ADD COLUMN other STRING");
			db.execSQL("ALTER TABLE FortuBoat ADD COLUMN other STRING");
			db.execSQL("ALTER TABLE Health ADD COLUMN other STRING");
			db.execSQL("ALTER TABLE call ADD COLUMN other STRING");
			db.execSQL("ALTER TABLE yuShi ADD COLUMN other STRING");
	    }

}
