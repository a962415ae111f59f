/*
 * Creates and versions a local SQLite database holding four tables: FoDB, TributeDB, QifuDB and
 * GongFengDB. SQLiteOpenHelper runs onCreate when no database file exists yet and onUpgrade when a
 * stored file has a version below DATABASE_VERSION.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FoDBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "selnovio_Fo.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade for any database stored at a lower
	 * version.
	 */
	private static final int DATABASE_VERSION = 2;

	public FoDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// FoDB already includes the four sale columns, with IsShowSale defaulting to 0, which is
		// the same set onUpgrade adds for version 2.
		String sql = "CREATE TABLE IF NOT EXISTS FoDB(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "foId INTEGER, Name VARCHAR,Type VARCHAR,Label VARCHAR,Descn VARCHAR,"
				+ "Duration INTEGER,CompleteDescn VARCHAR,Sort INTEGER, "
				+ "IsShowSale INTEGER default(0), SaleDescn VARCHAR, SaleUrl VARCHAR, SaleTitle VARCHAR)";
		db.execSQL(sql);
		
		String sqlTribute = "CREATE TABLE IF NOT EXISTS TributeDB(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "tributeId INTEGER, Name VARCHAR,Type VARCHAR,Label VARCHAR,Descn VARCHAR,"
				+ "Duration INTEGER,IsFree INTEGER,Credit INTEGER,Quantity INTEGER,hasQuantity INTEGER,Sort INTEGER)";
		db.execSQL(sqlTribute);

		String sqlQifu = "CREATE TABLE IF NOT EXISTS QifuDB(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "localId VARCHAR,serverId VARCHAR,MemberId VARCHAR,foId INTEGER, xinYuan VARCHAR,Duration INTEGER,Status INTEGER,"
				+ "QifuDate INTEGER,WorshipDate INTEGER)";
		db.execSQL(sqlQifu);

		String sqlGongfeng = "CREATE TABLE IF NOT EXISTS GongFengDB(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "localId VARCHAR,serverId VARCHAR,MemberId VARCHAR,foLocalId VARCHAR,"
				+ "foId INTEGER,gongPingId INTEGER,Name VARCHAR,Type VARCHAR,Status INTEGER,"
				+ "gongFengDate INTEGER)";
		db.execSQL(sqlGongfeng);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// With DATABASE_VERSION at 2, newVersion is 2 on every upgrade, so this branch runs for
		// any older stored version. For example, a version-1 file gains the four FoDB sale
		// columns.
		if(newVersion==2){
			db.execSQL("ALTER TABLE FoDB ADD COLUMN IsShowSale INTEGER default(0)");
			db.execSQL("ALTER TABLE FoDB ADD COLUMN SaleDescn VARCHAR");
			db.execSQL("ALTER TABLE FoDB ADD COLUMN SaleUrl VARCHAR");
			db.execSQL("ALTER TABLE FoDB ADD COLUMN SaleTitle VARCHAR");
		}else{
			 db.execSQL("ALTER TABLE FoDB ADD COLUMN other STRING"); 
			 db.execSQL("ALTER TABLE FoDB ADD COLUMN other TributeDB"); 
		}
		// Runs after either branch on every upgrade, adding an "other" column to QifuDB and
		// GongFengDB.
		db.execSQL("ALTER TABLE QifuDB ADD COLUMN other STRING"); 
		db.execSQL("ALTER TABLE GongFengDB ADD COLUMN other STRING");
	}

}
