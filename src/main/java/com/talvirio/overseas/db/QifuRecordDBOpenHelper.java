/*
 * Opens the record.db SQLite file and keeps its one xiangrecord table. Fresh installs get the full
 * table and an index on time. Databases opened at an older version get the missing columns added
 * step by step.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 祈福记录库
 * 
 */
public class QifuRecordDBOpenHelper extends SQLiteOpenHelper{

	/**
	 * onUpgrade only has steps for old versions 4, 5 and 6. Any other old version falls to default
	 * and changes nothing.
	 */
	private static final int DATABASE_VERSION = 7;
	private static final String DATABASE_NAME = "record.db";

	public QifuRecordDBOpenHelper(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db){
		// onCreate runs only when the file has no version yet, so dropping first makes sure the
		// table is built with the full current column set.
		db.execSQL("DROP TABLE IF EXISTS xiangrecord;");
		db.execSQL("CREATE TABLE xiangrecord(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+"xiangid INTEGER NOT NULL,time LONG,data INTEGER,times INTEGER,upload INTEGER,content VARCHAR,recordIdL VARCHAR,recordIdR VARCHAR,location INTEGER,dateInt INTEGER,MemberId VARCHAR,TributeType VARCHAR,serverId INTEGER);");
		// Indexes time because several lookups and updates match or sort rows by time.
		db.execSQL("CREATE INDEX timeIndex ON xiangrecord (time);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
		// Each case adds the columns introduced in the version after the old one, then falls
		// through to the later steps.
		switch (oldVersion) {
		case 4:
			db.execSQL("alter table xiangrecord add upload INTEGER");
			db.execSQL("alter table xiangrecord add content VARCHAR");
		// Worked case: a database at version 5 enters here, adds recordIdL and recordIdR, then
		// falls into case 6 and adds five more columns, seven in all.
		case 5:
			db.execSQL("alter table xiangrecord add recordIdL VARCHAR");
			db.execSQL("alter table xiangrecord add recordIdR VARCHAR");
		case 6:
			// These defaults fill the new columns of rows that already exist, so older rows read
			// as location 0, MemberId "0" and the default TributeType.
			db.execSQL("alter table xiangrecord add location INTEGER DEFAULT 0");
			db.execSQL("alter table xiangrecord add dateInt INTEGER DEFAULT 0");
			db.execSQL("alter table xiangrecord add MemberId VARCHAR DEFAULT '0'");
			db.execSQL("alter table xiangrecord add TributeType VARCHAR DEFAULT '香'");
			db.execSQL("alter table xiangrecord add serverId VARCHAR DEFAULT 0");
			break;
		default:
			break;
		}
	}
}
