/*
 * Caches a member's phone contacts in the Phone_Number table and keeps them in step with a fresh
 * contact list. A contact is keyed by MemberId plus contactName: the batch import updates a name
 * already stored and inserts a new one, all inside one transaction. The per-contact status is kept
 * apart from the import, which does not overwrite it for existing rows; it can be reset for a
 * member, set per name, or used to filter reads. All methods share the writable handle opened in
 * the Context constructor until closeDb.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.PhoneSortModel;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberManage {

    private static final String DB_NAME = "Phone_Number";  //表名

    private PhoneNumberHelper DBHelper;  //数据库助手类
    private SQLiteDatabase db;  //SQLiteDatabase数据库操作类

    public PhoneNumberManage() {
    }

    public PhoneNumberManage(Context c) {
        DBHelper = new PhoneNumberHelper(c);
        db = DBHelper.getWritableDatabase();
    }

    /**
     * 获取数据库中的条数
     *
     * @return
     */
    public long allCaseNum() {
        // Counts the rows of every member, not just one. count(*) returns exactly one row, so
        // moveToFirst followed by getLong(0) reads it.
        Cursor cursor = db.rawQuery("select count(*) from " + DB_NAME, null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count;

    }

    /**
     * Each contact is looked up by name within the same transaction, so a row inserted earlier in
     * the batch is seen. For example, a list holding "Ann" twice inserts the first entry and
     * updates that row from the second. An exception on any item is printed and rolls back every
     * insert and update of the batch.
     */
    public void addPhoneSortModelByList(String MemberId, List<PhoneSortModel> SourceDateList) {
        db.beginTransaction();  //开始事务
        try {
            for (int i = 0; i < SourceDateList.size(); i++) {
                PhoneSortModel hotelinfo = SourceDateList.get(i);
                if (queryContactName(MemberId, hotelinfo.getContactName())) {
                    // The update path leaves the stored status unchanged; only new rows take their
                    // status from the model.
                    upPhoneSortModelByPhone(MemberId, hotelinfo);
                } else {
                    //在Phone_Number表中插入数据
                    db.execSQL("INSERT INTO Phone_Number VALUES(null, ?,?,?,?,?,?,?)",
                            new Object[]{hotelinfo.getContactid(), hotelinfo.getPhoneNumber(), hotelinfo.getContactName(), hotelinfo.getStatus(), hotelinfo.getPhotoid(), hotelinfo.getSortLetters(), MemberId});
                }
            }
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction(); //处理完成
        }
    }

    /**
     * 获取所有的联系人
     */
    public List<PhoneSortModel> queryAll(String MemberId) {
        List<PhoneSortModel> HotelInfoList = new ArrayList<PhoneSortModel>();
        Cursor c = db.query(DB_NAME, null, "MemberId = ?", new String[]{MemberId}, null, null, null);
        while (c.moveToNext()) {
            PhoneSortModel Phone = new PhoneSortModel();
            Phone.set_id(c.getInt(c.getColumnIndex("_id")));
            Phone.setContactid(c.getLong(c.getColumnIndex("contactid")));
            Phone.setContactName(c.getString(c.getColumnIndex("contactName")));
            Phone.setPhoneNumber(c.getString(c.getColumnIndex("phoneNumber")));
            Phone.setStatus(c.getInt(c.getColumnIndex("status")));
            Phone.setPhotoid(c.getLong(c.getColumnIndex("photoid")));
            Phone.setSortLetters(c.getString(c.getColumnIndex("sortLetters")));
            HotelInfoList.add(Phone);
        }
        c.close();
        return HotelInfoList;
    }

    /**
     * 获取状态不大于status的联系人
     */
    public List<PhoneSortModel> queryAll(String MemberId, int status) {
        List<PhoneSortModel> HotelInfoList = new ArrayList<PhoneSortModel>();
        // status is bound as text, and the INTEGER column gives the comparison numeric affinity.
        // So status 1 returns rows with status 0 or 1.
        Cursor c = db.query(DB_NAME, null, "status <= ? and MemberId = ?", new String[]{status + "", MemberId}, null, null, null);
        while (c.moveToNext()) {
            PhoneSortModel Phone = new PhoneSortModel();
            Phone.set_id(c.getInt(c.getColumnIndex("_id")));
            Phone.setContactid(c.getLong(c.getColumnIndex("contactid")));
            Phone.setContactName(c.getString(c.getColumnIndex("contactName")));
            Phone.setPhoneNumber(c.getString(c.getColumnIndex("phoneNumber")));
            Phone.setStatus(c.getInt(c.getColumnIndex("status")));
            Phone.setPhotoid(c.getLong(c.getColumnIndex("photoid")));
            Phone.setSortLetters(c.getString(c.getColumnIndex("sortLetters")));
            HotelInfoList.add(Phone);
        }
        c.close();
        return HotelInfoList;
    }

    /**
     * 通过名字查找
     *
     * @param MemberId
     * @param contactName
     * @return
     */
    public boolean queryContactName(String MemberId, String contactName) {
        // Matching is exact and case-sensitive under SQLite's default collation, so "Ann" and
        // "ann" count as different contacts.
        Cursor c = db.query(DB_NAME, null, "contactName = ? and MemberId = ?", new String[]{contactName, MemberId}, null, null, null);
        if (c.getCount() > 0) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
    }

    /**
     * 将该用户所有联系人的状态改为0
     *
     * @param MemberId
     */
    public void upPhoneStatusAll(String MemberId) {
        ContentValues cv = new ContentValues();
        cv.put("status", 0);
        // Rows already at 0 are excluded by the filter, so only rows with another status are
        // rewritten. Rows holding a null status are not matched either.
        db.update(DB_NAME, cv, "status != ? and MemberId = ?", new String[]{"0", MemberId});
    }

    /**
     * 通过名字修改状态
     *
     * @param MemberId
     * @param contactName
     * @param status
     */
    public void upPhoneSortModelByStatus(String MemberId, String contactName, int status) {
        ContentValues cv = new ContentValues();
        cv.put("status", status);
        // Updates every row of the member with this name; nothing is inserted when the name is
        // absent.
        db.update(DB_NAME, cv, "contactName = ? and MemberId = ?", new String[]{contactName, MemberId});
    }

    /**
     * 修改全部数据信息
     *
     * @param MemberId
     * @param mPhoneSortModel
     */
    public void upPhoneSortModelByPhone(String MemberId, PhoneSortModel mPhoneSortModel) {
        ContentValues cv = new ContentValues();
        cv.put("contactid", mPhoneSortModel.getContactid());
        cv.put("phoneNumber", mPhoneSortModel.getPhoneNumber());
        cv.put("contactName", mPhoneSortModel.getContactName());
        cv.put("photoid", mPhoneSortModel.getPhotoid());
        cv.put("sortLetters", mPhoneSortModel.getSortLetters());
        // The WHERE clause uses the model's own contactName, so the name itself cannot change
        // here. status is not in cv, so it is kept.
        db.update(DB_NAME, cv, "contactName = ? and MemberId = ?", new String[]{mPhoneSortModel.getContactName(), MemberId});
    }

    /**
     * 关闭数据库
     */
    public void closeDb() {
        // Closes the shared handle; the instance cannot be used afterwards.
        db.close();
    }

}
