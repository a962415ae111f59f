/*
 * Wraps one writable SQLite connection and maps four tables to bean objects: a list of Fo entries
 * and a tribute catalogue, each replaced whole from a list, plus per-member Qifu records and
 * GongFeng offering records added one at a time. Records created locally get a localId from the
 * current millisecond, and later updates use it to attach server ids, durations and status.
 * Offering rows point to their Qifu record through that localId. Adding an offering also lowers
 * the tribute's remaining count in the same transaction. Build the object with a Context before
 * any call, and call closeDb only when finished, since every method uses the shared connection.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.FoBase;
import com.talvirio.overseas.ben.GongFengBase;
import com.talvirio.overseas.ben.QifuBase;
import com.talvirio.overseas.ben.Tribute;
import com.talvirio.overseas.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class FoDBManage {
	
	
	/**
	 * Table names are pasted straight into the SQL strings, so they must match the tables in the
	 * database the helper opens.
	 */
	private final static String DB_NAME = "FoDB";
	private final static String TRIBUTE_DB = "TributeDB";
	private final static String QIFI_DB = "QifuDB";
	private final static String GONG_FENG_DB = "GongFengDB";
	
	/**
	 * One connection is shared by every method; it stays null when the no-argument constructor is
	 * used.
	 */
	private SQLiteDatabase db;
	private FoDBHelper mFoDBHelper;
	
	
	/**
	 * Leaves db null, so no data method can be called on an instance built this way.
	 */
	public FoDBManage(){
		
	}
	
	public FoDBManage(Context context){
		mFoDBHelper = new FoDBHelper(context);
		// getWritableDatabase opens or creates the database file, running the helper's create or
		// upgrade step first when needed.
		db = mFoDBHelper.getWritableDatabase();	
	}

	//添加数据
	public void addFoList(List<FoBase> list){
		// The delete commits on its own before the transaction begins, so if any insert below
		// fails the rollback restores nothing and the table is left empty.
		db.delete(DB_NAME, null, null);//清除原来得数据
		//使用事务往数据库添加数据
		db.beginTransaction();
		try {
			for(int i=0;i<list.size();i++){
				FoBase foBase = list.get(i);
				// This is a positional insert: null goes to the first column and the twelve values
				// must follow the table's column order exactly; a count mismatch throws and rolls
				// back every row of this call.
				db.execSQL("INSERT INTO "+DB_NAME+" VALUES(null, ?,?,?,?,?,?,?,?,?,?,?,?)",
						 new Object[]{foBase.getId(),
						 foBase.getName(),
						 foBase.getType(),
						 foBase.getLabel(),
						 foBase.getDescn(),
						 foBase.getDuration(),
						 foBase.getCompleteDescn(),
						 foBase.getSort(),
						 foBase.IsShowSale,
						 foBase.SaleDescn,
						 foBase.SaleUrl,
						 foBase.SaleTitle});
			}
			//提交事务成功设置
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// Errors are only printed; setTransactionSuccessful is skipped, so endTransaction
			// rolls back, and the caller is not told.
			e.printStackTrace();
		}finally{
			//结束事务
			db.endTransaction();
		}
	}
	/**
	 * 查询所有佛的数据
	 * @return
	 */
	public List<FoBase> queryFoAll(){
		List<FoBase> mList = new ArrayList<FoBase>();
		// Returns every row, ordered by Sort; an empty table gives an empty list rather than null.
		Cursor cursor = db.rawQuery("select * from "+DB_NAME+" order by Sort asc", null);
		while(cursor.moveToNext()){
			FoBase foBase = new FoBase();
			foBase.setId(cursor.getInt(cursor.getColumnIndex("foId")));
			foBase.setName(cursor.getString(cursor.getColumnIndex("Name")));
			foBase.setType(cursor.getString(cursor.getColumnIndex("Type")));
			foBase.setLabel(cursor.getString(cursor.getColumnIndex("Label")));
			foBase.setDescn(cursor.getString(cursor.getColumnIndex("Descn")));
			foBase.setDuration(cursor.getInt(cursor.getColumnIndex("Duration")));
			foBase.setCompleteDescn(cursor.getString(cursor.getColumnIndex("CompleteDescn")));
			foBase.setSort(cursor.getInt(cursor.getColumnIndex("Sort")));
			foBase.IsShowSale = cursor.getInt(cursor.getColumnIndex("IsShowSale"));
			foBase.SaleDescn = cursor.getString(cursor.getColumnIndex("SaleDescn"));
			foBase.SaleUrl = cursor.getString(cursor.getColumnIndex("SaleUrl"));
			foBase.SaleTitle = cursor.getString(cursor.getColumnIndex("SaleTitle"));
			//把数据放进mList
			mList.add(foBase);
		}
		cursor.close();
		return mList;
	}
	
	
	/**
	 * 根据Type查询佛
	 * @param Type
	 * @return
	 */
	public List<FoBase> queryFoByType(String Type){
		List<FoBase> mList = new ArrayList<FoBase>();
		// Ordering by Sort with no direction also sorts ascending; a Type with no rows gives an
		// empty list.
		Cursor cursor = db.query(DB_NAME, null, "Type = ?", new String[]{Type}, null, null, "Sort");
		while(cursor.moveToNext()){
			FoBase foBase = new FoBase();
			foBase.setId(cursor.getInt(cursor.getColumnIndex("foId")));
			foBase.setName(cursor.getString(cursor.getColumnIndex("Name")));
			foBase.setType(cursor.getString(cursor.getColumnIndex("Type")));
			foBase.setLabel(cursor.getString(cursor.getColumnIndex("Label")));
			foBase.setDescn(cursor.getString(cursor.getColumnIndex("Descn")));
			foBase.setDuration(cursor.getInt(cursor.getColumnIndex("Duration")));
			foBase.setCompleteDescn(cursor.getString(cursor.getColumnIndex("CompleteDescn")));
			foBase.setSort(cursor.getInt(cursor.getColumnIndex("Sort")));
			foBase.IsShowSale = cursor.getInt(cursor.getColumnIndex("IsShowSale"));
			foBase.SaleDescn = cursor.getString(cursor.getColumnIndex("SaleDescn"));
			foBase.SaleUrl = cursor.getString(cursor.getColumnIndex("SaleUrl"));
			foBase.SaleTitle = cursor.getString(cursor.getColumnIndex("SaleTitle"));
			mList.add(foBase);
		}
		cursor.close();
		
		return mList;
	}
	
	
	
	/**
	 * 根据佛id 查询佛持续时间
	 * @param foId
	 * @return
	 */
	public int queryFoByDuration(int foId){
		// Stays 0 when no row has this foId, so a missing entry and a stored duration of 0 look
		// the same; with several matches the last row read wins.
		int Duration = 0;
		Cursor cursor = db.query(DB_NAME, null, "foId = ?", new String[]{""+foId}, null, null, null);
		while(cursor.moveToNext()){
			Duration = cursor.getInt(cursor.getColumnIndex("Duration"));
		}
		cursor.close();
		
		return Duration;
	}
	
	/**
	 * 根据佛id 查询佛名称
	 * @param foId
	 * @return
	 */
	public String queryFoByName(int foId){
		// Returns the empty string when no row matches.
		String Name = "";
		Cursor cursor = db.query(DB_NAME, null, "foId = ?", new String[]{""+foId}, null, null, null);
		while(cursor.moveToNext()){
			Name = cursor.getString(cursor.getColumnIndex("Name"));
		}
		cursor.close();
		
		return Name;
	}
	
	
	
	/**
	 * 根据佛Id 查询佛详细信息
	 * @param Id
	 * @return
	 */
	public FoBase queryFoById(int Id){
		// Stays null when the foId is not found, so callers must check before use.
		FoBase foBase = null;
		Cursor cursor = db.query(DB_NAME, null, "foId = ?", new String[]{Id+""}, null, null, null);
		while(cursor.moveToNext()){
			foBase = new FoBase();
			foBase.setId(cursor.getInt(cursor.getColumnIndex("foId")));
			foBase.setName(cursor.getString(cursor.getColumnIndex("Name")));
			foBase.setType(cursor.getString(cursor.getColumnIndex("Type")));
			foBase.setLabel(cursor.getString(cursor.getColumnIndex("Label")));
			foBase.setDescn(cursor.getString(cursor.getColumnIndex("Descn")));
			foBase.setDuration(cursor.getInt(cursor.getColumnIndex("Duration")));
			foBase.setCompleteDescn(cursor.getString(cursor.getColumnIndex("CompleteDescn")));
			foBase.setSort(cursor.getInt(cursor.getColumnIndex("Sort")));
			foBase.IsShowSale = cursor.getInt(cursor.getColumnIndex("IsShowSale"));
			foBase.SaleDescn = cursor.getString(cursor.getColumnIndex("SaleDescn"));
			foBase.SaleUrl = cursor.getString(cursor.getColumnIndex("SaleUrl"));
			foBase.SaleTitle = cursor.getString(cursor.getColumnIndex("SaleTitle"));
		}
		
		cursor.close();
		
		return foBase;
	}
	
	
	
	/**
	 * 添加供品数据
	 * @param mList
	 */
	public void addTributeList(List<Tribute> mList){
		// Same replace-all pattern as addFoList: the delete runs outside the transaction and is
		// not undone if an insert fails.
		db.delete(TRIBUTE_DB, null, null);//清除原来得数据
		//使用事务往数据库添加数据
		db.beginTransaction();
		try {
			for(int i=0;i<mList.size();i++){
				Tribute tribute = mList.get(i);
				// The tenth value is a literal 0 rather than taken from the object, so every
				// reload starts that column at zero.
				db.execSQL("INSERT INTO "+TRIBUTE_DB+" VALUES(null, ?,?,?,?,?,?,?,?,?,?,?)",
					 new Object[]{tribute.getId(),
					 tribute.getName2(),
					 tribute.getType(),
					 tribute.getLabel(),
					 tribute.getDescn(),
					 tribute.getDuration(),
					 tribute.getIsFree(),
					 tribute.getCredit(),
					 tribute.getQuantity(),
					 0,
					 tribute.getSort()});
			}
			//提交事务成功设置
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			//结束事务
			db.endTransaction();
		}
	}
	
	
	
	/**
	 * 根据供品Type查询供品
	 * @param Type
	 * @return
	 */
	public List<Tribute> queryTributeByType(String Type){
		List<Tribute> mList = new ArrayList<Tribute>();
		// Sorted ascending by Sort; hasQuantity is the per-row counter that addGongFeng lowers and
		// upTributeByQuantityIfno resets.
		Cursor cursor = db.query(TRIBUTE_DB, null, "Type = ?", new String[]{Type}, null, null, "Sort");
		while(cursor.moveToNext()){
			Tribute tribute = new Tribute();
			tribute.setId(cursor.getInt(cursor.getColumnIndex("tributeId")));//id
			tribute.setName2(cursor.getString(cursor.getColumnIndex("Name")));
			tribute.setType(cursor.getString(cursor.getColumnIndex("Type")));
			tribute.setLabel(cursor.getString(cursor.getColumnIndex("Label")));
			tribute.setDescn(cursor.getString(cursor.getColumnIndex("Descn")));
			tribute.setDuration(cursor.getInt(cursor.getColumnIndex("Duration")));
			tribute.setIsFree(cursor.getInt(cursor.getColumnIndex("IsFree")));
			tribute.setCredit(cursor.getInt(cursor.getColumnIndex("Credit")));
			tribute.setQuantity(cursor.getInt(cursor.getColumnIndex("Quantity")));
			tribute.setHasQuantity(cursor.getInt(cursor.getColumnIndex("hasQuantity")));
			tribute.setSort(cursor.getInt(cursor.getColumnIndex("Sort")));
			mList.add(tribute);
		}
		cursor.close();
		
		return mList;
	}
	
	
	/**
	 * 将所有供品的 hasQuantity 重置为0
	 */
	public void upTributeByQuantityIfno(){
		// With no where clause, every tribute row gets hasQuantity 0 in one statement.
		ContentValues values = new ContentValues();
		values.put("hasQuantity", 0);
		//表名,属性值,唯一标示
		db.update(TRIBUTE_DB, values, null, null);
	}
	
	
	/**
	 * Stores the given value as is; the caller computes it, and an unknown id updates nothing.
	 * When called from addGongFeng it runs inside that method's transaction and commits or rolls
	 * back with the insert.
	 */
	public void upTributeByQuantity(int Id,int hasQuantity){
		//根据tributeId更新hasQuantity
			ContentValues values = new ContentValues();
			values.put("hasQuantity", hasQuantity);
			//表名,属性值,唯一标示
			db.update(TRIBUTE_DB, values, "tributeId = ?", new String[]{""+Id});
	}
		
	
	// 添加数据QIFI_DB
	public String addQifu(String memberId,String serverId,int foId,String xinYuan,long QifuDate){
		String foLocalId = null;
		try {
			//使用事务往数据库添加数据
			db.beginTransaction();
			// localId is the current time in milliseconds as text, so 123456789 gives "123456789";
			// it is unique only if no two inserts land in the same millisecond.
			long time = getLocalId();
			foLocalId = time +"";
			// The three literal zeros start the record's remaining numeric columns at zero rather
			// than taking them from arguments.
			db.execSQL("INSERT INTO "+ QIFI_DB + " VALUES(null, ?,?,?,?,?,?,?,?,?)",
				new Object[]{foLocalId,
							serverId, 
							memberId, 
							foId, 
							xinYuan,
							0,
							0,
							QifuDate,
							0});
			//提交事务成功设置
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			// A null return signals failure; queryQiFuByLocalId returns null when given it.
			foLocalId = null;
		}finally{
			//结束事务
			db.endTransaction();
		}
		return foLocalId;
	}
	
	//查询QIFI_DB
	public List<QifuBase> queryQiFuAll(String MemberId,int Status,int pageIndex){
		List<QifuBase> mList = new ArrayList<QifuBase>();
		Cursor cursor;
		// pageIndex is 1-based with 10 rows per page: page 1 becomes LIMIT "0,10" and page 3
		// becomes "20,10", which is rows 21 to 30 in _id order.
		pageIndex -= 1;
		// Any Status of 1 or more selects every record with Status >= 1. Anything lower, including
		// -1, selects only Status 0, so records marked -1 by delQiFu never appear here.
		if(Status >=1){
			cursor = db.query(QIFI_DB, null, "MemberId = ? and Status >= ?", new String[]{MemberId,"1"}, null, null, "_id",pageIndex*10 +",10");
		}else{
			cursor = db.query(QIFI_DB, null, "MemberId = ? and Status = ?", new String[]{MemberId,"0"}, null, null, "_id",pageIndex*10 +",10");
		}
		
		while(cursor.moveToNext()){
			QifuBase mQifuBase = new QifuBase();
			mQifuBase.setLocalId(cursor.getString(cursor.getColumnIndex("localId")));
			mQifuBase.setId(cursor.getString(cursor.getColumnIndex("serverId")));//id
			mQifuBase.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			mQifuBase.setBuddhaId(cursor.getInt(cursor.getColumnIndex("foId")));
			mQifuBase.setWish(cursor.getString(cursor.getColumnIndex("xinYuan")));
			mQifuBase.setDuration(cursor.getInt(cursor.getColumnIndex("Duration")));
			mQifuBase.setStatus(cursor.getInt(cursor.getColumnIndex("Status")));
			mQifuBase.setQifuDate(cursor.getLong(cursor.getColumnIndex("QifuDate")));
			mQifuBase.setWorshipDate(cursor.getLong(cursor.getColumnIndex("WorshipDate")));
			// AddTime and WorshipTime are not read from the table; they are always set to "0".
			mQifuBase.setAddTime("0");
			mQifuBase.setWorshipTime("0");
			mList.add(mQifuBase);
		}
		cursor.close();
		
		return mList;
	}
	
	
	//根据MemberId 和 Status Status 小于2 大于 -1
		public List<QifuBase> queryQiFuByIng(String MemberId){
			System.out.println("还回正在供奉的佛_MemberId:"+MemberId);
			List<QifuBase> mList = new ArrayList<QifuBase>();
			// Status strictly between -1 and 2 keeps records at 0 and 1 and leaves out those
			// marked -1 by delQiFu. There is no paging here: all matches come back in _id order.
			Cursor cursor = db.query(QIFI_DB, null, "MemberId = ? and Status < ? and Status > ?", new String[]{MemberId,"2","-1"}, null, null, "_id");
			while(cursor.moveToNext()){
				QifuBase mQifuBase = new QifuBase();
				mQifuBase.setLocalId(cursor.getString(cursor.getColumnIndex("localId")));
				mQifuBase.setId(cursor.getString(cursor.getColumnIndex("serverId")));//id
				mQifuBase.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
				mQifuBase.setBuddhaId(cursor.getInt(cursor.getColumnIndex("foId")));
				mQifuBase.setWish(cursor.getString(cursor.getColumnIndex("xinYuan")));
				mQifuBase.setDuration(cursor.getInt(cursor.getColumnIndex("Duration")));
				mQifuBase.setStatus(cursor.getInt(cursor.getColumnIndex("Status")));
				mQifuBase.setQifuDate(cursor.getLong(cursor.getColumnIndex("QifuDate")));
				mQifuBase.setWorshipDate(cursor.getLong(cursor.getColumnIndex("WorshipDate")));
				mQifuBase.setAddTime("0");
				mQifuBase.setWorshipTime("0");
				mList.add(mQifuBase);
			}
			cursor.close();
			
			return mList;
		}
	
	
	//根据Id QifuBase
	public QifuBase queryQiFuByLocalId(String foLocalId){
		// Guards against the null that addQifu returns on failure; the result is null both for
		// that and for an unknown localId.
		if(foLocalId == null){
			return null;
		}
		QifuBase mQifuBase = null;
		Cursor cursor = db.query(QIFI_DB, null, "localId = ?", new String[]{foLocalId}, null, null, null);
		while(cursor.moveToNext()){
			mQifuBase = new QifuBase();
			mQifuBase.setLocalId(cursor.getString(cursor.getColumnIndex("localId")));
			mQifuBase.setId(cursor.getString(cursor.getColumnIndex("serverId")));//id
			mQifuBase.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			mQifuBase.setBuddhaId(cursor.getInt(cursor.getColumnIndex("foId")));
			mQifuBase.setWish(cursor.getString(cursor.getColumnIndex("xinYuan")));
			mQifuBase.setDuration(cursor.getInt(cursor.getColumnIndex("Duration")));
			mQifuBase.setStatus(cursor.getInt(cursor.getColumnIndex("Status")));
			mQifuBase.setQifuDate(cursor.getLong(cursor.getColumnIndex("QifuDate")));
			mQifuBase.setWorshipDate(cursor.getLong(cursor.getColumnIndex("WorshipDate")));
			mQifuBase.setAddTime("0");
			mQifuBase.setWorshipTime("0");
			
		}
		cursor.close();
		
		return mQifuBase;
	}
	
	//根据Id QifuBase 获取 serverId
	public String queryServerByLocalId(String foLocalId){
		String serverId = null;
		// Unlike queryQiFuByLocalId there is no null guard; the result is null if no row has this
		// localId or its serverId is null.
		Cursor cursor = db.query(QIFI_DB, null, "localId = ?", new String[]{foLocalId}, null, null, null);
		while(cursor.moveToNext()){
			serverId = cursor.getString(cursor.getColumnIndex("serverId"));//id
		}
		cursor.close();
		
		return serverId;
	}
	
	
	/**
	 * Stores the server id as an integer in the column that addQifu filled from a String; reads
	 * use getString, which returns its text form.
	 */
	public void upQiFuByServerId(String localId,int serverId){
		ContentValues values = new ContentValues();
		values.put("serverId", serverId);
		db.update(QIFI_DB, values, "localId = ?", new String[]{localId});
		
	}
	/**
	 * Sets serverId and MemberId in one statement, so the record moves to the given member and
	 * later member-filtered queries find it under that id.
	 */
	public void upQiFuByMemberIdAndServerId(String localId,String memberId,int serverId){
		ContentValues values = new ContentValues();
		values.put("serverId", serverId);
		values.put("MemberId", memberId);
		db.update(QIFI_DB, values, "localId = ?", new String[]{localId});
		
	}
	
	/**
	 * Overwrites Duration with the given value; the caller supplies the new total, and nothing is
	 * added here.
	 */
	public void upQiFuByDuration(String localId,int Duration){
		ContentValues values = new ContentValues();
		values.put("Duration", Duration);
		db.update(QIFI_DB, values, "localId = ?", new String[]{localId});
		
	}
	
	/**
	 * Same as the two-argument form, but it also records WorshipDate in the same update.
	 */
	public void upQiFuByDuration(String localId,int Duration,long WorshipDate){
		ContentValues values = new ContentValues();
		values.put("Duration", Duration);
		values.put("WorshipDate", WorshipDate);
		db.update(QIFI_DB, values, "localId = ?", new String[]{localId});
		
	}
	
	
	/**
	 * Accepts any Status; queryQiFuAll and queryQiFuByIng group records by this value, and -1 is
	 * the value delQiFu uses.
	 */
	public void upQiFuByIsPerfect(String localId,int Status){
		ContentValues values = new ContentValues();
		values.put("Status", Status);
		db.update(QIFI_DB, values, "localId = ?", new String[]{localId});
		
	}
	
	//删除供奉
	public void delQiFu(String localId){
		//标记为删除状态(-1)
		ContentValues values = new ContentValues();
		// This is a soft delete: the row stays and localId lookups still find it, but the Status
		// filters in queryQiFuAll and queryQiFuByIng skip it. No GongFengDB rows are changed.
		values.put("Status", -1);
		db.update(QIFI_DB, values, "localId = ?", new String[]{localId});
	}
	
	
	/**
	 * 生成为本地ID
	 */
	private long getLocalId() {
		// Milliseconds since the epoch, used for both QifuDB and GongFengDB localIds, so records
		// from the two tables made in the same millisecond share a value.
		long mLocalId = System.currentTimeMillis();
		return mLocalId;
	}
	
	
	/**
	 * Inserts one offering linked to a Qifu record by foLocalId and, for tributes with IsFree 0,
	 * lowers that tribute's hasQuantity; both writes share one transaction. Failure is only
	 * printed and nothing is returned, so the caller cannot tell whether the offering was saved.
	 */
	public void addGongFeng(String MemberId,String serverId,String foLocalId,int foId,Tribute mTribute,String typeStr,long GongFengDate){
		//使用事务往数据库添加数据
		db.beginTransaction();
		try {
			long time = getLocalId();
			String gongLocalId = time +"";
			// Values are positional, so their order must match GongFengDB's columns; the tribute's
			// name is copied in, so later catalogue reloads do not change stored offerings.
			db.execSQL("INSERT INTO "+ GONG_FENG_DB + " VALUES(null, ?,?,?,?,?,?,?,?,?,?)",
				new Object[]{gongLocalId,
							serverId, 
							MemberId, 
							foLocalId, 
							foId,
							mTribute.getId(),
							mTribute.getName2(),
							typeStr,
							0,
							GongFengDate});
			
			
			//更新供品的 hasQuantity 可供奉的数量（每天可供奉的数量为Quantity）
			//如果IsFree 为免费的不需要处理 表示不受限制
			if(mTribute.getIsFree()==0){
				//如果是付费的需要处理
				int hasQuantity = mTribute.getHasQuantity() - 1;
				// hasQuantity comes from the passed object, not the database, and the object
				// itself is not changed: with hasQuantity 3 this stores 2, and a second call with
				// the same object stores 2 again. No lower bound is applied, so 0 becomes -1.
				upTributeByQuantity(mTribute.getId(), hasQuantity);
			}
			
			//提交事务成功设置
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			//结束事务
			db.endTransaction();
		}
	}
	
	
	/**
	 * 获取供奉佛的所有供品
	 * @param MemberId
	 * @param foLocalId
	 * @return
	 */
	public List<GongFengBase> queryGongFengAll(String MemberId,String foLocalId){
		System.out.println("MemberId: "+MemberId);
		System.out.println("foLocalId: "+foLocalId);
		List<GongFengBase> mList = new ArrayList<GongFengBase>();
		// Returns every offering for this member and Qifu record whatever its Status, oldest
		// insert first by _id.
		Cursor cursor = db.query(GONG_FENG_DB, null, "MemberId = ? and foLocalId = ?", new String[]{MemberId,foLocalId}, null, null, "_id");
		while(cursor.moveToNext()){
			GongFengBase mQifuBase = new GongFengBase();
			mQifuBase.setLocalId(cursor.getString(cursor.getColumnIndex("localId")));
			mQifuBase.setId(cursor.getInt(cursor.getColumnIndex("serverId")));//id
			mQifuBase.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			mQifuBase.setFoLocalId(cursor.getString(cursor.getColumnIndex("foLocalId")));
			mQifuBase.setFoId(cursor.getInt(cursor.getColumnIndex("foId")));
			mQifuBase.setTributeId(cursor.getInt(cursor.getColumnIndex("gongPingId")));
			mQifuBase.setName(cursor.getString(cursor.getColumnIndex("Name")));
			mQifuBase.setType(cursor.getString(cursor.getColumnIndex("Type")));
			mQifuBase.setStatus(cursor.getInt(cursor.getColumnIndex("Status")));
			mQifuBase.setGongFengDate(cursor.getLong(cursor.getColumnIndex("gongFengDate")));
			mList.add(mQifuBase);
		}
		cursor.close();
		
		return mList;
	}
	
	
	/**
	 * 获取供奉佛的所有供品(分页)
	 * @param MemberId
	 * @param foLocalId
	 * @param pageIndex
	 * @return
	 */
	public List<GongFengBase> queryGongFengAll(String MemberId,String foLocalId,int pageIndex){
		List<GongFengBase> mList = new ArrayList<GongFengBase>();
		System.out.println("MemberId: "+MemberId);
		System.out.println("foLocalId: "+foLocalId);
		// Pages are 1-based with 10 rows each, so pageIndex 2 gives LIMIT "10,10"; unlike the Qifu
		// paging, no Status filter applies.
		Cursor cursor = db.query(GONG_FENG_DB, null, "MemberId = ? and foLocalId = ?", new String[]{MemberId,foLocalId}, null, null, "_id",(pageIndex-1)*10 +",10");
		while(cursor.moveToNext()){
			GongFengBase mQifuBase = new GongFengBase();
			mQifuBase.setLocalId(cursor.getString(cursor.getColumnIndex("localId")));
			mQifuBase.setId(cursor.getInt(cursor.getColumnIndex("serverId")));//id
			mQifuBase.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			mQifuBase.setFoLocalId(cursor.getString(cursor.getColumnIndex("foLocalId")));
			mQifuBase.setFoId(cursor.getInt(cursor.getColumnIndex("foId")));
			mQifuBase.setTributeId(cursor.getInt(cursor.getColumnIndex("gongPingId")));
			mQifuBase.setName(cursor.getString(cursor.getColumnIndex("Name")));
			mQifuBase.setType(cursor.getString(cursor.getColumnIndex("Type")));
			mQifuBase.setStatus(cursor.getInt(cursor.getColumnIndex("Status")));
			mQifuBase.setGongFengDate(cursor.getLong(cursor.getColumnIndex("gongFengDate")));
			mList.add(mQifuBase);
		}
		
		
		cursor.close();
		
		return mList;
	}
	
	
	
	/**
	 * 获取今天供奉的供品, 并将非今天的供品更新为1状态
	 * @param MemberId
	 * @param foLocalId
	 * @return
	 */
	public List<GongFengBase> queryGongFengByToDay(String MemberId,String foLocalId){
		List<GongFengBase> tList = new ArrayList<GongFengBase>();
		List<GongFengBase> mList = new ArrayList<GongFengBase>();
		// Only Status 0 rows are read, so rows moved to 1 by an earlier call are not considered
		// again.
		Cursor cursor = db.query(GONG_FENG_DB, null, "MemberId = ? and foLocalId = ? and Status = ?", new String[]{MemberId,foLocalId,"0"}, null, null, "_id");
		while(cursor.moveToNext()){
			GongFengBase mQifuBase = new GongFengBase();
			mQifuBase.setLocalId(cursor.getString(cursor.getColumnIndex("localId")));
			mQifuBase.setId(cursor.getInt(cursor.getColumnIndex("serverId")));//id
			mQifuBase.setMemberId(cursor.getString(cursor.getColumnIndex("MemberId")));
			mQifuBase.setFoLocalId(cursor.getString(cursor.getColumnIndex("foLocalId")));
			mQifuBase.setFoId(cursor.getInt(cursor.getColumnIndex("foId")));
			mQifuBase.setTributeId(cursor.getInt(cursor.getColumnIndex("gongPingId")));
			mQifuBase.setName(cursor.getString(cursor.getColumnIndex("Name")));
			mQifuBase.setType(cursor.getString(cursor.getColumnIndex("Type")));
			mQifuBase.setStatus(cursor.getInt(cursor.getColumnIndex("Status")));
			long GongFengDate = cursor.getLong(cursor.getColumnIndex("gongFengDate"));
			mQifuBase.setGongFengDate(GongFengDate);
			
			// TimeUtil.isToday decides the split: today's rows are returned and the rest are
			// queued for the Status update.
			boolean flag = TimeUtil.isToday(GongFengDate);
			if(flag){
				mList.add(mQifuBase);
			}else{
				tList.add(mQifuBase);
			}
		}
		
		// The cursor is closed before the updates run. For example, three Status 0 rows with one
		// dated today return a list of one and mark the other two Status 1, so this query also
		// writes.
		cursor.close();
		
		//更新状态
		upGongFengByStatus(tList);
		
		return mList;
	}
		
		
	//更新供奉状态
	private void upGongFengByStatus(List<GongFengBase> upList){
		System.out.println("更新了几条数据:"+upList.size());
		// Each update commits on its own with no transaction, so a failure partway leaves earlier
		// rows already changed; an empty list does nothing.
		for(int i =0;i< upList.size();i++){
			GongFengBase gongFengBase = upList.get(i);
			ContentValues values = new ContentValues();
			values.put("Status", 1);
			// The update matches on the row's own localId, so only older rows get Status 1;
			// today's rows keep Status 0.
			db.update(GONG_FENG_DB, values, "localId = ?", new String[]{gongFengBase.getLocalId()});
		}
	}
	
	
	/**
	 * 更新供奉数据
	 * @param localId
	 * @param serverId
	 */
	public void upGongFengByServerId(String localId,String serverId){
		// serverId is stored here as the given String, but the queryGongFeng methods read it back
		// with getInt, so it should hold numeric text.
		ContentValues values = new ContentValues();
		values.put("serverId", serverId);
		db.update(GONG_FENG_DB, values, "localId = ?", new String[]{localId});
		
	}
	
	
	/**
	 * 关闭数据库
	 */
	public void closeDb(){
		// After this every method fails on the closed connection; the instance cannot be reopened,
		// so build a new FoDBManage instead.
		db.close();
	}
}
