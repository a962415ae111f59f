/*
 * Tracks local payment records in the pay table through one writable handle opened in the
 * constructor. A row is inserted with its status, a member's order with payStatus 0 is looked up,
 * and that status is later changed by MemberId and outTradeNo. Rows can be removed by _id, and
 * closeDb ends use of the instance.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class PayDBManage {

    private PayDBHelper payDbHelper;  //支付数据库助手类
    private SQLiteDatabase db;

    /**
     * Leaves db null, so every other method throws a NullPointerException on an instance built
     * this way.
     */
    public PayDBManage() {

    }

    public PayDBManage(Context c) {
        payDbHelper = new PayDBHelper(c);
        db = payDbHelper.getWritableDatabase();
    }

    /**
     * There is no duplicate check. Calling twice with the same outTradeNo stores two rows, and
     * upPayStatus later changes both together.
     */
    public void addPayOrder(String MemberId, String outTradeNo, int payStatus) {
        db.beginTransaction();  //开始事务
        try {
            //在pay表中插入数据
            db.execSQL("INSERT INTO pay VALUES(null, ?,?,?)", new Object[] { MemberId, outTradeNo, payStatus });
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction(); //处理完成
        }
    }

    /**
     * 查询状态为0的支付订单号
     *
     * @param MemberId 用户的MemberId
     * @return
     */
    public String queryOutTradeNo(String MemberId) {
        // Status 0 is passed as text and compared with the INTEGER payStatus column. All matches
        // are collected, but only the first row SQLite returns is used, or null when there is
        // none.
        Cursor cursor = db.query("pay", null, "MemberId=? and payStatus=?", new String[] { MemberId, "0" }, null, null, null);
        List<String> list = new ArrayList<String>();
        while (cursor.moveToNext()) {
            String outTradeNo = cursor.getString(cursor.getColumnIndex("outTradeNo"));
            list.add(outTradeNo);
        }
        cursor.close();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 更新付款数据
     *
     * @param MemberId
     * @param outTradeNo
     * @param payState
     */
    public void upPayStatus(String MemberId, String outTradeNo, int payState) {
        ContentValues cv = new ContentValues();
        cv.put("payStatus", payState);
        String where = "MemberId =? and outTradeNo =?";
        db.update("pay", cv, where, new String[] { MemberId, outTradeNo });
    }

    /**
     * 删除订单
     *
     * @param _id
     */
    public void delPayOrder(String _id) {
        db.delete("pay", "_id=?", new String[] { _id });
    }

    /**
     * 关闭数据库
     */
    public void closeDb() {
        db.close();
    }

}
