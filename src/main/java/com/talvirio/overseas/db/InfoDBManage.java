/*
 * Records article ids in the infoDB table that InfoDBHelper creates. Only the context constructor
 * sets db, and every method needs an instance built that way. addAticleId inserts inside a
 * transaction, queryArticleId reports whether any row holds the id, delAddress removes a row by
 * _id, and closeDb ends use of the instance.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class InfoDBManage {

    private InfoDBHelper erDBHelper;
    private SQLiteDatabase db;

    public InfoDBManage() {
    }

    public InfoDBManage(Context context){
        erDBHelper = new InfoDBHelper(context);
        db = erDBHelper.getWritableDatabase();
    }

    /**
     * add article id
     */
    public void addAticleId(String articleId) {
        db.beginTransaction(); //开始事务
        try {
                // Passing null for _id lets AUTOINCREMENT assign it. No uniqueness constraint
                // exists, so adding the same id twice stores two rows.
                db.execSQL("INSERT INTO infoDB VALUES(null, ?)",
                        new Object[]{articleId});

                db.setTransactionSuccessful(); //设置事务成功完成
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Without setTransactionSuccessful, endTransaction rolls the insert back, so a failed
            // insert leaves no row.
            db.endTransaction(); //结束事务
        }
    }

    /**
     * 查询 articleId 是否已存在
     * @param articleId
     * @return
     */
    public boolean queryArticleId(String articleId){
        String sql = "articleId = ?";   //查询 articleId 相同的记录
        Cursor c = db.query("infoDB",null,sql,new String[]{articleId},null,null,null);
        // Any positive count, including duplicates, means the id is present.
        if (c.getCount() <= 0){
            c.close();
            return false;
        }
        c.close();
        return true;
    }

    /**
     * delete record by _id
     */
    public void delAddress(String mId) {
       // Deletes by row _id, not by articleId.
       db.delete("infoDB", "_id=?", new String[] { mId });
    }


    /**
     * close database
     */
    public void closeDb() {
        db.close();
    }

}
