/*
 * Stores combined-fate JSON results per pair of user strings in fate_data, on the one writable
 * database opened by the Context constructor, with insert, lookup, flag update and wipe
 * operations. addUserFate first checks the pair with queryUserFate and then either inserts a new
 * row or hands off to upFateShare. The pair is kept unique by this check rather than by a table
 * constraint.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.FateData;

import java.util.ArrayList;

/**
 * 用户命运合盘数据存放
 */
public class FateDataManage {

    private FateDataDB fateDataDB;
    private SQLiteDatabase db;

    public FateDataManage() {

    }

    public FateDataManage(Context context) {
        fateDataDB = new FateDataDB(context);
        db = fateDataDB.getWritableDatabase();
    }

    /**
     * 保存用户的命运合盘数据，已存在时只更新状态
     *
     * @param mFateData
     */
    public void addUserFate(FateData mFateData) {
        // For an existing pair only the flags can change; the stored jsonData is not replaced by
        // the new one.
        if (queryUserFate(mFateData)) {
            upFateShare(mFateData);
            return;
        }
        db.beginTransaction();  //开始事务
        try {
            // Positional values must follow the fate_data column order set in FateDataDB:
            // userString, otherUserString, jsonData, isRelationship, isGueiRn.
            db.execSQL("INSERT INTO fate_data VALUES(null, ?,?,?,?,?)",
                    new Object[]{mFateData.getUserString(), mFateData.getOtherUserString()
                            , mFateData.getJsonData(), mFateData.getIsRelationship(), mFateData.getIsGueiRn()});
            db.setTransactionSuccessful();  //设置事务标志为成功，当结束事务时就会提交事务
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction(); //结束事务
        }
    }

    /**
     * 查询用户是否有相关的数据
     *
     * @return
     */
    public ArrayList<FateData> queryUserFate(String userString, String otherUserString) {
        ArrayList<FateData> fateDatas = new ArrayList<>();
        Cursor cursor = db.query("fate_data", null, "userString = ? and otherUserString=?"
                , new String[]{userString, otherUserString}, null, null, null);
        // Returns every row for the pair, in no set order; an unknown pair yields an empty list,
        // never null.
        while (cursor.moveToNext()) {
            FateData data = new FateData();
            data.setJsonData(cursor.getString(cursor.getColumnIndex("jsonData")));

            data.setIsGueiRn(cursor.getInt(cursor.getColumnIndex("isGueiRn")));
            data.setIsRelationship(cursor.getInt(cursor.getColumnIndex("isRelationship")));
            data.setUserString(cursor.getString(cursor.getColumnIndex("userString")));
            data.setOtherUserString(cursor.getString(cursor.getColumnIndex("otherUserString")));

            fateDatas.add(data);
        }
        cursor.close();
        return fateDatas;
    }

    /**
     * 检验用户的命运是否已经存入本地
     *
     * @return
     */
    public boolean queryUserFate(FateData mFateData) {
        Cursor cursor = db.query("fate_data", null, "userString = ? and otherUserString=?"
                , new String[]{mFateData.getUserString(), mFateData.getOtherUserString()}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * 更新命运分享的状态
     *
     * @param mFateData
     */
    public void upFateShare(FateData mFateData) {

        ContentValues values = new ContentValues();
        // Flags are only ever raised to 1, never cleared. A stored (0,0) with incoming (1,0)
        // becomes (1,0), and a later incoming (0,0) leaves it unchanged.
        if (mFateData.getIsRelationship() == 1)
            values.put("isRelationship", 1);
        if (mFateData.getIsGueiRn() == 1)
            values.put("isGueiRn", 1);
        // 没有需要更新的状态时不执行update
        if (values.size() == 0)
            return;
        // Updates every row of the pair; addUserFate's check normally keeps that to one row.
        db.update("fate_data", values, "userString = ? and otherUserString=?",
                new String[]{mFateData.getUserString(), mFateData.getOtherUserString()});
    }

    public void deleteAll() {
        // Removes all rows but keeps the database open, unlike CacheDBManage.deleteAll.
        db.delete("fate_data", null, null);
    }

    //关闭数据库
    public void closeDb() {
        db.close();
    }

}
