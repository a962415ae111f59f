/*
 * Keeps a small, time-limited cache of JSON results per table, keyed by a userInfo string. Each
 * add method trims its table and inserts inside one transaction. Each query method returns the
 * JSON of the newest matching row, or null when there is none or when TimeUtil.isExpired judges
 * its time expired. All methods share the one writable database opened in the Context constructor,
 * so that constructor must be used, and after deleteAll or closeDb the instance can no longer be
 * used.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.utils.TimeUtil;

/**
 * 计算机排盘的缓存
 */
public class CacheDBManage {
	private CacheDBHelper erDBHelper;
	/**
	 * Null when the no-argument constructor is used; every method below dereferences it, so
	 * calling one then throws NullPointerException.
	 */
	private SQLiteDatabase db;
	
	public CacheDBManage(){
	}
	/**
	 * Opens or creates the database at construction, so CacheDBHelper's onCreate or onUpgrade runs
	 * here on first use.
	 */
	public CacheDBManage(Context context) {
		erDBHelper = new CacheDBHelper(context);
		db = erDBHelper.getWritableDatabase();		
	}
	
	/**
	 * 添加八字缓存数据
	 * @param userInfo
	 * @param json
	 */
	public void addData(String userInfo,String json,long tiem) {  
		// Beginning the transaction before the count keeps the trim and the insert together: both
		// commit or neither does.
		db.beginTransaction();  //开始事务  
		try {  
			// Counting every row caps the table. With 11 rows the count exceeds 10, so the row
			// with the smallest _id is deleted and the insert brings the table back to 11; the
			// table therefore settles at 11 rows, whatever the userInfo.
			Cursor cu = db.query("bazipaipan", null, null, null, null, null, null);
			if(cu.getCount()>10){
				db.execSQL("delete from bazipaipan where _id in(select _id from bazipaipan order by _id limit 1)");
			}
			// The long time value goes into the VARCHAR time column; the query methods read it
			// back with getLong.
			db.execSQL("INSERT INTO bazipaipan VALUES(null, ?,?,?)", new Object[]{userInfo,json,tiem});  
			db.setTransactionSuccessful();  //设置事务标志为成功，当结束事务时就会提交事务  
		} catch (Exception e) {  
			// Any failure skips setTransactionSuccessful, so endTransaction rolls back both the
			// trim and the insert.
			e.printStackTrace();  
		} finally {  
			db.endTransaction(); //结束事务  
		}  
	}
	
	/**
	 * 查询八字缓存数据，最后一条已过期时返回null
	 * @param userInfo
	 * @return
	 */
	public String queryUserinfo(String userInfo){  
		String json = null;
		// Rows come back in ascending _id, so after the loop json holds the newest matching row.
		// An expired older row is overwritten, and only the newest row's time decides whether null
		// is returned.
		Cursor cursor = db.query("bazipaipan", null, "userInfo = ?", new String[]{userInfo}, null, null, "_id");  	 
		// No matching row leaves json at its initial null.
		while (cursor.moveToNext()) { 
			json = cursor.getString(cursor.getColumnIndex("json"));
			long tiem = cursor.getLong(cursor.getColumnIndex("time"));
			if(TimeUtil.isExpired(tiem))json = null;
			
		}
		// The cursor is closed before returning; the String already read stays valid after close.
		cursor.close();
		return json;
	}
	
	
	/**
	 * 添加恋爱婚姻缓存数据
	 */
	public void addMarriageData(String userInfo,String json,long tiem) {  
		db.beginTransaction();  //开始事务  
		try {  
			// Same cap and rollback rules as addData, applied to the Marriage table.
			Cursor cu = db.query("Marriage", null, null, null, null, null, null);
			if(cu.getCount()>10){
				db.execSQL("delete from Marriage where _id in(select _id from Marriage order by _id limit 1)");
			}
			db.execSQL("INSERT INTO Marriage VALUES(null, ?,?,?)", new Object[]{userInfo,json,tiem});  
			db.setTransactionSuccessful();  //设置事务标志为成功，当结束事务时就会提交事务  
		} catch (Exception e) {  
			e.printStackTrace();  
		} finally {  
			db.endTransaction(); //结束事务  
		}  
	}
	
	/**
	 * 查询恋爱婚姻缓存数据
	 */
	public String queryMarriageUserinfo(String userInfo){  
		String json = null;
		// Same newest-row rule as queryUserinfo, on the Marriage table.
		Cursor cursor = db.query("Marriage", null, "userInfo = ?", new String[]{userInfo}, null, null, "_id");  	 
		while (cursor.moveToNext()) { 
			json = cursor.getString(cursor.getColumnIndex("json"));
			long tiem = cursor.getLong(cursor.getColumnIndex("time"));
			if(TimeUtil.isExpired(tiem))json = null;
		}
		cursor.close();
		return json;
	}
	
	
	/**
	 * 添加财运缓存数据
	 */
	public void addFortuCarData(String userInfo,String json,long tiem) {  
		db.beginTransaction();  //开始事务  
		try {  
			Cursor cu = db.query("FortuCar", null, null, null, null, null, null);
			if(cu.getCount()>10){
				db.execSQL("delete from FortuCar where _id in(select _id from FortuCar order by _id limit 1)");
			}
			db.execSQL("INSERT INTO FortuCar VALUES(null, ?,?,?)", new Object[]{userInfo,json,tiem});  
			db.setTransactionSuccessful();  //设置事务标志为成功，当结束事务时就会提交事务  
		} catch (Exception e) {  
			e.printStackTrace();  
		} finally {  
			db.endTransaction(); //结束事务  
		}  
	}
	
	/**
	 * 查询财运缓存数据
	 */
	public String queryFortuCarUserinfo(String userInfo){  
		String json = null;
		Cursor cursor = db.query("FortuCar", null, "userInfo = ?", new String[]{userInfo}, null, null, "_id");  	 
		while (cursor.moveToNext()) { 
			json = cursor.getString(cursor.getColumnIndex("json"));
			long tiem = cursor.getLong(cursor.getColumnIndex("time"));
			if(TimeUtil.isExpired(tiem))json = null;
		}
		cursor.close();
		return json;
	}

	/**
	 * 添加今日运势缓存数据
	 */
	public void addFortuBoatData(String userInfo,String json,long tiem) {  
		db.beginTransaction();  //开始事务  
		try {  
			Cursor cu = db.query("FortuBoat", null, null, null, null, null, null);
			if(cu.getCount()>10){
				db.execSQL("delete from FortuBoat where _id in(select _id from FortuBoat order by _id limit 1)");
			}
			db.execSQL("INSERT INTO FortuBoat VALUES(null, ?,?,?)", new Object[]{userInfo,json,tiem});  
			db.setTransactionSuccessful();  //设置事务标志为成功，当结束事务时就会提交事务  
		} catch (Exception e) {  
			e.printStackTrace();  
		} finally {  
			db.endTransaction(); //结束事务  
		}  
	}
	
	/**
	 * 查询今日运势缓存数据
	 */
	public String queryFortuBoatUserinfo(String userInfo){  
		String json = null;
		Cursor cursor = db.query("FortuBoat", null, "userInfo = ?", new String[]{userInfo}, null, null, "_id");  	 
		while (cursor.moveToNext()) { 
			json = cursor.getString(cursor.getColumnIndex("json"));
			long tiem = cursor.getLong(cursor.getColumnIndex("time"));
			if(TimeUtil.isExpired(tiem))json = null;
		}
		cursor.close();
		return json;
	}
	
	/**
	 * 添加健康缓存数据
	 */
	public void addHealthData(String userInfo,String json,long tiem) {  
		db.beginTransaction();  //开始事务  
		try {  
			Cursor cu = db.query("Health", null, null, null, null, null, null);
			if(cu.getCount()>10){
				db.execSQL("delete from Health where _id in(select _id from Health order by _id limit 1)");
			}
			db.execSQL("INSERT INTO Health VALUES(null, ?,?,?)", new Object[]{userInfo,json,tiem});  
			db.setTransactionSuccessful();  //设置事务标志为成功，当结束事务时就会提交事务  
		} catch (Exception e) {  
			e.printStackTrace();  
		} finally {  
			db.endTransaction(); //结束事务  
		}  
	}
	
	/**
	 * 查询健康缓存数据
	 */
	public String queryHealthUserinfo(String userInfo){  
		String json = null;
		Cursor cursor = db.query("Health", null, "userInfo = ?", new String[]{userInfo}, null, null, "_id");  	 
		while (cursor.moveToNext()) { 
			json = cursor.getString(cursor.getColumnIndex("json"));
			long tiem = cursor.getLong(cursor.getColumnIndex("time"));
			if(TimeUtil.isExpired(tiem))json = null;
		}
		cursor.close();
		return json;
	}
	
	
	/**
	 * 添加姓名测试，起名缓存数据
	 */
	public void addCallData(String userInfo,String json,long tiem) {  
		db.beginTransaction();  //开始事务  
		try {  
			Cursor cu = db.query("call", null, null, null, null, null, null);
			if(cu.getCount()>10){
				db.execSQL("delete from call where _id in(select _id from call order by _id limit 1)");
			}
			db.execSQL("INSERT INTO call VALUES(null, ?,?,?)", new Object[]{userInfo,json,tiem});  
			db.setTransactionSuccessful();  //设置事务标志为成功，当结束事务时就会提交事务  
		} catch (Exception e) {  
			e.printStackTrace();  
		} finally {  
			db.endTransaction(); //结束事务  
		}  
	}
	
	/**
	 * 查询姓名测试，起名缓存数据
	 */
	public String queryCallUserinfo(String userInfo){  
		String json = null;
		Cursor cursor = db.query("call", null, "userInfo = ?", new String[]{userInfo}, null, null, "_id");  	 
		while (cursor.moveToNext()) { 
			json = cursor.getString(cursor.getColumnIndex("json"));
			long tiem = cursor.getLong(cursor.getColumnIndex("time"));
			if(TimeUtil.isExpired(tiem))json = null;
		}
		cursor.close();
		return json;
	}
	
	/**
	 * 添加合婚缓存数据
	 */
	public void addHeHunData(String userInfo,String json,long tiem) {  
		db.beginTransaction();  //开始事务  
		try {  
			Cursor cu = db.query("heHun", null, null, null, null, null, null);
			if(cu.getCount()>10){
				db.execSQL("delete from heHun where _id in(select _id from heHun order by _id limit 1)");
			}
			db.execSQL("INSERT INTO heHun VALUES(null, ?,?,?)", new Object[]{userInfo,json,tiem});  
			db.setTransactionSuccessful();  //设置事务标志为成功，当结束事务时就会提交事务  
		} catch (Exception e) {  
			e.printStackTrace();  
		} finally {  
			db.endTransaction(); //结束事务  
		}  
	}
	
	/**
	 * 查询合婚缓存数据
	 */
	public String queryHeHunUserinfo(String userInfo){  
		String json = null;
		Cursor cursor = db.query("heHun", null, "userInfo = ?", new String[]{userInfo}, null, null, "_id");  	 
		while (cursor.moveToNext()) { 
			json = cursor.getString(cursor.getColumnIndex("json"));
			long tiem = cursor.getLong(cursor.getColumnIndex("time"));
			if(TimeUtil.isExpired(tiem))json = null;
		}
		cursor.close();
		return json;
	}

	/**
	 * 添加雨师的缓存数据
	 */
	public void addYuShiData(String userInfo,String json,String data) {
		// Unlike the other add methods, the third value is a date string stored as is, which
		// queryYuShiData later matches exactly.
		db.beginTransaction();  //开始事务
		try {
			Cursor cu = db.query("yuShi", null, null, null, null, null, null);
			if(cu.getCount()>10){
				db.execSQL("delete from yuShi where _id in(select _id from yuShi order by _id limit 1)");
			}
			db.execSQL("INSERT INTO yuShi VALUES(null, ?,?,?)", new Object[]{userInfo,json,data});
			db.setTransactionSuccessful();  //设置事务标志为成功，当结束事务时就会提交事务
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction(); //结束事务
		}
	}

	/**
	 * 查询雨师的缓存数据
	 */
	public String queryYuShiData(String userName, String data){
		String json = null;
		// Matches both userInfo and the exact stored date, so a different date string returns null
		// even for the same user.
		Cursor cursor = db.query("yuShi", null, "userInfo = ? and time = ?", new String[]{userName, data}, null, null, "_id");
		while (cursor.moveToNext()) {
			json = cursor.getString(cursor.getColumnIndex("json"));
			// The time column holds the "yyyy-MM-dd" date string here, not milliseconds.
			long tiem = TimeUtil.getMillisecond1(cursor.getString(cursor.getColumnIndex("time")));
			if(TimeUtil.isExpired(tiem))json = null;
		}
		cursor.close();
		return json;
	}

	/**
	 * Empties all eight tables one statement at a time, outside any transaction, and then closes
	 * the database, so this instance can make no further calls.
	 */
	public void deleteAll() {
		db.execSQL("delete from bazipaipan");
		db.execSQL("delete from Marriage");
		db.execSQL("delete from FortuCar");
		db.execSQL("delete from FortuBoat");
		db.execSQL("delete from Health");
		db.execSQL("delete from call");
		db.execSQL("delete from yuShi");
		db.execSQL("delete from heHun");
		db.close();
	}

	/**
	 * Closes the shared database; any later call on this instance fails because db stays closed.
	 */
	public void closeDb() {
		db.close();
	}
	
}
