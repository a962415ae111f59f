/*
 * Keeps a local SQLite table, baziDB, of records (SortModel) per member and tracks which rows
 * still need to reach a server through the baziStatus column. In that column 0 is a new local row,
 * 1 is set once a server id and time are written back, 2 is a local edit and 3 is a soft delete.
 * Rows are first written with appId "0" and MemberId possibly "0"; later calls attach the member
 * id and the server appId. Sync methods then pick rows out by status and appId. upDataAll merges
 * server records either by appId or by MemberId plus UserString, keeping the newer lastUpdateTime.
 * Most methods return 0, false, null or an empty list when the database could not be opened.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.SortModel;

import java.util.ArrayList;
import java.util.List;

/*数据库中保存的：
		_id
		baziId
		MemberId
		name
		UserString
		AddTime
		Remark
		appId
		baziType   //类型
		baziStatus //状态：0等于当前记录是新增序列  2是本地修改的序列  3是删除的
		lastUpdateTime
		pinyin
		friendStatus
		*/

public class BaziDBManage {
	/**
	 * Writable handle shared by every method; it stays null when the no-argument constructor is
	 * used or when opening the database throws.
	 */
	private SQLiteDatabase db;
	private BaziDBHelper erDBHelper;
	/**
	 * Leaves db null, so the methods that check db return their default values instead of touching
	 * a table.
	 */
	public BaziDBManage() {
		super();
	}
	public BaziDBManage(Context mcontext) {
		erDBHelper = new BaziDBHelper(mcontext);
		try {
			// A failure here is only printed, which leaves db null rather than stopping
			// construction.
			db = erDBHelper.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 保存数据
	 * @param result
	 * @return 0 失败, 1 成功, 2 已存在
	 */
	public int addSortModel(SortModel result) {
		// Returns 0 when there is no database, 2 when a live row with the same MemberId and
		// UserString already exists, and 1 only after the insert commits.
		if(null == db) {
			return 0;
		}
		int istrue = 0;
		try {
			// The duplicate check ignores rows with baziStatus 3, so a soft-deleted record can be
			// added again as a new row.
			boolean queryUserString = querySortModel(result.getMemberId(), result.getUserString());
			if (queryUserString) {
				istrue = 2;  // 2是用户已经存在
				return istrue;
			}     
			db.beginTransaction(); // 手动设置开始事务
			try {
				// Passes null for _id, and the twelve placeholders follow the table's column order
				// after it: baziId (taken from getId), MemberId, name, UserString, AddTime,
				// Remark, appId, baziType, baziStatus, lastUpdateTime, pinyin and friendStatus.
				// lastUpdateTime and friendStatus start at 0.
				db.execSQL(
						"INSERT INTO baziDB VALUES(null, ?,?,?,?,?,?,?,?,?,?,?,?)",
						new Object[] {result.getId(), 
								result.getMemberId(), result.getName(), result.getUserString(), 
								result.getAddTime(), result.getRemark(), result.getAppId(), 
								result.getType(), result.getStatus(), 
								0, result.getSortLetters(), 0});
				db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
				istrue = 1;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction(); // 处理完成
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return istrue;
	}


	/**
	 * 保存数据新增+修改
	 * 根据 MemberId , UserString 查重，不存在则新增，存在则按最后更新时间判断是否修改
	 * @param result
	 */
	private void UpAddSortModel(SortModel result) {
		// Used by upDataAll for records whose appId is "0", so these records are matched by
		// MemberId and UserString, not by a server id.
		if(null == db) {
			return;
		}
		try {
			boolean queryUserString = querySortModel(result.getMemberId(), result.getUserString());
			if(!queryUserString) {   // 不存在则添加
				db.beginTransaction(); // 手动设置开始事务 
				try{
					// Same insert as addSortModel. Because lastUpdateTime is stored as 0, any
					// later nonzero time given to querySortModelTime counts as newer for this row.
					db.execSQL(
							"INSERT INTO baziDB VALUES(null, ?,?,?,?,?,?,?,?,?,?,?,?)",
							new Object[] {result.getId(), 
									result.getMemberId(), result.getName(), result.getUserString(), 
									result.getAddTime(), result.getRemark(), result.getAppId(), 
									result.getType(), result.getStatus(), 
									0, result.getSortLetters(), 0});
					db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交

				}catch (Exception e) {
					e.printStackTrace();
				} finally {
					db.endTransaction(); // 处理完成
				}
			}
			else {
				// An existing live row is not inserted again. upBazi decides from the times
				// whether to overwrite it.
				upBazi(result);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存数据  根据服务器AppId新增+修改
	 * 判断 appId 是否存在，不存在则直接进行新增， 否则，根据 appId 是否是最新的时间，如果是则修改，否则不做修改
	 * @param result
	 */
	private int UpAddSortModelByAppId(SortModel result) {
		if(null == db) {
			return 0;
		}
		int istrue = 0;
		try {
			// querySortModelByAppId never matches "0", so only real server ids can reach the
			// update branch.
			boolean queryUserString = querySortModelByAppId(result.getAppId());
			if(!queryUserString) {   // 不存在则添加
				db.beginTransaction(); // 手动设置开始事务 
				try{
					// Unlike the local insert, this one keeps the server's lastUpdateTime and
					// friendStatus, so later time comparisons for this appId start from the server
					// value.
					db.execSQL(
							"INSERT INTO baziDB VALUES(null, ?,?,?,?,?,?,?,?,?,?,?,?)",
							new Object[] {result.getId(), 
									result.getMemberId(), result.getName(), result.getUserString(), 
									result.getAddTime(), result.getRemark(), result.getAppId(), 
									result.getType(), result.getStatus(), result.getLastUpdateTime(), 
									 result.getSortLetters(), result.getFriendStatus()});
					db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
					istrue = 1;
				}catch (Exception e) {
					e.printStackTrace();
				} finally {
					db.endTransaction(); // 处理完成
				}
			}
			else{
				// Overwrites only when the incoming time is newer than the stored one or the
				// stored pinyin is empty. An incoming time of 0 never causes an update.
				boolean iptrue = querySortModelTime(result.getAppId(), result.getLastUpdateTime());
				if (iptrue) 
				{
					
					ContentValues values = new ContentValues();
					values.put("Remark", result.getRemark());
					values.put("UserString", result.getUserString());
					values.put("baziType", result.getType());
					values.put("baziStatus", result.getStatus());
					values.put("lastUpdateTime", result.getLastUpdateTime());
					values.put("pinyin", result.getSortLetters());
					// Every row sharing this appId is updated. name, MemberId and friendStatus
					// keep their local values.
					db.update("baziDB", values, "appId =?",
			    			new String[]{result.getAppId()});
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Returns 1 only when a row was inserted. An update or a skipped update both give 0.
		return istrue;
	}


	/**
	 * 根据appId 查询记录
	 * @param upappId
	 * @return
	 */
	public SortModel querySortModel(String upappId){
		// If several rows share the appId, the loop keeps overwriting m, so the row with the
		// highest _id wins.
		Cursor cursor = db.query("baziDB", null, "appId = ?",
				new String[] {upappId}, null, null,
				"_id");

		// A new SortModel is returned even when no row matches, so callers get default field
		// values instead of null.
		SortModel m = new SortModel();

		while (cursor.moveToNext()) {
			m.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			m.setAppId(cursor.getString(cursor.getColumnIndex("appId")));
			m.setBaziId(cursor.getInt(cursor.getColumnIndex("baziId")));
			m.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			m.setName(cursor.getString(cursor.getColumnIndex("name")));
			m.setUserString(cursor.getString(cursor.getColumnIndex("UserString")));
			m.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
		}
		cursor.close();
		return m;
	}


	/**
	 * 判断该记录是否存在
	 *
	 * @param appId
	 * @return
	 */
	public boolean queryAppIdIsExist(String appId){
		if(null == db) {
			return false;
		}
		// Counts every row with this appId, soft-deleted ones and the placeholder "0" included.
		Cursor cursor = db.query("baziDB", null, "appId = ?",
				new String[] {appId}, null, null,
				"_id");
		boolean istrue = false;
		if (cursor.getCount() > 0) {
			istrue = true;
		} 
		return istrue;
	}

	/**
	 *  查看当前表中数据为 _id 的数据
	 *
	 * @param _id
	 * @return
	 */
	public SortModel querySortModelTo_id(int _id){
		if(null == db) {
			return null;
		}
		// The int _id is passed as a string because selection arguments are bound as strings.
		Cursor cursor = db.query("baziDB", null, "_id = ?",
				new String[] {_id+""}, null, null,
				null);

		SortModel m = new SortModel();

		while (cursor.moveToNext()) {
			m.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			m.setUserString(cursor.getString(cursor.getColumnIndex("UserString")));
			m.setAppId(cursor.getString(cursor.getColumnIndex("appId")));
			System.out.println("拿到八字： " + cursor.getString(cursor.getColumnIndex("baziType")));
			m.setType(cursor.getString(cursor.getColumnIndex("baziType")));
			m.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
		}
		cursor.close();
		return m;
	}

	/**
	 * 根据新增八字成功和现在有的八字名称 和用户id,查找出相对应的八字
	 *
	 * @param userString
	 * @return
	 */
	public int querySortModelToBazi(String userString, String memberIdn){
		if(null == db) {
			return -1;
		}
		// Skips soft-deleted rows (status 3). If several rows match, the _id of the last row read
		// is returned. It is -1 when nothing matches or the database is missing.
		Cursor cursor = db.query("baziDB", null, "UserString = ? and MemberId = ? and baziStatus != ?",
				new String[] {userString, memberIdn, "3"}, null, null,
				null);

		int m = -1;
		while (cursor.moveToNext()) {
			m = cursor.getInt(cursor.getColumnIndex("_id"));

		}
		cursor.close();
		return m;
	}


	/**
	 * 判断该记录是否存在没和自己的id 关联过旧数据
	 *
	 * 
	 * @return
	 */
	public boolean queryMemberId(){
		// True when at least one row still has MemberId "0", which upMemberId(String) later
		// rewrites.
		Cursor cursor = db.query("baziDB", null, "MemberId = ? ",
				new String[] {"0"}, null, null,
				null);
		if (cursor.getCount() > 0) {
			cursor.close();
			return true;
		}
		else {
			cursor.close();
			return false;
		}
	}

	/**
	 * 查询出 MemberId 为 0 的列表
	 * 
	 * @return
	 */
	public List<SortModel> queryMemberIdNUllALL(){
		List<SortModel> list = new ArrayList<SortModel>();
		if (null == db) {
			return list;
		}
		// Only _id is filled in, so callers get just the row keys of rows whose MemberId is "0".
		Cursor cursor = db.query("baziDB", null, "MemberId = ? ",
				new String[] {"0"}, null, null,
				null);
		while (cursor.moveToNext()) {
			
			SortModel m = new SortModel();
			m.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			list.add(m);
		}
		cursor.close();
		
		return list;
	}

	/**
	 * 查询出 appId 为 0 的列表，最多10条
	 *
	 * @return
	 */
	public List<SortModel> queryAppIdNUllALL(String MemberId){
		List<SortModel> list = new ArrayList<SortModel>();
		if (null == db) {
			return list;
		}
		// Rows of this member with no server id yet, capped at 10 by the limit argument and
		// returned in no fixed order.
		Cursor cursor = db.query("baziDB", null, "MemberId = ? and appId = ? ",
				new String[] {MemberId, "0"}, null, null,
				null, "10");
		while (cursor.moveToNext()) {

			SortModel m = new SortModel();
			m.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			list.add(m);
		}
		cursor.close();

		return list;
	}

	/**
	 * 查询出符合条件信息条数
	 *
	 * @return
	 */
	public long queryCount(String memberId){
		// Counts rows of every status, soft-deleted ones included. String.valueOf turns a null
		// memberId into the text "null".
		Cursor cursor = db.rawQuery("select count(*)from baziDB where MemberId = ?", new String[] {String.valueOf(memberId)});
		cursor.moveToFirst();
		return	Long.valueOf(cursor.getLong(0));
	}

	
	/**
	 * 查询出符合条件信息
	 * 
	 * @return
	 */
	public List<SortModel> querySortModelBySet(String memberIdn){
		List<SortModel> list = new ArrayList<SortModel>();
		if (null == db) {
			return list;
		}
		// Locally edited rows (status 2) that already have a server appId.
		Cursor cursor = db.query("baziDB", null, "MemberId = ? and baziStatus = ? and appId != ?",
				new String[] {memberIdn, "2", "0"}, null, null,
				null);
		while (cursor.moveToNext()) {
			
			SortModel m = new SortModel();
			m.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			m.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			m.setName(cursor.getString(cursor.getColumnIndex("name")));
			m.setUserString(cursor.getString(cursor.getColumnIndex("UserString")));
			m.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
			m.setAppId(cursor.getString(cursor.getColumnIndex("appId")));
			m.setType(cursor.getString(cursor.getColumnIndex("baziType")));
			m.setStatus(cursor.getInt(cursor.getColumnIndex("baziStatus")));
			list.add(m);
		}
		cursor.close();
		
		return list;
	}

	/**
	 * 查询出第page页的pagesize条信息
	 *
	 * @return
	 */
	public List<SortModel> querySortModels(String memberIdn, int page, int pagesize){
		List<SortModel> list = new ArrayList<SortModel>();
		// The total excludes soft-deleted rows and matches the filter of the query below, so an
		// empty page is returned without querying.
		int total = queryTotalCount(memberIdn);

		// For example page 2 with pagesize 20 gives begpage 40. With 45 matching rows the limit
		// becomes "40,20" and returns the last 5 rows. With 40 or fewer rows an empty list is
		// returned.
		int begpage = page * pagesize;
		if (begpage >= total) {
			return list;
		}
		String limt = begpage + "," + pagesize ;

		System.out.println("limit: " + limt);
		// Newest rows come first because of the descending _id order, so page 0 holds the most
		// recently inserted records.
		Cursor cursor = db.query("baziDB", null, "MemberId = ? and baziStatus < ?",
				new String[] {memberIdn , "3"}, null, null,
				"_id desc", limt);
		while (cursor.moveToNext()) {

			SortModel m = new SortModel();
			m.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			m.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			m.setName(cursor.getString(cursor.getColumnIndex("name")));
			m.setUserString(cursor.getString(cursor.getColumnIndex("UserString")));
			m.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
			m.setAppId(cursor.getString(cursor.getColumnIndex("appId")));
			m.setType(cursor.getString(cursor.getColumnIndex("baziType")));
			m.setStatus(cursor.getInt(cursor.getColumnIndex("baziStatus")));
			list.add(m);
		}
		cursor.close();

		return list;
	}


	/**
	 * 查询出第page页的pagesize条信息
	 *
	 * @return
	 */
	public List<SortModel> querySortModels(String memberIdn, String type, int page, int pagesize){
		List<SortModel> list = new ArrayList<SortModel>();
		if (null == db) {
			return list;
		}
		// Same paging as the overload above, narrowed to one baziType. This overload also reads
		// friendStatus.
		int total = queryTotalCount(memberIdn, type);

		int begpage = page * pagesize;
		if (begpage >= total) {
			return list;
		}
		String limt = begpage + "," + pagesize ;

		System.out.println("limit: " + limt);
		Cursor cursor = db.query("baziDB", null, "MemberId = ? and baziType = ? and baziStatus < ?",
				new String[] {memberIdn , type, "3"}, null, null,
				"_id desc", limt);
		while (cursor.moveToNext()) {

			SortModel m = new SortModel();
			m.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			m.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			m.setName(cursor.getString(cursor.getColumnIndex("name")));
			m.setUserString(cursor.getString(cursor.getColumnIndex("UserString")));
			m.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
			m.setAppId(cursor.getString(cursor.getColumnIndex("appId")));
			m.setType(cursor.getString(cursor.getColumnIndex("baziType")));
			m.setStatus(cursor.getInt(cursor.getColumnIndex("baziStatus")));
			m.setFriendStatus(cursor.getInt(cursor.getColumnIndex("friendStatus")));
			list.add(m);
		}
		cursor.close();

		return list;
	}

	/**
	 * 根据 拼音 和 用户信息进行本地数据查询
	 *
	 * @param MemberId
	 * @param searchstr
	 * @param page
	 * @param pagesize
	 * @return
	 */
	public List<SortModel> searchSortModels(String MemberId, String searchstr, int page, int pagesize){
		List<SortModel> list = new ArrayList<SortModel>();
		if (null == db) {
			return list;
		}

		// Paging uses limit and offset directly with no total check, so a page past the end simply
		// yields an empty cursor. Page 1 with pagesize 20 gives "limit 20 offset 20".
		String str = "limit " + pagesize + " offset " + (page * pagesize);
		String sql = "select * from baziDB where ( name like ? or  pinyin like ?) and  MemberId = ? and baziStatus < 3  order by _id asc " + str;
		System.out.println("sql: " + sql);

		// The search text is wrapped in % so it matches anywhere inside name or pinyin. Any % or _
		// the user types also act as LIKE wildcards.
		String like = "%" + searchstr + "%";
		Cursor cursor = db.rawQuery(sql, new String[] {like, like, String.valueOf(MemberId)});
		System.out.println("开始搜索到了几条数据： " + cursor.getCount());
		while (cursor.moveToNext()) {

			SortModel m = new SortModel();
			m.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			m.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			m.setName(cursor.getString(cursor.getColumnIndex("name")));
			m.setUserString(cursor.getString(cursor.getColumnIndex("UserString")));
			m.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
			m.setAppId(cursor.getString(cursor.getColumnIndex("appId")));
			m.setType(cursor.getString(cursor.getColumnIndex("baziType")));
			m.setStatus(cursor.getInt(cursor.getColumnIndex("baziStatus")));
			list.add(m);
		}
		cursor.close();

		return list;
	}
	/**
	 * 根据 拼音 和 用户信息进行本地数据查询
	 *
	 * @param MemberId
	 * @param searchstr
	 * @param page
	 * @param pagesize
	 * @return
	 */
	public List<SortModel> searchSortModels(String MemberId, String searchstr, String baziType, int page, int pagesize){
		List<SortModel> list = new ArrayList<SortModel>();
		if (null == db) {
			return list;
		}

		String str = "limit " + pagesize + " offset " + (page * pagesize);
		// Unlike the paged list queries, search results run oldest first by ascending _id.
		String sql = "select * from baziDB where ( name like ? or  pinyin like ?) and  MemberId = ? and baziStatus < 3 and baziType = ?  order by _id asc " + str;
		System.out.println("sql: " + sql);

		String like = "%" + searchstr + "%";
		Cursor cursor = db.rawQuery(sql, new String[] {like, like, String.valueOf(MemberId), String.valueOf(baziType)});
		System.out.println("开始搜索到了几条数据： " + cursor.getCount());
		while (cursor.moveToNext()) {

			SortModel m = new SortModel();
			m.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			m.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			m.setName(cursor.getString(cursor.getColumnIndex("name")));
			m.setUserString(cursor.getString(cursor.getColumnIndex("UserString")));
			m.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
			m.setAppId(cursor.getString(cursor.getColumnIndex("appId")));
			m.setType(cursor.getString(cursor.getColumnIndex("baziType")));
			m.setStatus(cursor.getInt(cursor.getColumnIndex("baziStatus")));
			list.add(m);
		}
		cursor.close();

		return list;
	}



	/**
	 * 查询出符合条件信息条数
	 *
	 * @return
	 */
	private int queryTotalCount(String memberIdn){
		if (null == db) {
			return 0;
		}
		// The count comes from the number of rows in the cursor rather than from a count(*) query.
		Cursor cursor = db.query("baziDB", null, "MemberId = ? and baziStatus < ?",
				new String[] {memberIdn, "3"}, null, null,
				"_id");

		return cursor.getCount();
	}



	/**
	 * 查询出符合条件信息条数 加类型检索条件
	 *
	 * @return
	 */
	private int queryTotalCount(String memberIdn, String type){
		if (null == db) {
			return 0;
		}
		// Must use the same filter as the typed querySortModels, otherwise its page bounds would
		// not match the rows returned.
		Cursor cursor = db.query("baziDB", null, "MemberId = ? and baziType = ? and baziStatus < ?",
				new String[] {memberIdn , type, "3"}, null, null,
				"_id");

		return cursor.getCount();
	}

	/**
	 * 查询出符合条件信息
	 * 
	 * @return
	 */
	public List<SortModel> querySortModels(String memberIdn){
		List<SortModel> list = new ArrayList<SortModel>();
		if (null == db) {
			return list;
		}
		// New rows (status 0) that already carry a server appId, at most 10 per call.
		Cursor cursor = db.query("baziDB", null, "MemberId = ? and baziStatus = ? and appId != ? ",
				new String[] {memberIdn, "0", "0"}, null, null,
				null, "10");
		while (cursor.moveToNext()) {
			
			SortModel m = new SortModel();
			m.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			m.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			m.setName(cursor.getString(cursor.getColumnIndex("name")));
			m.setUserString(cursor.getString(cursor.getColumnIndex("UserString")));
			m.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
			m.setAppId(cursor.getString(cursor.getColumnIndex("appId")));
			m.setType(cursor.getString(cursor.getColumnIndex("baziType")));
			m.setStatus(cursor.getInt(cursor.getColumnIndex("baziStatus")));
			list.add(m);
		}
		cursor.close();
		
		return list;
	}

	/**
	 * 查询状态为删除的数据
	 *
	 * @return
	 */
	public List<SortModel> querySortModelDel(String memberIdn){
		List<SortModel> list = new ArrayList<SortModel>();
		if (null == db) {
			return list;
		}
		// Soft-deleted rows of this member, ordered by _id, for example to tell the server about
		// deletions before the rows are removed.
		Cursor cursor = db.query("baziDB", null, "MemberId = ? and baziStatus = ?",
				new String[] {memberIdn, "3"}, null, null,
				"_id");
		while (cursor.moveToNext()) {

			SortModel m = new SortModel();
			m.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			m.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			m.setName(cursor.getString(cursor.getColumnIndex("name")));
			m.setUserString(cursor.getString(cursor.getColumnIndex("UserString")));
			m.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
			m.setAppId(cursor.getString(cursor.getColumnIndex("appId")));
			m.setType(cursor.getString(cursor.getColumnIndex("baziType")));
			m.setStatus(cursor.getInt(cursor.getColumnIndex("baziStatus")));
			list.add(m);
		}
		cursor.close();

		return list;
	}
	/**
	 * 查询出符合条件信息
	 *
	 * @return
	 */
	public List<SortModel> querySortModelByAppIdList(String memberIdn){
		List<SortModel> list = new ArrayList<SortModel>();
		if (null == db) {
			return list;
		}
		// Rows marked synced (status 1) but still holding appId "0". At most 5 are returned, in
		// _id order.
		Cursor cursor = db.query("baziDB", null, "MemberId = ? and appId = ? and baziStatus = 1",
				new String[] {memberIdn, "0"}, null, null,
				"_id", "5");
		while (cursor.moveToNext()) {

			SortModel m = new SortModel();
			m.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			m.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			m.setName(cursor.getString(cursor.getColumnIndex("name")));
			m.setUserString(cursor.getString(cursor.getColumnIndex("UserString")));
			m.setRemark(cursor.getString(cursor.getColumnIndex("Remark")));
			m.setAppId(cursor.getString(cursor.getColumnIndex("appId")));
			m.setType(cursor.getString(cursor.getColumnIndex("baziType")));
			m.setStatus(cursor.getInt(cursor.getColumnIndex("baziStatus")));
			list.add(m);
			System.out.println("没有appId的数据： " + m.getId());
		}
		cursor.close();

		return list;
	}

	/**
	 * 判断不为0的 appId 是否存在
	 *
	 * @param AppId
	 * @return
	 */
	public boolean querySortModelByAppId(String AppId){
		if (null == db) {
			return false;
		}
		// The appId != "0" clause makes the placeholder id count as absent even when rows carry
		// it.
		Cursor cursor = db.query("baziDB", null, "appId=? and appId != ?",
				new String[] {AppId, "0"}, null, null,
				null);

		boolean m = (cursor.getCount() > 0);

		return m;
	}

	/**
	 * 判断该记录是否存在，用 MemberId 和 UserString 判断是否存在（不含已删除的）
	 *
	 * @param memberId
	 * @param userString
	 * @return
	 */
	public boolean querySortModel(String memberId, String userString){
		if(null == db) {
			return false;
		}
		// Rows with status 3 are ignored, so a soft-deleted record does not block a new insert
		// with the same key.
		Cursor cursor = db.query("baziDB", null, "MemberId=? and UserString=? and baziStatus != ?",
				new String[] {memberId, userString, "3"}, null, null,
				null);
		return  (cursor.getCount() > 0);
	}

	/**
	 * 比较该 appId 本地记录的最后更新时间和传入的时间，本地较旧或拼音为空时返回 true 需要修改，否则不需要
	 * 
	 * @param appId
	 * @param addTime
	 * @return
	 */
	public boolean querySortModelTime(String appId, long addTime){
		if(null == db) {
			return false;
		}
		boolean istrue = false;
		// A zero incoming time is treated as unknown and never triggers an update.
		if (addTime == 0) {
			return istrue;
		}
		Cursor cursor = db.query("baziDB", null, "appId=?",
				new String[] {appId}, null, null,
				null);
		// If any matching row is older, or has null or empty pinyin, the result is true. For
		// example a stored time of 100 against an incoming 200 gives true, while 300 against 200
		// gives false unless pinyin is empty.
		while (cursor.moveToNext()) {
			long updateTime = cursor.getLong(cursor.getColumnIndex("lastUpdateTime"));
			if (updateTime < addTime) {
				istrue = true;
			}
			String str = cursor.getString(cursor.getColumnIndex("pinyin"));
			if (str == null || str.equals("")) {
				istrue = true;
			}
		}
		return istrue;
	}


	/*********************** 更新方法  ***********************/

	/**
	 * 检查是否需要更新 appID 等记录状态
	 * @param result
	 */
	public void upBazi(SortModel result){
		if(null == db) {
			return;
		}
		// The time check looks rows up by the incoming appId, but the update below matches by
		// MemberId and UserString. On the upDataAll path the appId is "0", so the check runs
		// against unsynced rows.
		boolean iptrue = querySortModelTime(result.getAppId(), result.getLastUpdateTime());
		if (iptrue) 
		{
			
			ContentValues values = new ContentValues();
			values.put("Remark", result.getRemark());
			values.put("appId", result.getAppId());
			values.put("baziType", result.getType());
			values.put("baziStatus", result.getStatus());
			values.put("lastUpdateTime", result.getLastUpdateTime());
			values.put("pinyin", result.getSortLetters());
			// appId is written too, so a matched local row takes on whatever appId the incoming
			// record carries.
			db.update("baziDB", values, "MemberId=? and UserString=?",
	    			new String[]{result.getMemberId(), result.getUserString()});
		}
	}

	/**
	 * 初始化的时候更新用户ID 和当前用户对应
	 */
	public void upMemberId(String MemberId)
	{
		
		// Moves every row still owned by MemberId "0" over to the given member.
		ContentValues values = new ContentValues();
		values.put("MemberId", MemberId);
		db.update("baziDB", values, "MemberId=? ",
    			new String[]{"0"});
	}


	/**
	 * 更新用户id 和 专属的服务器id
	 */
	public void upMemberId( int id, String memberId, String appId)
	{
		if(null == db) {
			return;
		}
		ContentValues values = new ContentValues();
		// Links one row, by _id, to a member and a server id at the same time without changing its
		// status.
		values.put("MemberId", memberId);
		values.put("appId", appId);
		db.update("baziDB", values, "_id=? ",
				new String[]{id+""});
	}

	/**
	 * 根据appId 更新状态为1和最后更新时间
	 */
	public void upBaziId(String appId, long lastetupdatetime)
	{
		if(null == db) {
			return;
		}
		ContentValues values = new ContentValues();
		// Marks all rows with this appId as synced (status 1) and stores the server's time for
		// later comparisons.
		values.put("baziStatus", 1);
		values.put("lastUpdateTime", lastetupdatetime);
		db.update("baziDB", values, "appId =?",
				new String[]{appId});
	}


	/**
	 * 根据_id 更新appId、状态为1和最后更新时间
	 *
	 * @param appId
	 * @param lastetupdatetime
	 */
	public void upBaziId(String appId, long lastetupdatetime , int id)
	{
		if(null == db) {
			return;
		}
		ContentValues values = new ContentValues();
		// Used once a server id is known for a local row: it writes the appId and sets the status
		// to 1 in one update.
		values.put("appId", appId);
		values.put("baziStatus", 1);
		values.put("lastUpdateTime", lastetupdatetime);
		db.update("baziDB", values, "_id = ?",
				new String[]{id+""});
	}

	/**
	 * 更新状态字段 0等于当前记录是新增序列  2是本地修改的序列  3 等于当前记录是删除的
	 */
	public void upBaziId(String _id, int status)
	{
		if(null == db) {
			return;
		}
		ContentValues values = new ContentValues();
		// Status 3 hides the row from the list and search queries without deleting it.
		// querySortModelDel can still find it.
		values.put("baziStatus", status);
		
		db.update("baziDB", values, "_id=?",
			new String[]{_id});
		
	}


	/**
	 * 根据id 修改appid
	 */
	public void upBaziAppId(String id,String appId)
	{
		if(null == db) {
			return;
		}
		ContentValues values = new ContentValues();
		// Changes only appId. baziStatus and lastUpdateTime are left as they were.
		values.put("appId", appId);

		db.update("baziDB", values, "_id=?",
				new String[]{id});

	}


	/**
	 * 修改当前记录为修改过的记录
	 */
	public void upBaziId(int bazi_id , String names , String newUser , String Remark, String type, String pinyin)
	{
		if(null == db) {
			return;
		}
		ContentValues values = new ContentValues();
		// Status 2 queues the row for querySortModelBySet. appId and lastUpdateTime are not
		// touched.
		values.put("baziStatus", 2);
		values.put("name", names);
		values.put("UserString", newUser);
		values.put("Remark", Remark);
		values.put("baziType", type);
		values.put("pinyin", pinyin);
		db.update("baziDB", values, "_id=?",
			new String[]{bazi_id + ""});
		
	}


	/**
	 * 用向服务器保存的数据更新本地档案
	 * @param result
	 */
	public void upData(SortModel result)
	{
		if(null == db) {
			return;
		}
		ContentValues values = new ContentValues();
		// Overwrites member, text and name fields by _id, leaving status, appId and times
		// unchanged.
		values.put("MemberId", result.getMemberId());
		values.put("UserString", result.getUserString());
		values.put("name", result.getName());
		values.put("Remark", result.getRemark());
		values.put("pinyin", result.getSortLetters());
		db.update("baziDB", values, "_id =?",
    			new String[] {result.getId() + ""});
	}


	/**
	 * 根据 MemberId 和 UserString 更新好友状态
	 *
	 * @param MemberId
	 * @param UserString
	 */
	public void upFriendStatus(String MemberId, String UserString, int status)
	{
		if(null == db) {
			return;
		}
		ContentValues values = new ContentValues();
		// Every row with this MemberId and UserString gets the status, soft-deleted ones included.
		values.put("friendStatus", status);
		db.update("baziDB", values, "MemberId = ? and UserString =?",
				new String[] {MemberId, UserString});
	}

	/**
	 * 根据_id 更新好友状态
	 *
	 * @param result
	 */
	public void upFriendStatus(SortModel result, int status)
	{
		if(null == db) {
			return;
		}
		ContentValues values = new ContentValues();

		// Only the record's _id is used to find the row.
		values.put("friendStatus", status);

		db.update("baziDB", values, "_id =?",
				new String[] {result.getId() + ""});
	}


	/**
	 * 根据 appId 是否为0，完成新增+修改操作
	 * @param result
	 */
	public void upDataAll(SortModel result)
	{
		if(null == db) {
			return;
		}
		String appId = result.getAppId();
		// getAppId must not return null, because equals is called on it. "0" routes to the
		// MemberId plus UserString merge and any other value to the merge by appId.
		if (appId.equals("0")) {
			UpAddSortModel(result);
		}
		else {
			UpAddSortModelByAppId(result);
		}
	}
	
	
		
	/**
	 * 删除操作
	 */
	public void delSortModel(String id)
	{
		if(null == db) {
			return;
		}
		// Removes the row for good, unlike upBaziId(String, int) with status 3.
		db.delete("baziDB", "_id=?",
    			new String[] { id });
	}


	/**
	 * 删除操作
	 */
	public void delSortModelToAppid(String appid)
	{
		if(null == db) {
			return;
		}
		// SQLite matches column names without regard to case, so "appid" refers to the appId
		// column. Every row with that id is removed.
		db.delete("baziDB", "appid=?",
				new String[] {appid});
	}


	
	/** 
	 * 关闭数据库 
	 */  
	public void closeDb() {  
		if(null == db) {
			return;
		}
		// After closing, db keeps its reference, so any later call on this instance uses a closed
		// database.
		db.close();  
	}  

	
}
