/*
 * Creates bazi_phone_number.db with the Phone_Number table, which caches contacts per MemberId
 * with a status and sort letters. PhoneNumberManage reads and writes this table.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PhoneNumberHelper extends SQLiteOpenHelper {
	private static final int DATABASE_VERSION = 1;//数据库版本
	private static final String DATABASE_NAME = "bazi_phone_number.db";//数据库名

	public PhoneNumberHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS Phone_Number(_id INTEGER PRIMARY KEY AUTOINCREMENT, contactid INTEGER,phoneNumber VARCHAR,contactName VARCHAR, status INTEGER,photoid INTEGER,sortLetters VARCHAR,MemberId VARCHAR)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version increase only adds a text column named other to Phone_Number.
		db.execSQL("ALTER TABLE Phone_Number ADD COLUMN other STRING");
	}
}
