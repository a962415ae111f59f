/*
 * Stores RenjiBean entries in the renji table, one per member and position. addData inserts or
 * overwrites, while updateData only overwrites an existing row. The query methods rebuild beans
 * and turn the stored unLock value back into a boolean. The Context constructor opens one writable
 * SQLiteDatabase that every method shares until closeDb. The no-argument constructor leaves it
 * null, so only the Context form gives working methods.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.RenjiBean;

import java.util.ArrayList;

/*************
 * 功能描述: 人迹
 **************/
public class RenjiDBManager {
    /**
     * Opened once in the constructor, used by every method, and closed only by closeDb.
     */
    private SQLiteDatabase db;
    private RenjiDbHelper dBHelper;
    /**
     * Leaves both fields null; any query or write on such an instance throws NullPointerException.
     */
    public RenjiDBManager() {
    }
    public RenjiDBManager(Context context) {
        dBHelper = new RenjiDbHelper(context);
        db = dBHelper.getWritableDatabase();
    }
    //增加数据
    public void addData(String memberId, RenjiBean mRenjiBean) {
        // Key here is memberId and position, the same match the update uses.
        boolean isExist = queryDataExist3(memberId, mRenjiBean.position);
        // An existing slot is overwritten, so calling addData twice for the same position still
        // leaves one row.
        if(isExist) {
            writeUpdate(memberId, mRenjiBean);
        } else {
            db.beginTransaction();  //手动设置开始事务
            try {
                // Stored as 1 or 0; the query methods read 1 as true and anything else as false.
                int unLock = 0;
                if(mRenjiBean.unLock) {
                    unLock = 1;
                } else {
                    unLock = 0;
                }
                // Passing null for _id lets AUTOINCREMENT assign it. bazi is stored in the
                // userInfo column.
                db.execSQL("INSERT INTO renji(_id, memberId, mId,position, headUrl, userInfo, type, addTime, unLock) VALUES(null, ?,?,?,?,?,?,?,?)",
                        new Object[]{memberId, mRenjiBean.id, mRenjiBean.position, mRenjiBean.headUrl, mRenjiBean.bazi, mRenjiBean.type, mRenjiBean.addTime, unLock});
                db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交
            } catch (Exception e) {
                // The exception is printed and swallowed. endTransaction then rolls back because
                // success was never set, and the caller is not told.
                e.printStackTrace();
            } finally {
                db.endTransaction();    //处理完成
            }
        }

    }


    //查数据是否存在
    public boolean queryDataExist2(String memberId, RenjiBean mBean) {
        // Same existence check, but keyed by bazi (stored in userInfo) instead of position.
        Cursor cursor = db.query("renji", null, "memberId = ? and userInfo = ?", new String[]{memberId, mBean.bazi}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    //查数据是否存在
    public boolean queryDataExist3(String memberId, int position) {
        // position is sent as text; the result is true when at least one row of this member has
        // that position.
        Cursor cursor = db.query("renji", null, "memberId = ? and position = ?", new String[]{memberId, position + ""}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    public ArrayList<RenjiBean> queryAllData(String memberId) {
        ArrayList<RenjiBean> list = new ArrayList<>();

        // No ORDER BY, so the rows come back in whatever order SQLite returns them.
        Cursor cursor = db.rawQuery("SELECT * FROM renji where memberId=?", new String[]{memberId});
        while (cursor.moveToNext()) {
            RenjiBean bean = new RenjiBean();
            bean.id = cursor.getInt(cursor.getColumnIndex("mId"));
            bean.position = cursor.getInt(cursor.getColumnIndex("position"));
            bean.headUrl = cursor.getString(cursor.getColumnIndex("headUrl"));
            bean.bazi = cursor.getString(cursor.getColumnIndex("userInfo"));
            bean.type = cursor.getString(cursor.getColumnIndex("type"));
            bean.addTime = cursor.getString(cursor.getColumnIndex("addTime"));
            int status = cursor.getInt(cursor.getColumnIndex("unLock"));
            if (status == 1) {
                bean.unLock = true;
            } else {
                bean.unLock = false;
            }
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    //更新数据
    public void updateData(String memberId, RenjiBean mBean) {
        // Does nothing for a null bean or a missing slot; unlike addData, it never inserts.
        if(mBean == null) {
            return;
        }
        boolean isExist = queryDataExist3(memberId, mBean.position);
        if(!isExist) {
            return;
        } else {
            writeUpdate(memberId, mBean);
        }
    }

    // Writes mBean over the row for memberId and mBean.position; the caller has found that row.
    private void writeUpdate(String memberId, RenjiBean mBean) {
        ContentValues cv = new ContentValues();
        cv.put("headUrl", mBean.headUrl);
        cv.put("addTime", mBean.addTime);
        cv.put("mId", mBean.id);
        cv.put("userInfo", mBean.bazi);
        cv.put("type", mBean.type);
        cv.put("unLock", false);
        // Every row with this member and position is overwritten; _id, memberId and position stay
        // as they were.
        db.update("renji", cv, "memberId = ? and position=?", new String[]{memberId, mBean.position + ""});
    }

    public RenjiBean queryOneData(String memberId, int position) {
        // Returns null when nothing matches. If several rows match, the last one read wins.
        Cursor cursor = db.rawQuery("SELECT * FROM renji where memberId=? and position=?", new String[]{memberId, position+""});
        RenjiBean bean = null;
        while (cursor.moveToNext()) {
            bean = new RenjiBean();
            bean.id = cursor.getInt(cursor.getColumnIndex("mId"));
            bean.position = cursor.getInt(cursor.getColumnIndex("position"));
            bean.headUrl = cursor.getString(cursor.getColumnIndex("headUrl"));
            bean.bazi = cursor.getString(cursor.getColumnIndex("userInfo"));
            bean.type = cursor.getString(cursor.getColumnIndex("type"));
            bean.addTime = cursor.getString(cursor.getColumnIndex("addTime"));
            int status = cursor.getInt(cursor.getColumnIndex("unLock"));
            if (status == 1) {
                bean.unLock = true;
            } else {
                bean.unLock = false;
            }
        }
        cursor.close();
        return bean;
    }

    //删除数据
    public void delete(String memberId, int position) {
        // Removes the slot, so a later addData for that position inserts a fresh row.
        db.delete("renji", "memberId=? and position=?", new String[]{memberId, position + ""});
    }

    //关闭数据库
    public void closeDb() {
        // After this the shared db is closed, so further calls on this manager fail.
        db.close();
    }
}
