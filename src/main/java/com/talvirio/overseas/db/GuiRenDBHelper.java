/*
 * Creates and versions the guiRenDB table in its own database file, and adds the four sale columns
 * to databases still at version 1.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * <p>
 * 贵人数据库
 * </p>
 * 
 */
public class GuiRenDBHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 2;
	private static final String DATABASE_NAME = "selnovio_guiRen.db";

	
	public GuiRenDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS guiRenDB(_id INTEGER PRIMARY KEY AUTOINCREMENT,guiRenId INTEGER, Name VARCHAR,Func VARCHAR,Descn VARCHAR,Duration INTEGER,CompleteDescn VARCHAR, " +
				"IsShowSale INTEGER default(0),SaleDescn VARCHAR, SaleUrl VARCHAR, SaleTitle VARCHAR)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Only a version 1 database lacks the sale columns. They are appended in the same order as
		// in onCreate, so an upgraded table ends with the same column order as a new one, which
		// positional inserts rely on.
		if (oldVersion == 1) {
			db.execSQL("ALTER TABLE guiRenDB ADD COLUMN IsShowSale INTEGER default(0)");
			db.execSQL("ALTER TABLE guiRenDB ADD COLUMN SaleDescn VARCHAR");
			db.execSQL("ALTER TABLE guiRenDB ADD COLUMN SaleUrl VARCHAR");
			db.execSQL("ALTER TABLE guiRenDB ADD COLUMN SaleTitle VARCHAR");
		}
	}
}
