/*
 * Reads and writes two local tables: xiangrecord through one helper and worshiprecord through the
 * other. Local inserts take an upload flag. Rows copied from server lists are stored with upload
 * 1, so they never show up in the queries that look for upload 0. The Up methods later set the
 * flag to 1, matching rows by time, member or serverId. Server items are matched to local rows by
 * serverId first and then by time, so a local row and its server copy end up as one row.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.GongFengBen;
import com.talvirio.overseas.ben.GuiRen;
import com.talvirio.overseas.ben.ShongXiang;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个供其他类调用的
 * 
 */
public class RecordDBOperator {

	/**
	 * Opens record.db, which holds xiangrecord; worship_dbHelper serves the worshiprecord table.
	 */
	private QifuRecordDBOpenHelper xiang_dbHelper;
	private WorshipRecordDBOpenHelper worship_dbHelper;


	/**
	 * Table name used by the server-sync methods; the other methods spell "xiangrecord" inline.
	 */
	private static String DB="xiangrecord";

	public RecordDBOperator(Context ct){
		xiang_dbHelper = new QifuRecordDBOpenHelper(ct);
		worship_dbHelper=new WorshipRecordDBOpenHelper(ct);
	}

	// 记录祷告记录
	public void insertXiangRecord(String MemberId,int serverId,int xiangid, long time, int data, String content,String recordIdL,String recordIdR,int location,int dateInt,String TributeType, int upload ) {
		// Null ids are stored as "0", so local inserts never leave recordIdL or recordIdR null.
		if(recordIdL==null){recordIdL="0";}
		if(recordIdR==null){recordIdR="0";}
		SQLiteDatabase db = xiang_dbHelper.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put("xiangid", xiangid);
		values.put("serverId", serverId);
		values.put("time", time);
		values.put("data", data);
		// times starts at 1 for every new row, and no method here changes it.
		values.put("times", 1);
		values.put("content", content);
		values.put("upload", upload);
		values.put("recordIdL", recordIdL);
		values.put("recordIdR", recordIdR); 
		values.put("location", location);
		values.put("dateInt", dateInt);
		values.put("MemberId", MemberId);
		values.put("TributeType", TributeType);
		
		// The row id returned by insert is discarded, and the database is left open for later
		// calls.
		db.insert("xiangrecord", null, values); 
		
	}

	/**
	 * Saves each server item in list order; saveGongFengData skips items already present.
	 */
	public void upShangXiaong(List<GongFengBen> mlist){
		for (int j = 0; j < mlist.size(); j++) {
			saveGongFengData(mlist.get(j));
		}
	}

	public void saveGongFengData(GongFengBen mGongFengBen){

		// The check may itself write: it can stamp the server id onto a local row with the same
		// time, and then no new row is inserted.
		boolean isExitbs=queryGongFengByTime(mGongFengBen);
		if(!isExitbs){
			SQLiteDatabase sqLiteDatabase=xiang_dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("xiangid", mGongFengBen.getTributeId());
			values.put("serverId", mGongFengBen.getId());
			values.put("time", mGongFengBen.getTime());
			values.put("data", mGongFengBen.getData());
			values.put("times", 1);
			values.put("content", mGongFengBen.getContent());
			// Server rows are stored as already uploaded (1), so getUploadShangXiang, which looks
			// for 0, leaves them out.
			values.put("upload", 1);
			values.put("recordIdL", mGongFengBen.getRecordIdL());
			values.put("recordIdR", mGongFengBen.getRecordIdR());
			values.put("location", mGongFengBen.getLocation());
			values.put("dateInt", mGongFengBen.getDateInt());
			values.put("MemberId", mGongFengBen.getMemberId());
			values.put("TributeType", mGongFengBen.getType());
			sqLiteDatabase.insert(DB,null,values);
			sqLiteDatabase.close();
		}


	}


	/**
	 * Worked case: a server item has id 42 and time 1000. No row has serverId 42, but a local row
	 * has time 1000. That row's serverId becomes 42 and true is returned. Only when neither lookup
	 * finds a row does it return false.
	 */
	private boolean  queryGongFengByTime(GongFengBen mGongFengBen){
		SQLiteDatabase sqLiteDatabase=xiang_dbHelper.getReadableDatabase();
		//根据id查询数据
		Cursor mCursor=sqLiteDatabase.query(DB,null,"serverId = ?",new String[]{mGongFengBen.getId()+""},null,null,null,null);
		if(mCursor.getCount()>0){
			sqLiteDatabase.close();
			return true;
		}else{
			//根据time查询数据
			Cursor mCursor2=sqLiteDatabase.query(DB,null,"time = ?",new String[]{mGongFengBen.getTime()+""},null,null,null,null);
			if(mCursor2.getCount()>0){
				ContentValues values = new ContentValues();
				values.put("serverId", mGongFengBen.getId());
				// Every row with that exact time gets the server id, not just the first one found.
				sqLiteDatabase.update(DB,values,"time = ?",new String[]{mGongFengBen.getTime()+""});
				sqLiteDatabase.close();
				return  true;
			}else{
				sqLiteDatabase.close();
				return false;
			}
		}

	}

	public List<ShongXiang> getXiangRecord(String MemberId) {
		List<ShongXiang> list = new ArrayList<ShongXiang>();

		SQLiteDatabase db = xiang_dbHelper.getReadableDatabase(); 
		// Rows of this member, newest first, each mapped to a ShongXiang whose id is xiangid
		// rather than the local _id.
		Cursor c = db.query("xiangrecord", null, "MemberId = ?", new String[]{MemberId}, null, null, "time desc");
		while (c.moveToNext()) {
			ShongXiang x = new ShongXiang();
			x.setId(c.getInt(c.getColumnIndex("xiangid")));
			x.setAddTime(c.getLong(c.getColumnIndex("time")));
			int cindex = c.getColumnIndex("content");
			if(cindex > 0){
				x.setContent(c.getString(cindex));
			}
			list.add(x);
		}
		c.close();
		return list;
	}

	public List<ShongXiang> getXiangRecord(String MemberId,int dateInt,int location) {
		List<ShongXiang> list = new ArrayList<ShongXiang>();

		SQLiteDatabase db = xiang_dbHelper.getReadableDatabase(); 
		// Narrows to one dateInt and location, oldest first. The ints are passed as their string
		// forms for the selection arguments.
		Cursor c = db.query("xiangrecord", null, "MemberId = ? and dateInt = ? and location = ?", new String[]{MemberId,dateInt+"",location+""}, null, null, "time asc");
		while (c.moveToNext()) {
			ShongXiang x = new ShongXiang();
			x.setId(c.getInt(c.getColumnIndex("xiangid")));
			x.setTributeType(c.getString(c.getColumnIndex("TributeType")));
			x.setAddTime(c.getLong(c.getColumnIndex("time")));
			c.getInt(c.getColumnIndex("dateInt"));
			list.add(x);
		}
		c.close();
		db.close();
		return list;
	}

	public List<GongFengBen> getUploadShangXiang(String MemberId) {
		List<GongFengBen> list = new ArrayList<GongFengBen>();

		SQLiteDatabase db = xiang_dbHelper.getReadableDatabase(); 
		// Collects this member's rows with upload 0, newest first. Each result carries only
		// xiangid, time and location.
		Cursor c = db.query("xiangrecord", null, "MemberId = ? and upload = ?", new String[]{MemberId,"0"}, null, null, "time desc");
		while (c.moveToNext()) {
			GongFengBen x = new GongFengBen();
			int xiangid=c.getInt(c.getColumnIndex("xiangid"));
			long time=c.getLong(c.getColumnIndex("time"));
			int location=c.getInt(c.getColumnIndex("location"));
			x.setTributeId(xiangid);
			x.setTime(time);
			x.setLocation(location);
			list.add(x);
		}
		c.close();
		return list;
	}

	public Cursor getUploadShangXiangToLeft(String recordIdL) {
		SQLiteDatabase db = xiang_dbHelper.getReadableDatabase(); 
		// The cursor is returned open and the caller must close it. It matches rows not yet
		// uploaded or tagged with this recordIdL, ordered by time ascending.
		return  db.query("xiangrecord", null, "upload = ? or recordIdL = ?", new String[]{"0",recordIdL}, null, null, "time");
	}

	public Cursor getUploadShangXiangRight(String recordIdR) {
		SQLiteDatabase db = xiang_dbHelper.getReadableDatabase();  
		// Same as the left-side query, but it matches on recordIdR.
		return db.query("xiangrecord", null, "upload = ? or recordIdR = ?", new String[]{"0",recordIdR}, null, null, "time");
	}

	public void UpShangXiangAll(String MemberId) {
		ContentValues v = new ContentValues();
		v.put("upload", 1);
		SQLiteDatabase db = xiang_dbHelper.getReadableDatabase();
		// Sets upload to 1 for every row of this member still at 0.
		db.update("xiangrecord", v, "upload = ? and MemberId = ?", new String[]{"0",MemberId});
		db.close();
	}

	public void UpShangXiang(String time) {
		ContentValues v = new ContentValues();
		v.put("upload", 1);
		SQLiteDatabase db = xiang_dbHelper.getReadableDatabase();
		// time arrives as a string and must equal the stored value exactly. Every row with that
		// time is marked.
		db.update("xiangrecord", v, "time = ?", new String[]{time});
		db.close();
	}

	public void upShangXiaongByMemberId(String memberid){
		SQLiteDatabase sqLiteDatabase = xiang_dbHelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("MemberId",memberid);
		// Gives rows whose MemberId is empty or "0" (the default the upgrade adds) to memberid.
		sqLiteDatabase.update(DB, contentValues, "MemberId=? or MemberId=? ", new String[]{"","0"});
		sqLiteDatabase.close();
	}

	/** 删除祈福记录*/
	public void delXiangRecord(int xid) {
		SQLiteDatabase db = xiang_dbHelper.getWritableDatabase();
		// Deletes by the local _id, not by xiangid or serverId.
		db.delete("xiangrecord", "_id = " + xid, null);
	}
	/**
	 *跪拜记录
	 */
	public void insertWorshiRecord(int guirenid, long time, int serverId, int upShangXiang, int Duration, int upload){

		// Writes one worshiprecord row. upShangXiang and upload are flags that the later queries
		// test against 0.
		SQLiteDatabase db = worship_dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("guirenid", guirenid);
		values.put("time", time);
		values.put("upload", upload);
		values.put("serverId", serverId);
		values.put("upShangXiang", upShangXiang);
		values.put("Duration", Duration);

		db.insert("worshiprecord", null, values);
		db.close();
	}


	public void insertWorshiRecord(List<GuiRen> mList){
		// Each server item is inserted with upShangXiang 0 and upload 1, unless its id already
		// exists as a serverId.
		for (int j = 0; j < mList.size(); j++) {
			GuiRen mGuiRen=mList.get(j);
			if(!isRecord(mGuiRen)){
				insertWorshiRecord(mGuiRen.getGuiRenId(),mGuiRen.getAddTime(),
						mGuiRen.getId(), 0, mGuiRen.getDuration(), 1);
			}
		}

	}

	/***判断是否已经添加过此条记录***/
	public boolean isRecord(GuiRen mGuiRen){
		SQLiteDatabase db = worship_dbHelper.getWritableDatabase();
		// Counts rows with this serverId. The cursor and database are closed before the answer is
		// returned.
		Cursor mCursor=db.query("worshiprecord",null,"serverId = ?",new String[]{mGuiRen.getId()+""},null,null,null);
		int count=mCursor.getCount();
		mCursor.close();
		db.close();
		if(count>0){
			return true;

		}else{
			return false;
		}
	}


	public List<GuiRen> getWorshipRecord() {
		List<GuiRen> list = new ArrayList<GuiRen>();

		SQLiteDatabase db = worship_dbHelper.getReadableDatabase(); 
		// Every worship row, newest first. Each result's id is the local _id, not the serverId.
		Cursor c = db.query("worshiprecord", null, null, null, null, null, "time desc");
		while (c.moveToNext()) {
			GuiRen r = new GuiRen();
			r.setId(c.getInt(c.getColumnIndex("_id")));
			r.setGuiRenId(c.getInt(c.getColumnIndex("guirenid")));
			r.setAddTime(c.getLong(c.getColumnIndex("time")));
			list.add(r);
		}
		c.close();
		return list;
	}


	public List<GuiRen> getWorshipRecordUP() {
		List<GuiRen> list = new ArrayList<GuiRen>();

		SQLiteDatabase db = worship_dbHelper.getReadableDatabase(); 
		// Only rows whose upload flag is still 0, newest first.
		Cursor c = db.query("worshiprecord", null, "upload = ? ", new String[]{"0"}, null, null, "time desc");
		while (c.moveToNext()) {
			GuiRen r = new GuiRen();
			r.setId(c.getInt(c.getColumnIndex("_id")));
			r.setGuiRenId(c.getInt(c.getColumnIndex("guirenid")));
			r.setAddTime(c.getLong(c.getColumnIndex("time")));
			list.add(r);
		}
		c.close();
		return list;
	}


	/**查询上香状态未同步且已有服务端id的跪拜记录*/
	public  Cursor getupShangXiang(){
		SQLiteDatabase db = worship_dbHelper.getReadableDatabase();
		// The database is not closed here so the returned cursor stays usable; the caller closes
		// the cursor.
		return  db.query("worshiprecord",null,"upShangXiang = ? and serverId != ?  ",new String[]{"0","0"},null,null,"time desc");
	}
	public void UpWorshipRecord(String time) {
		ContentValues v = new ContentValues();
		v.put("upload", 1);
		SQLiteDatabase db = worship_dbHelper.getReadableDatabase();
		// Matches by exact time string, the same way UpShangXiang does for xiangrecord.
		db.update("worshiprecord", v, "time = ?", new String[]{time});
		db.close();
	}
	public void UpShangXiangStatus(String serverId) {
		ContentValues v = new ContentValues();
		v.put("upShangXiang", 1);
		SQLiteDatabase db = worship_dbHelper.getReadableDatabase();
		// Setting upShangXiang to 1 removes the row from what getupShangXiang returns.
		db.update("worshiprecord", v, "serverId = ?", new String[]{serverId});
		db.close();
	}
	public void UpWorshipRecordAll() {
		ContentValues v = new ContentValues();
		v.put("upload", 1);
		SQLiteDatabase db = worship_dbHelper.getReadableDatabase();  
		// Marks every worship row still at upload 0, whatever its member or server id.
		db.update("worshiprecord", v, "upload = ?", new String[]{"0"});
	}


	/** 删除*/
	public void delWorshipRecord(int rid) {
		SQLiteDatabase db = worship_dbHelper.getWritableDatabase();
		// Deletes by the local _id.
		db.delete("worshiprecord", "_id = " + rid, null);
		db.close();
	}

}
