/*
 * Stores and queries records in guiRenRecordDB through GuiRenRecordDBHelper. Both add methods
 * insert a row with Status 1 and complete 0. cancelGuiRen moves a row to Status 2,
 * upGuiRenComplete sets complete to 1, and delCompleteGuiRen removes completed rows. Several
 * queries return the newest Status 1 row for a Location: the Left methods read 0, the Right
 * methods read 1, and queryGuiRenAll covers 0 to 5. Rows are reached either by serverId or by
 * recordId, and upGuiRenServerId writes a serverId onto the row that has a given recordId.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.GuiRen;
import com.talvirio.overseas.ben.GuiRenBen;

import java.util.ArrayList;
import java.util.List;

/**
 * 表操作的类 1向sql插入数据的方法 2查询的方法
 */
public class GuiRenRecordDBManage {
	/**
	 * Holds the table name used by every query, update and delete here; the insert statements
	 * spell the name out.
	 */
	private static String DB = "guiRenRecordDB";
	private SQLiteDatabase db;
	private GuiRenRecordDBHelper erDBHelper;

	/**
	 * Leaves db unset, so only instances built with a Context can run the database methods.
	 */
	public GuiRenRecordDBManage() {
	}

	/**
	 * Opens the writable database once, and every method shares this handle until closeDb.
	 */
	public GuiRenRecordDBManage(Context context) {
		erDBHelper = new GuiRenRecordDBHelper(context);
		db = erDBHelper.getWritableDatabase();
	}


	/**
	 * Inserts one record from a GuiRen. The values are positional after the null _id and follow
	 * the onCreate column order, with Status fixed at 1 and complete at 0. A failure is printed,
	 * and because the transaction is never marked successful, nothing is written.
	 */
	public void addGuiRenList(GuiRen mGuiRen) {
		db.beginTransaction();
		try {
			db.execSQL(
					"INSERT INTO guiRenRecordDB VALUES(null, ?,?,?,?,?,?,?,?,?,?)",
					new Object[] { mGuiRen.getId(), mGuiRen.getGuiRenId(),//serverId, guiRenId
							mGuiRen.getMemberId(), mGuiRen.getDuration(),//MemberId, Duration
							mGuiRen.getLocation(), mGuiRen.getAddTime(), //Location, AddTime
							mGuiRen.getRecordId(), mGuiRen.getShangxiangTime(), //recordId, shangxiangTime
							1, 0});//Status, complete

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 添加贵人
	 * 
	 * @param mGuiRenBen
	 */
	public void addGuiRen(GuiRenBen mGuiRenBen) {
		db.beginTransaction();
		try {
			// Uses the same row layout as addGuiRenList, but shangxiangTime takes
			// getLastUpdateTime() from the GuiRenBen.
			db.execSQL(
					"INSERT INTO guiRenRecordDB VALUES(null, ?,?,?,?,?,?,?,?,?,?)",
					new Object[] { mGuiRenBen.getId(), mGuiRenBen.getGuiRenId(),//serverId, guiRenId
							mGuiRenBen.getMemberId(), mGuiRenBen.getDuration(),//MemberId, Duration
							mGuiRenBen.getLocation(), mGuiRenBen.getAddTime(), //Location, AddTime
							mGuiRenBen.getRecordId(), mGuiRenBen.getLastUpdateTime(),//recordId, shangxiangTime
							1, 0});//Status, complete


			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}

	}

	/**
	 * 根据用户id（memberid）和位置查询贵人
	 * 
	 * @param MemberId
	 * @param location
	 * @return
	 */
	public GuiRen queryGuiRenToMemberIdByLeft(String MemberId, int location) {
		// Returns the newest Status 1 record for this member at this location, or null when no row
		// matches.
		GuiRen mGuiRen = null;

	
		// The limit "0,1" means offset 0 and one row, so with AddTime descending the loop runs at
		// most once. Status 1 is the value both add methods write and cancelGuiRen replaces.
		Cursor cursor = db.query(DB, null,
				"MemberId = ? and Location = ? and Status = ? ", new String[] { MemberId, location+"", "1" }, null, null,
				"AddTime desc", "0,1");
		while (cursor.moveToNext()) {
			mGuiRen = new GuiRen();
			mGuiRen.setId(cursor.getInt(cursor
					.getColumnIndex("serverId")));
			mGuiRen.setGuiRenId(cursor.getInt(cursor
						.getColumnIndex("guiRenId")));
			mGuiRen.setMemberId(cursor.getString(cursor
					.getColumnIndex("MemberId")));
			mGuiRen.setDuration(cursor.getInt(cursor
					.getColumnIndex("Duration")));
			mGuiRen.setLocation(cursor.getInt(cursor.getColumnIndex("Location")));
			mGuiRen.setStatus(cursor.getInt(cursor.getColumnIndex("Status")));
			mGuiRen.setRecordId(cursor.getString(cursor.getColumnIndex("recordId")));
			mGuiRen.setAddTime(cursor.getLong(cursor.getColumnIndex("AddTime")));
			mGuiRen.setShangxiangTime(cursor.getLong(cursor
					.getColumnIndex("shangxiangTime")));
		}
		cursor.close();
		return mGuiRen;
	}

	/**
	 * 根据用户id（memberid）和位置查询贵人
	 * 
	 * @param MemberId
	 * @param Location
	 * @return
	 */
	public GuiRen queryGuiRenToMemberIdByRight(String MemberId, int Location) {
		// Uses the same filter and limit as queryGuiRenToMemberIdByLeft, and copies every field
		// that method copies except Status.
		GuiRen mGuiRen = null;

		Cursor cursor = db.query(DB, null,
				"MemberId = ? and Location = ? and Status = ?", new String[] { MemberId,Location+"", "1" }, null, null,
				"AddTime desc", "0,1");
		while (cursor.moveToNext()) {
			mGuiRen = new GuiRen();
			mGuiRen.setId(cursor.getInt(cursor
					.getColumnIndex("serverId")));
			mGuiRen.setGuiRenId(cursor.getInt(cursor
						.getColumnIndex("guiRenId")));
			mGuiRen.setMemberId(cursor.getString(cursor
					.getColumnIndex("MemberId")));
			mGuiRen.setDuration(cursor.getInt(cursor
					.getColumnIndex("Duration")));
			mGuiRen.setLocation(cursor.getInt(cursor.getColumnIndex("Location")));
			mGuiRen.setRecordId(cursor.getString(cursor.getColumnIndex("recordId")));
			mGuiRen.setAddTime(cursor.getLong(cursor.getColumnIndex("AddTime")));
			mGuiRen.setShangxiangTime(cursor.getLong(cursor
					.getColumnIndex("shangxiangTime")));
		}
		cursor.close();
		return mGuiRen;
	}
	
	


	/**
	 * 根据用户id（memberid）查询全部的贵人
	 * 
	 * @param MemberId
	 * @return 每个位置的guiRenId，无则为-1
	 */
	public int[] queryGuiRenAll(String MemberId) {
		// Has one slot for each Location from 0 to 5, each filled by its own one-row query, and a
		// slot with no Status 1 record for the member stays -1. For example, rows only at
		// locations 0 and 3 give {g0, -1, -1, g3, -1, -1}, where g0 and g3 are their guiRenId
		// values.
		int [] gt = new int[6];
		for(int i = 0; i<6; i++){
			Cursor cursor = db.query(DB, null,
					"MemberId = ? and Location = ? and Status = ? ", new String[] { MemberId,i+"", "1" }, null, null,
					"AddTime desc", "0,1");
			int id = -1;
			while (cursor.moveToNext()) {
				id = cursor.getInt(cursor
						.getColumnIndex("guiRenId"));
			}
			cursor.close();
			gt[i] = id;
		}
		
		return gt;
	}
	
	
	
	


	/**
	 * 查询左侧Left
	 * @return
	 */
	public GuiRen queryGuiRenByLeft() {
		// Returns the newest Status 1 record at Location 0 across all members, or null when there
		// is none.
		GuiRen mGuiRen = null;

		Cursor cursor = db.query(DB, null,
				"Location = ? and Status = ?", new String[] { "0", "1" }, null, null,
				"AddTime desc", "0,1");
		while (cursor.moveToNext()) {
			mGuiRen = new GuiRen();
			mGuiRen.setId(cursor.getInt(cursor
					.getColumnIndex("serverId")));
			mGuiRen.setGuiRenId(cursor.getInt(cursor
						.getColumnIndex("guiRenId")));
			mGuiRen.setMemberId(cursor.getString(cursor
					.getColumnIndex("MemberId")));
			mGuiRen.setDuration(cursor.getInt(cursor
					.getColumnIndex("Duration")));
			mGuiRen.setLocation(cursor.getInt(cursor.getColumnIndex("Location")));
			mGuiRen.setRecordId(cursor.getString(cursor.getColumnIndex("recordId")));
			mGuiRen.setAddTime(cursor.getLong(cursor.getColumnIndex("AddTime")));
			mGuiRen.setShangxiangTime(cursor.getLong(cursor
					.getColumnIndex("shangxiangTime")));
		}
		cursor.close();
		return mGuiRen;
	}
	
	
	/**
	 * 查询右侧Right的贵人
	 * 
	 * @return
	 */
	public GuiRen queryGuiRenRight() {
		// Returns the newest Status 1 record at Location 1 across all members, or null when there
		// is none.
		GuiRen mGuiRen = null;

		Cursor cursor = db.query(DB, null,
				"Location = ? and Status = ?", new String[] { "1" , "1", }, null, null,
				"AddTime desc", "0,1");
		while (cursor.moveToNext()) {
			mGuiRen = new GuiRen();
			mGuiRen.setId(cursor.getInt(cursor
					.getColumnIndex("serverId")));
			mGuiRen.setGuiRenId(cursor.getInt(cursor
						.getColumnIndex("guiRenId")));
			mGuiRen.setMemberId(cursor.getString(cursor
					.getColumnIndex("MemberId")));
			mGuiRen.setDuration(cursor.getInt(cursor
					.getColumnIndex("Duration")));
			mGuiRen.setLocation(cursor.getInt(cursor.getColumnIndex("Location")));
			mGuiRen.setRecordId(cursor.getString(cursor.getColumnIndex("recordId")));
			mGuiRen.setAddTime(cursor.getLong(cursor.getColumnIndex("AddTime")));
			mGuiRen.setShangxiangTime(cursor.getLong(cursor
					.getColumnIndex("shangxiangTime")));
		}
		cursor.close();
		return mGuiRen;
	}
	
	
	
	
	
	
	
	/**
	 * 根据Id返回实体
	 * @return
	 */
	public GuiRen queryGuiRenById(int Id) {

		GuiRen mGuiRen = null;
		// serverId is not declared unique, so if several rows share it the loop keeps overwriting
		// and returns the last row the cursor yields. With no match it returns null.
		Cursor cursor = db.query(DB, null,
				"serverId = ?", new String[] {Id+"" }, null, null, null, null);

		while (cursor.moveToNext()) {
			mGuiRen = new GuiRen();
			mGuiRen.setId(cursor.getInt(cursor.getColumnIndex("serverId")));
			mGuiRen.setStatus(cursor.getInt(cursor.getColumnIndex("Status")));
			mGuiRen.setGuiRenId(cursor.getInt(cursor.getColumnIndex("guiRenId")));
			mGuiRen.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			mGuiRen.setDuration(cursor.getInt(cursor.getColumnIndex("Duration")));
			mGuiRen.setLocation(cursor.getInt(cursor
					.getColumnIndex("Location")));
			mGuiRen.setRecordId(cursor.getString(cursor.getColumnIndex("recordId")));
			mGuiRen.setAddTime(cursor.getLong(cursor
					.getColumnIndex("AddTime")));
			mGuiRen.setShangxiangTime(cursor.getLong(cursor
					.getColumnIndex("shangxiangTime")));
		}
		cursor.close();
		return mGuiRen;

	}
	
	
	/**
	 * 查询serverId为0或为空的贵人记录
	 * @return
	 */
	public List<GuiRen> queryGuiRenByServerId() {
		List<GuiRen> list = new ArrayList<GuiRen>();
		// Picks Status 1 records with complete 0 whose serverId is 0 or the empty string, and
		// returns an empty list when none match.
		Cursor cursor = db.query(DB, null,
				"(serverId = ? or serverId = ?) and complete = ? and Status = ?", new String[] { "0", "", "0", "1" }, null, null, null, null);
		GuiRen mGuiRen;
		while (cursor.moveToNext()) {
			mGuiRen = new GuiRen();
			mGuiRen.setId(cursor.getInt(cursor.getColumnIndex("serverId")));
			mGuiRen.setStatus(cursor.getInt(cursor.getColumnIndex("Status")));
			mGuiRen.setGuiRenId(cursor.getInt(cursor.getColumnIndex("guiRenId")));
			mGuiRen.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			mGuiRen.setDuration(cursor.getInt(cursor.getColumnIndex("Duration")));
			mGuiRen.setLocation(cursor.getInt(cursor
					.getColumnIndex("Location")));
			mGuiRen.setRecordId(cursor.getString(cursor.getColumnIndex("recordId")));
			mGuiRen.setAddTime(cursor.getLong(cursor
					.getColumnIndex("AddTime")));
			mGuiRen.setShangxiangTime(cursor.getLong(cursor
					.getColumnIndex("shangxiangTime")));
			list.add(mGuiRen);
		}
		cursor.close();
		return list;

	}
	
	
	
	
	/**
	 * 根据用户id（memberid）得到取消的贵人
	 * 
	 * @param MemberId
	 * @return
	 */
	public List<GuiRen> queryGuiRenByCancel(String MemberId) {
		List<GuiRen> list = new ArrayList<GuiRen>();
		// Lists this member's rows at Status 2, the value cancelGuiRen writes, with no ORDER BY.
		Cursor cursor = db.query(DB, null,
				"Status = ? and MemberId = ?", new String[] { "2", MemberId }, null, null, null, null);
		GuiRen mGuiRen;
		while (cursor.moveToNext()) {
			mGuiRen = new GuiRen();
			mGuiRen.setId(cursor.getInt(cursor.getColumnIndex("serverId")));
			mGuiRen.setStatus(cursor.getInt(cursor.getColumnIndex("Status")));
			mGuiRen.setGuiRenId(cursor.getInt(cursor.getColumnIndex("guiRenId")));
			mGuiRen.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			mGuiRen.setDuration(cursor.getInt(cursor.getColumnIndex("Duration")));
			mGuiRen.setLocation(cursor.getInt(cursor
					.getColumnIndex("Location")));
			mGuiRen.setRecordId(cursor.getString(cursor.getColumnIndex("recordId")));
			mGuiRen.setAddTime(cursor.getLong(cursor
					.getColumnIndex("AddTime")));
			mGuiRen.setShangxiangTime(cursor.getLong(cursor
					.getColumnIndex("shangxiangTime")));
			list.add(mGuiRen);
		}
		cursor.close();
		return list;

	}

	
	
	/**
	 * 取消贵人
	 * @param Id
	 * Status
	 */
	public void cancelGuiRen(int Id){
		// Sets Status 2 on rows with this serverId. This takes them out of every Status 1 query
		// but keeps them for queryGuiRenByCancel.
		ContentValues contentValues = new ContentValues();
		contentValues.put("Status", 2);
		db.update(DB, contentValues, "serverId=?",
				new String[] { Id + "" });
	
	}
	
	/**
	 * 更新
	 * @param Id
	 * Duration
	 */
	public void upGuiRenByDuration(int Id, int Duration){
		// Updates Duration on every row with this serverId; the String overload matches by
		// recordId instead.
		ContentValues contentValues = new ContentValues();
		contentValues.put("Duration", Duration);
		db.update(DB, contentValues, "serverId=?",
				new String[] { Id + "" });
	}
	
	
	
	/**
	 * 根据recordId更新天数
	 * @param recordId
	 * @param Duration
	 */
	public void upGuiRenByDuration(String recordId, int Duration){
		// Matches by recordId; the + "" turns a null recordId into the text "null" rather than a
		// null argument.
		System.out.println("更新贵人的天数： "+Duration);
		ContentValues contentValues = new ContentValues();
		contentValues.put("Duration", Duration);
		db.update(DB, contentValues, "recordId=?",
				new String[] { recordId + "" });
	}
	
	
	/**
	 * 更新本地服务器id 
	 * @param recordId
	 * @param Id
	 */
	public void upGuiRenServerId(String recordId, int Id){
		// Writes the server id onto the row found by recordId, after which serverId lookups such
		// as queryGuiRenById, cancelGuiRen and delGuiRen can reach it.
		System.out.println("更新贵人服务器id:  recordId:"+recordId+"|serverId: "+Id);
		ContentValues contentValues = new ContentValues();
		contentValues.put("serverId", Id);
		db.update(DB, contentValues, "recordId=?",
				new String[] { recordId });
	}
	
	/**
	 * 更新圆满的贵人
	 * @param recordId
	 */
	public void upGuiRenComplete(String recordId){
		// Sets complete to 1, which drops the row from queryGuiRenByServerId and makes
		// delCompleteGuiRen remove it.
		System.out.println("谁圆满了："+recordId);
		ContentValues contentValues = new ContentValues();
		contentValues.put("complete", 1);
		db.update(DB, contentValues, "recordId=?",
				new String[] { recordId });
	}
	
	/**
	 * 更新 
	 * @param MemberId
	 */
	public void upGuiRenMemberId(String MemberId){
		// Assigns MemberId to every row whose MemberId is empty or "0"; rows that already hold
		// another value are left unchanged.
		ContentValues contentValues = new ContentValues();
		contentValues.put("MemberId", MemberId);
		db.update(DB, contentValues, "MemberId=? or MemberId=? ",
				new String[] { "",  "0"});
	}
	
	
	/**
	 * 删除数据
	 */
	public void delGuiRen(int Id) {
		// Removes every row with this serverId.
		db.delete(DB, "serverId=?", new String[] { Id
				+ "" });
	}
	
	
	/**
	 * 删除数据
	 */
	public void delGuiRenByRecordId(String recordId) {
		db.delete(DB, "recordId=?", new String[] { recordId
				+ "" });
	}
	
	
	/**
	 * 删除已圆满的数据
	 */
	public void delCompleteGuiRen() {
		// Removes all rows that upGuiRenComplete has marked, whatever their Status.
		db.delete(DB, "complete=?", new String[] { "1" });
	}
	
	
	/**
	 * Closes the shared handle, after which the instance's other methods can no longer use the
	 * database.
	 */
	public void closeDb() {
		db.close();
	}
}
