/*
 * Defines the SQLite schema of bazi_db.db, a single baziDB table of records keyed by an
 * autoincrement _id. SQLiteOpenHelper calls onCreate for a new file, which builds the full
 * version-4 table at once. It calls onUpgrade when the stored version is lower, which adds only
 * the columns that version lacked.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 八字数据库
 */
public class BaziDBHelper extends SQLiteOpenHelper{
	 private static final String DATABASE_NAME = "bazi_db.db";
	    private static final int DATABASE_VERSION = 4;

	    public BaziDBHelper(Context context) {
	        super(context, DATABASE_NAME, null, DATABASE_VERSION);
	    }

	    @Override
	    public void onCreate(SQLiteDatabase db) {
	        db.execSQL("CREATE TABLE IF NOT EXISTS baziDB(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
	        		+ "baziId INTEGER, "
	        		+ "MemberId VARCHAR, "
	        		+ "name VARCHAR, "
	        		+ "UserString VARCHAR, "
	        		+ "AddTime VARCHAR,"
	        		+ "Remark VARCHAR,"
	        		+ "appId VARCHAR,"
	        		+ "baziType VARCHAR,"
					+"baziStatus INTEGER ,"
					+"lastUpdateTime INTEGER,"
					+"pinyin VARCHAR,"
					+"friendStatus INTEGER"
	        		+ ")");
	        
	    
	    }

	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	        // oldVersion picks at most one case, and each break ends the switch, so only that
	        // case's ALTER statements run during one upgrade.
	        switch (oldVersion) {
	            // From version 1, existing rows get 0 in appId, baziStatus and lastUpdateTime and
	            // null in the other added columns. Columns added here sit in a different position
	            // than onCreate gives them, so read and write them by name.
	            case 1:
	            	db.execSQL("ALTER TABLE baziDB ADD COLUMN appId VARCHAR DEFAULT 0");
	            	db.execSQL("ALTER TABLE baziDB ADD COLUMN baziType VARCHAR");
	            	db.execSQL("ALTER TABLE baziDB ADD COLUMN pinyin VARCHAR");
					db.execSQL("ALTER TABLE baziDB ADD COLUMN baziStatus INTEGER  DEFAULT 0");
					db.execSQL("ALTER TABLE baziDB ADD COLUMN lastUpdateTime INTEGER  DEFAULT 0");
	                break;
	            case 2:
	            	db.execSQL("ALTER TABLE baziDB ADD COLUMN pinyin VARCHAR");
	            	break;
	        }
	        // Every version that reaches here (1 to 3) lacks friendStatus.
	        db.execSQL("ALTER TABLE baziDB ADD COLUMN friendStatus INTEGER");
	    }

}
