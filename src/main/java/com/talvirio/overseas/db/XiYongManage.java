/*
 * Wraps a writable handle to bazi_xi_yong.db and keeps rows in the xiyong table keyed by userInfo.
 * Each add method first calls queryIsUserInfo and either inserts a new row or falls through to the
 * matching upUserInfo, which gives insert-or-update behaviour. The query methods read a single
 * column for a key. The handle is opened in the Context constructor and stays open until closeDb;
 * the no-argument constructor leaves db null, so any call on such an instance throws.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class XiYongManage {
    private XiYongHelper DBHelper;
    private SQLiteDatabase db;

    public XiYongManage() {
    }

    public XiYongManage(Context context) {
        DBHelper = new XiYongHelper(context);
        db = DBHelper.getWritableDatabase();
    }

    public void addUserInfo(String userInfo, String wuxing) {
        if (!queryIsUserInfo(userInfo)) {
            db.beginTransaction();
            try {
                // The insert is positional: null lets AUTOINCREMENT assign _id, the trailing null
                // leaves shouyong empty, and the values must follow the column order _id,
                // userInfo, wuxing, shouyong.
                db.execSQL("INSERT INTO xiyong VALUES(null, ?,?,null)",
                        new Object[]{userInfo, wuxing});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        } else {
            // For an existing key only wuxing is overwritten, so a stored shouyong stays as it
            // was.
            upUserInfo(userInfo, wuxing);
        }
    }


    public void addUserInfo(String userInfo, String wuxing, String shouyong) {
        if (!queryIsUserInfo(userInfo)) {
            db.beginTransaction();
            try {
                // All three values are bound here, in the same column order as the two-argument
                // insert.
                db.execSQL("INSERT INTO xiyong VALUES(null, ?,?,?)",
                        new Object[]{userInfo, wuxing, shouyong});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("", "addUserInfo" + e.getMessage());
            } finally {
                db.endTransaction();
            }
            Log.e("", "addUserInfo");
        } else {
            upUserInfo(userInfo, wuxing, shouyong);
            Log.e("", "addUserInfo upUserInfo");
        }
    }


    public void upUserInfo(String userInfo, String wuxing, String shouyong) {
        ContentValues cv = new ContentValues();
        cv.put("wuxing", wuxing);
        cv.put("shouyong", shouyong);
        // Updates every row whose userInfo matches; with no match nothing changes and nothing is
        // inserted.
        db.update("xiyong", cv, "userInfo = ?", new String[]{userInfo});
    }

    /**
     * Returns null for a null or empty key or when no row matches; if several rows match, the last
     * row the cursor yields wins.
     */
    public String queryWuXiong(String userInfo) {
        String wuxing = null;
        if (userInfo != null && !userInfo.equals("")) {
            Cursor cursor = db.query("xiyong", null, "userInfo = ?",
                    new String[]{userInfo}, null, null, null);
            while (cursor.moveToNext()) {
                wuxing = cursor.getString(cursor
                        .getColumnIndex("wuxing"));
            }
            cursor.close();
        }

        return wuxing;
    }

    /**
     * Same lookup as queryWuXiong but reads the shouyong column, returning null for an empty key,
     * no match, or a row inserted by the two-argument add.
     */
    public String querShouDong(String userInfo) {
        String shouDongPos = null;
        if (userInfo != null && !userInfo.equals("")) {
            Cursor cursor = db.query("xiyong", null, "userInfo = ?",
                    new String[]{userInfo}, null, null, null);
            while (cursor.moveToNext()) {
                shouDongPos = cursor.getString(cursor
                        .getColumnIndex("shouyong"));
            }
            cursor.close();
        }

        return shouDongPos;
    }

    public boolean queryIsUserInfo(String userInfo) {
        // Existence is decided by row count alone, so one or more matching rows both give true.
        Cursor cursor = db.query("xiyong", null, "userInfo = ?",
                new String[]{userInfo}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    public void upUserInfo(String userInfo, String wuxing) {
        ContentValues cv = new ContentValues();
        cv.put("wuxing", wuxing);
        db.update("xiyong", cv, "userInfo = ?", new String[]{userInfo});
    }

    public void delUserInfo(String userInfo) {
        // Removes every row for that key; an unknown key removes nothing.
        db.delete("xiyong", "userInfo = ?", new String[]{userInfo});
    }

    public void closeDb() {
        // After this the handle is closed, and every later call on this instance fails.
        db.close();
    }
}
