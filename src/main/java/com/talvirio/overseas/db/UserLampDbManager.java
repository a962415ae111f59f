/*
 * Keeps lamp records per member in user_lamp_record_table. The Context constructor opens one
 * writable SQLiteDatabase and shares it until closeDb. addUserLampRecord appends a row inside a
 * transaction, and queryAllLampList rebuilds one member's LampBeans. clear empties the table for
 * all members.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.LampBean;

import java.util.ArrayList;
import java.util.List;

public class UserLampDbManager {
    /**
     * Null when the no-argument constructor is used; every method dereferences it.
     */
    private SQLiteDatabase db;
    private LampDBHelper erDBHelper;
    /**
     * Spliced directly into the SQL strings below.
     */
    private static final String TABLE = "user_lamp_record_table";
    public UserLampDbManager() {
    }
    public UserLampDbManager(Context context) {
        erDBHelper = new LampDBHelper(context);
        db = erDBHelper.getWritableDatabase();
    }

    //增加数据
    public void addUserLampRecord(LampBean lampBean, String memberId) {
        db.beginTransaction();  //手动设置开始事务
        try {
            // No column list is given, so the values must follow the table's column order: null
            // for the auto id, then the eleven bean and member fields. If the table has a
            // different column count, execSQL throws and the row is rolled back.
            db.execSQL("INSERT INTO " + TABLE + " VALUES(null, ?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{lampBean.Id,memberId,lampBean.LampName,lampBean.StartTime,lampBean.EndTime,lampBean.Wish,
                            lampBean.WishUserName,lampBean.WishUserSex,lampBean.WishForUser,lampBean.Status,lampBean.payId});
            db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();    //处理完成
        }
    }


    public List<LampBean> queryAllLampList(String memberId) {
        List<LampBean> list = new ArrayList<LampBean>();
        // Rows come back unordered. Bean Id is read from the LampId column and payId from PayId.
        Cursor cursor = db.query(TABLE, null, "MemberId=?", new String[]{memberId}, null, null, null);
        while (cursor.moveToNext()) {
            LampBean bean = new LampBean();
            bean.Id = cursor.getInt(cursor.getColumnIndex("LampId"));
            bean.LampName = cursor.getString(cursor.getColumnIndex("LampName"));
            bean.StartTime = cursor.getString(cursor.getColumnIndex("StartTime"));
            bean.EndTime = cursor.getString(cursor.getColumnIndex("EndTime"));
            bean.Wish = cursor.getString(cursor.getColumnIndex("Wish"));
            bean.WishUserName = cursor.getString(cursor.getColumnIndex("WishUserName"));
            bean.WishUserSex = cursor.getString(cursor.getColumnIndex("WishUserSex"));
            bean.WishForUser = cursor.getString(cursor.getColumnIndex("WishForUser"));
            bean.Status = cursor.getInt(cursor.getColumnIndex("Status"));
            bean.payId = cursor.getString(cursor.getColumnIndex("PayId"));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    
    //清空数据库
    public void clear() {
        // Deletes every row for every member; the table itself stays.
        db.execSQL("delete from "+TABLE);
    }
    //关闭数据库
    public void closeDb() {
        db.close();
    }
}
