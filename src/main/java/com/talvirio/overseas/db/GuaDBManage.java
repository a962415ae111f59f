/*
 * Keeps records of the yiqi_gua table on a writable database opened through GuaDBHelper. addGua
 * inserts a row marked as not uploaded. The query methods read rows newest first into GuaBean
 * objects, copying _id, guaArray, thingId, type and time. update flags a row as uploaded, and
 * delGua removes a row by _id. One instance holds one open database until closeDb closes it.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.GuaBean;

import java.util.ArrayList;
import java.util.List;

public class GuaDBManage {
	private SQLiteDatabase db;
	private GuaDBHelper erDBHelper;

	/**
	 * Leaves db unset, so only instances built with a Context can run the database methods.
	 */
	public GuaDBManage() {
	}

	/**
	 * Opens the database at construction, and every method shares this handle for the life of the
	 * instance.
	 */
	public GuaDBManage(Context context) {
		erDBHelper = new GuaDBHelper(context);
		db = erDBHelper.getWritableDatabase();
	}

	public void addGua(GuaBean mGuaBean) {
		db.beginTransaction();
		try {
			// Values bind to the named columns, so their order must follow the column list below;
			// a new row starts with uploaded = 0. Any exception is printed and swallowed; because
			// setTransactionSuccessful is skipped, endTransaction rolls the insert back.
			db.execSQL(
					"INSERT INTO yiqi_gua (guaArray, thingId, type, time, uploaded) VALUES(?,?,?,?,0)",
					new Object[] {mGuaBean.getGuaArray(), mGuaBean.getThingId(),
							mGuaBean.getType(), mGuaBean.getTime() });

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Returns every row with the newest time first; an empty table gives an empty list, never
	 * null.
	 */
	public List<GuaBean> queryAddress() {
		List<GuaBean> list = new ArrayList<GuaBean>();

		Cursor cursor = db.query("yiqi_gua", null, null, null, null, null,
				"time desc");
		GuaBean mGuaBean;
		while (cursor.moveToNext()) {
			mGuaBean = new GuaBean();
			mGuaBean.setGuaId(cursor.getInt(cursor.getColumnIndex("_id")));
			mGuaBean.setGuaArray(cursor.getString(cursor
					.getColumnIndex("guaArray")));
			mGuaBean.setThingId(cursor.getInt(cursor.getColumnIndex("thingId")));
			mGuaBean.setType(cursor.getString(cursor.getColumnIndex("type")));
			mGuaBean.setTime(cursor.getLong(cursor.getColumnIndex("time")));
			list.add(mGuaBean);
		}
		cursor.close();
		return list;
	}
	
	
	/**
	 * Uses the same mapping as queryAddress(), limited to rows whose thingId equals Thing; the int
	 * is passed as a string argument, so 7 becomes "7".
	 */
	public List<GuaBean> queryAddress(int Thing){
		List<GuaBean> list = new ArrayList<GuaBean>();

		Cursor cursor = db.query("yiqi_gua", null, "thingId = ? ", new String[]{""+Thing}, null, null,
				"time desc");
		GuaBean mGuaBean;
		while (cursor.moveToNext()) {
			mGuaBean = new GuaBean();
			mGuaBean.setGuaId(cursor.getInt(cursor.getColumnIndex("_id")));
			mGuaBean.setGuaArray(cursor.getString(cursor
					.getColumnIndex("guaArray")));
			mGuaBean.setThingId(cursor.getInt(cursor.getColumnIndex("thingId")));
			mGuaBean.setType(cursor.getString(cursor.getColumnIndex("type")));
			mGuaBean.setTime(cursor.getLong(cursor.getColumnIndex("time")));
			list.add(mGuaBean);
		}
		cursor.close();
		return list;
	}

	public void delGua(int _id) {
		db.delete("yiqi_gua", "_id=?", new String[] { _id + "" });
	}

	public void closeDb() {
		db.close();
	}
	
	
	/**
	 * Selects rows still at uploaded = 0, the value addGua writes, so a row leaves this list once
	 * update(int) has marked it.
	 */
	public List<GuaBean> queryAddressUnUpload() {
		List<GuaBean> list = new ArrayList<GuaBean>();

		Cursor cursor = db.query("yiqi_gua", null, "uploaded=?", new String[]{"0"}, null, null,
				"time desc");
		GuaBean mGuaBean;
		while (cursor.moveToNext()) {
			mGuaBean = new GuaBean();
			mGuaBean.setGuaId(cursor.getInt(cursor.getColumnIndex("_id")));
			mGuaBean.setGuaArray(cursor.getString(cursor
					.getColumnIndex("guaArray")));
			mGuaBean.setThingId(cursor.getInt(cursor.getColumnIndex("thingId")));
			mGuaBean.setType(cursor.getString(cursor.getColumnIndex("type")));
			mGuaBean.setTime(cursor.getLong(cursor.getColumnIndex("time")));
			list.add(mGuaBean);
		}
		cursor.close();
		return list;
	}
	
	
//	标记为已上传
	public boolean update(int id) {
	    // Sets uploaded for the row with this _id and returns true when at least one row changed,
	    // or false when no row has that id.
	    ContentValues contentValues = new ContentValues();
	    contentValues.put("uploaded", "1");
	    int result = db.update("yiqi_gua", contentValues, "_id=?", new String[]{id + ""});
	    return result > 0;
	}
	

}
