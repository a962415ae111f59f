/*
 * Creates and migrates the SQLite file holding the yiqi_gua table at schema version 2;
 * SQLiteOpenHelper calls onCreate on a fresh file and onUpgrade when the stored version is lower.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//创建数据库的工具类
public class GuaDBHelper extends SQLiteOpenHelper {
	// 数据库的名字
	private static final String DATABASE_NAME = "selnovio_gua.db";
	private static final int DATABASE_VERSION = 2;
	
	//初始化数据库的名字的version
	public GuaDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	//初始化表
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS yiqi_gua(_id INTEGER PRIMARY KEY AUTOINCREMENT, guaArray VARCHAR,thingId INTEGER,type VARCHAR,time INTEGER, uploaded INTEGER default(0))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Moving to version 2 adds the uploaded column that onCreate already includes, so both
		// paths end with the same columns.
		if(newVersion == 2){
			db.execSQL("ALTER TABLE yiqi_gua ADD COLUMN uploaded INTEGER default(0)");
		}else{
			db.execSQL("ALTER TABLE yiqi_gua ADD COLUMN other STRING");
		}
	}
}
