/*
 * Stores and reads per-member lamp records in the lamp_record_table SQLite table, matching rows on
 * the pair of member id and pay id. The Context constructor opens a writable database through
 * LampDBHelper and keeps it in db, which every method then shares until closeDb closes it.
 * addLampRecord inserts a new row or, when the pair already exists, hands off to updateOneData2 so
 * only the status changes. The query methods turn each cursor row into a LampBean, reading columns
 * by name, and the update and delete methods all match rows on MemberId and PayId.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.LampBean;

import java.util.ArrayList;
import java.util.List;

public class LampDBManager {
    private LampDBHelper erDBHelper;
    private SQLiteDatabase db;
    private static final String TABLE = "lamp_record_table";
    /**
     * Leaves erDBHelper and db null, so every method here needs an instance built with the Context
     * constructor.
     */
    public LampDBManager(){

    }
    public LampDBManager(Context context){
        erDBHelper=new LampDBHelper(context);
        db = erDBHelper.getWritableDatabase();
    }


    /**
     * When a row for this memberId and payId already exists, only its Status is brought in line
     * through updateOneData2 and the other lampBean fields are dropped; otherwise every field is
     * inserted as a new row.
     */
    public void addLampRecord(LampBean lampBean, String memberId){
        if(queryLampExist(memberId,lampBean.payId)){
            updateOneData2(memberId,lampBean.payId,lampBean.Status);
            return;
        }
        db.beginTransaction();
        try {
            // With no column list, the null plus twelve bound values must match the table's
            // columns exactly in count and order; lampBean.Id fills the second column.
            db.execSQL("INSERT INTO "+TABLE+" VALUES(null, ?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{lampBean.Id,
                    memberId, lampBean.LampName, lampBean.Descn, lampBean.StartTime, lampBean.EndTime,
                    lampBean.Wish,lampBean.WishUserName,lampBean.WishUserSex,lampBean.WishForUser,lampBean.Status,lampBean.payId});
            // Reached only if execSQL did not throw; without it, endTransaction in the finally
            // block rolls the insert back.
            db.setTransactionSuccessful();
        }catch (Exception e){
        }finally {
            db.endTransaction();
        }
    }
    public boolean queryLampExist(String memberId,String payId) {
        Cursor cursor = db.query(TABLE, null, "MemberId = ? and PayId=?", new String[]{memberId,payId}, null, null, null);
        int count=cursor.getCount();
        if(count>0){
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }


    public List<LampBean> queryAllLampList(String memberId){
        List<LampBean> lamplist = new ArrayList<LampBean>();
        // No ORDER BY, so rows come back in SQLite's own order; columns are read by name, not by
        // the insert's position.
        Cursor cursor = db.query(TABLE, null, "MemberId=?", new String[]{memberId}, null, null, null);
        while (cursor.moveToNext()) {
            LampBean lampBean=new LampBean();
            lampBean.Id=cursor.getInt(cursor.getColumnIndex("LampId"));
            lampBean.LampName=cursor.getString(cursor.getColumnIndex("LampName"));
            lampBean.Descn=cursor.getString(cursor.getColumnIndex("Descn"));
            lampBean.StartTime=cursor.getString(cursor.getColumnIndex("StartTime"));
            lampBean.EndTime=cursor.getString(cursor.getColumnIndex("EndTime"));
            lampBean.Wish=cursor.getString(cursor.getColumnIndex("Wish"));
            lampBean.WishUserName=cursor.getString(cursor.getColumnIndex("WishUserName"));
            lampBean.WishUserSex=cursor.getString(cursor.getColumnIndex("WishUserSex"));
            lampBean.WishForUser=cursor.getString(cursor.getColumnIndex("WishForUser"));
            lampBean.Status=cursor.getInt(cursor.getColumnIndex("Status"));
            lampBean.payId=cursor.getString(cursor.getColumnIndex("PayId"));
            lamplist.add(lampBean);
        }
        cursor.close();
        return lamplist;
    }

    /**
     * page is zero-based with 20 rows per page: page 2 gives the limit string "40,20", which skips
     * 40 rows and returns rows 41 to 60. type 0 selects Status 0 or 1, type 1 selects Status -1, 2
     * or 3, and any other type returns all of the member's rows. An empty page gives an empty
     * list, not null.
     */
    public List<LampBean> queryLampList(String memberId, int page, int type){
        List<LampBean> lamplist = new ArrayList<LampBean>();
        Cursor cursor;
        if(type == 0){
             cursor = db.query(TABLE, null, "MemberId=? and (Status=0 or Status=1)", new String[]{memberId}, null, null, null,page*20+",20");
        }else if(type == 1){
            cursor = db.query(TABLE, null, "MemberId=? and (Status=-1 or Status=2 or Status=3)", new String[]{memberId}, null, null, null,page*20+",20");
        }else{
             cursor = db.query(TABLE, null, "MemberId=?", new String[]{memberId}, null, null, null,page*20+",20");
        }
        while (cursor.moveToNext()) {
            LampBean lampBean=new LampBean();
            lampBean.Id=cursor.getInt(cursor.getColumnIndex("LampId"));
            lampBean.LampName=cursor.getString(cursor.getColumnIndex("LampName"));
            lampBean.Descn=cursor.getString(cursor.getColumnIndex("Descn"));
            lampBean.StartTime=cursor.getString(cursor.getColumnIndex("StartTime"));
            lampBean.EndTime=cursor.getString(cursor.getColumnIndex("EndTime"));
            lampBean.Wish=cursor.getString(cursor.getColumnIndex("Wish"));
            lampBean.WishUserName=cursor.getString(cursor.getColumnIndex("WishUserName"));
            lampBean.WishUserSex=cursor.getString(cursor.getColumnIndex("WishUserSex"));
            lampBean.WishForUser=cursor.getString(cursor.getColumnIndex("WishForUser"));
            lampBean.Status=cursor.getInt(cursor.getColumnIndex("Status"));
            lampBean.payId=cursor.getString(cursor.getColumnIndex("PayId"));
            lamplist.add(lampBean);
        }
        cursor.close();
        return lamplist;
    }

    /**
     * Returns null when no row matches; if several rows share the pair, the loop overwrites
     * lampBean each time and the last row read wins.
     */
    public LampBean queryOneData(String memberId,String payId){
        LampBean lampBean=null;
        Cursor cursor = db.query(TABLE, null, "MemberId=? and PayId=?", new String[]{memberId,payId}, null, null, null);
        while (cursor.moveToNext()) {
            lampBean=new LampBean();
            lampBean.Id=cursor.getInt(cursor.getColumnIndex("LampId"));
            lampBean.LampName=cursor.getString(cursor.getColumnIndex("LampName"));
            lampBean.Descn=cursor.getString(cursor.getColumnIndex("Descn"));
            lampBean.StartTime=cursor.getString(cursor.getColumnIndex("StartTime"));
            lampBean.EndTime=cursor.getString(cursor.getColumnIndex("EndTime"));
            lampBean.Wish=cursor.getString(cursor.getColumnIndex("Wish"));
            lampBean.WishUserName=cursor.getString(cursor.getColumnIndex("WishUserName"));
            lampBean.WishUserSex=cursor.getString(cursor.getColumnIndex("WishUserSex"));
            lampBean.WishForUser=cursor.getString(cursor.getColumnIndex("WishForUser"));
            lampBean.Status=cursor.getInt(cursor.getColumnIndex("Status"));
            lampBean.payId=cursor.getString(cursor.getColumnIndex("PayId"));
        }
        cursor.close();
        return lampBean;
    }

    /**
     * Returns false without writing when the pair has no row; otherwise it writes Status even if
     * it is unchanged, unlike updateOneData2, and returns true.
     */
    public boolean updateOneData(String memberId,String payid,int status){
        LampBean lampbean = queryOneData(memberId,payid);
        if(lampbean==null){
            return false;
        }

        ContentValues values = new ContentValues();
        values.put("Status", ""+status);
        db.update(TABLE, values, "MemberId = ? and PayId=?", new String[]{memberId,payid});
        return true;
    }

    /**
     * Returns true only when a row exists and its stored Status differs from status; an equal
     * status causes no write and returns false, as does a missing row.
     */
    public boolean updateOneData2(String memberId,String payid,int status){
        LampBean lampbean = queryOneData(memberId,payid);
        if(lampbean==null){
            return false;
        }

       if(lampbean.Status!=status){
           ContentValues values = new ContentValues();
           values.put("Status", status);
           db.update(TABLE, values, "MemberId = ? and PayId=?", new String[]{memberId,payid});
           return true;
       }
       return false;
    }


    public void delLamp(String memberId,String payId){
        db.delete(TABLE, "MemberId=? and PayId=?", new String[]{memberId,payId});
    }


    public void closeDb(){
        db.close();
    }
}
