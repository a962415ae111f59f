/*
 * Creates the guiRenRecordDB table in its own database file, one row per record with server id,
 * member, location, timing, status and completion flag.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * <p>
 * 客户端贵人记录数据库
 * </p>
 * 
 */
public class GuiRenRecordDBHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "selnovio_guiRen_record.db";


	public GuiRenRecordDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS guiRenRecordDB(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"serverId INTEGER, guiRenId INTEGER,MemberId VARCHAR,Duration INTEGER," +
				"Location INTEGER,AddTime VARCHAR,recordId VARCHAR,shangxiangTime VARCHAR,Status VARCHAR,complete INTEGER)");
	}

	/**
	 * SQLiteOpenHelper calls this only when the stored version is below DATABASE_VERSION; it adds
	 * the other column whatever oldVersion is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		database.execSQL("ALTER TABLE guiRenRecordDB ADD COLUMN other STRING");
	}
}
