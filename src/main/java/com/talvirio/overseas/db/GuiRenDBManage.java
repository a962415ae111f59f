/*
 * Replaces and reads the whole guiRenDB list: addGuiRenList clears the table and inserts the given
 * GuiRen objects, and queryGuiRen reads them back ordered by guiRenId. The database stays open
 * until closeDb is called.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.GuiRen;

import java.util.ArrayList;
import java.util.List;

/**
 * 表操作的类 1向sql插入数据的方法 2查询的方法
 */
public class GuiRenDBManage {
	private SQLiteDatabase db;
	private GuiRenDBHelper erDBHelper;

	public GuiRenDBManage() {
	}

	public GuiRenDBManage(Context context) {
		erDBHelper = new GuiRenDBHelper(context);
		db = erDBHelper.getWritableDatabase();
	}

	
	public void addGuiRenList(List<GuiRen> guiRenList){
		// The table is emptied before the transaction begins, so a rollback of the inserts does
		// not bring back the old rows.
		db.delete("guiRenDB", null, null);
		db.beginTransaction();
		try {
			for (int i = 0; i < guiRenList.size(); i++) {
				GuiRen guiRen = guiRenList.get(i);
				// Values are positional: null lets _id autoincrement, and the ten values must
				// follow the column order in GuiRenDBHelper.onCreate from guiRenId to SaleTitle,
				// with getId() filling guiRenId.
				db.execSQL(
						"INSERT INTO guiRenDB VALUES(null, ?,?,?,?,?,?,?,?,?,?)",
						new Object[] { guiRen.getId(), guiRen.getName(),
								guiRen.getFunc(), guiRen.getDescn(),
								guiRen.getDuration(), guiRen.getCompleteDescn(), 
								guiRen.IsShowSale, guiRen.SaleDescn, 
								guiRen.SaleUrl, guiRen.SaleTitle });
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	
	
	
	/**
	 * 查询所有的记录
	 * 
	 * @return
	 */
	public List<GuiRen> queryGuiRen() {
		List<GuiRen> list = new ArrayList<GuiRen>();

		// Rows come back by ascending guiRenId, which is copied back into the id field, so the
		// list follows the ids given to addGuiRenList and not the insertion order.
		Cursor cursor = db.rawQuery(
				"select * from guiRenDB order by guiRenId asc", null);
		GuiRen guiRen;
		while (cursor.moveToNext()) {
			guiRen = new GuiRen();
			guiRen.setId(cursor.getInt(cursor.getColumnIndex("guiRenId")));
			guiRen.setName(cursor.getString(cursor.getColumnIndex("Name")));
			guiRen.setFunc(cursor.getString(cursor.getColumnIndex("Func")));
			guiRen.setDescn(cursor.getString(cursor.getColumnIndex("Descn")));
			guiRen.setDuration(cursor.getInt(cursor.getColumnIndex("Duration")));
			guiRen.setCompleteDescn(cursor.getString(cursor.getColumnIndex("CompleteDescn")));
			guiRen.IsShowSale = cursor.getInt(cursor.getColumnIndex("IsShowSale"));
			guiRen.SaleDescn = cursor.getString(cursor.getColumnIndex("SaleDescn"));
			guiRen.SaleUrl = cursor.getString(cursor.getColumnIndex("SaleUrl"));
			guiRen.SaleTitle = cursor.getString(cursor.getColumnIndex("SaleTitle"));
			list.add(guiRen);
		}
		cursor.close();
		return list;
	}

	public void closeDb() {
		db.close();
	}
}
