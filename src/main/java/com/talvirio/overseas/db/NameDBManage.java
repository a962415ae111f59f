/*
 * Reads and writes the local history, favourite and record tables of the name database opened
 * through NameDBHelper. The Context constructor opens one writable connection in db, which every
 * method shares until closeDb. name_estimates holds four kinds of entry told apart by typeid 1 to
 * 4, each with its own add and query pair. plate_estimates, user_name_estimates, collect_estimates
 * and record_estimates each have their own add, exists, query and delete methods. Several add
 * methods delete a matching row before inserting, so the entry is stored once with a fresh _id
 * and, where the table has one, a fresh insert time.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.CemingBean;
import com.talvirio.overseas.ben.NameData;

import java.util.ArrayList;

public class NameDBManage {
    private NameDBHelper erDBHelper;
    private SQLiteDatabase db;

    /**
     * Leaves db null, so the database methods need an instance built with the Context constructor.
     */
    public NameDBManage(){

    }
    public NameDBManage(Context context){
        erDBHelper =new NameDBHelper(context);
        db = erDBHelper.getWritableDatabase();
    }

    /**
     * 添加本地的用户名字
     * @param name
     */
    public void addName(String name){
        // Deleting first and then inserting leaves exactly one row for this name with typeid 1.
        // The string "1" is compared with the INTEGER typeid column, and SQLite's type affinity
        // converts the text before comparing, so it matches the integer 1 stored below.
        if (queryDataExist(name,"1")){
            delOneData(name,"1");
        }
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO name_estimates(_id, name, typeid) VALUES(null, ?,?)", new Object[]{name,1});
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }

    }

    /**
     * 公司
     * @param company
     */
    public void addCompany(String company){
        // Same delete-then-insert pattern as addName, with typeid 2.
        if (queryDataExist(company,"2")){
            delOneData(company,"2");
        }
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO name_estimates(_id, name, typeid) VALUES(null, ?,?)", new Object[]{company,2});
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }

    }

    /**
     * 数字添加
     * @param number
     */
    public void addNumber(String number){
        if (queryDataExist(number,"3")){
            delOneData(number,"3");
        }
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO name_estimates(_id, name, typeid) VALUES(null, ?,?)", new Object[]{number,3});
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }

    }

    /**
     * 车牌车架号查询记录
     * @param plate
     */
    public void addPlate(String plate){
        if (queryDataExist(plate,"4")){
            delOneData(plate,"4");
        }
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO name_estimates(_id, name, typeid) VALUES(null, ?,?)", new Object[]{plate,4});
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }

    }

    /**
     * 查询某个數據是否存在
     * @return
     */
    public boolean queryDataExist(String name,String type) {
        Cursor cursor = db.query("name_estimates", null, "name = ? and typeid=?", new String[]{name,type}, null, null, null);
        int count=cursor.getCount();
        if(count>0){
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }


    /**
     * 查询所有姓名
     * @return
     */
    public ArrayList<String> queryNames(){
        ArrayList<String> namelist=new ArrayList<String>();
        // No ORDER BY, so the list comes back in SQLite's own order, not necessarily newest first.
        Cursor cursor = db.rawQuery("SELECT * FROM name_estimates where typeid = 1", null);
        while (cursor.moveToNext()){
            namelist.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return namelist;
    }

    /**
     * 公司
     * @return
     */
    public ArrayList<String> queryCompany(){
        ArrayList<String> namelist=new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT * FROM name_estimates where typeid = 2", null);
        while (cursor.moveToNext()){
            namelist.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return namelist;
    }

    /**
     * 数字測算
     * @return
     */
    public ArrayList<String> queryNubmer(){
        ArrayList<String> namelist=new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT * FROM name_estimates where typeid = 3", null);
        while (cursor.moveToNext()){
            namelist.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return namelist;
    }

    /**
     * 车牌车架号查询记录
     * @return
     */
    public ArrayList<String> queryPlate(){
        ArrayList<String> namelist=new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT * FROM name_estimates where typeid = 4", null);
        while (cursor.moveToNext()){
            namelist.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return namelist;
    }



    /**
     * 查询某个名字是否存在
     */
    public boolean queryName(String name){

        // Unlike queryDataExist this ignores typeid, so a company, number or plate entry with the
        // same text also counts.
        Cursor cursor = db.query("name_estimates", null, "name=?", new String[]{name}, null, null, null);
        int count=cursor.getCount();
        cursor.close();
        if(count>0){
            return true;
        }
        return false;
    }

    /*****************Start姓名测试******************/
    /**
     * 添加集合用户
     * @param name
     * @param surname
     * @param sex
     * @param birth
     */
    public void addPerson(String name,String surname,String sex,String birth){
        // Inserts without checking queryPersonExist, so calling it twice with the same four values
        // stores two rows.
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO user_name_estimates(_id,name,surname,sex,birth) VALUES(null, ?,?,?,?)", new Object[]{name,surname,sex,birth});
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }
    }

    /**
     * 查询用户是否存在
     * @param name
     * @param surname
     * @param sex
     * @param birth
     * @return
     */
    public boolean queryPersonExist(String name,String surname,String sex,String birth) {
        Cursor cursor = db.query("user_name_estimates", null, "name=? and surname=? and sex=? and birth=?", new String[]{name,surname,sex,birth}, null, null, null);
        int count=cursor.getCount();
        if(count>0){
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * 查询
     * @return
     */
    public ArrayList<NameData> queryNameData(){
        // Each row becomes a new NameData; an empty table gives an empty list.
        NameData nameData=null;
        ArrayList<NameData> list=new ArrayList<NameData>();
        Cursor cursor = db.rawQuery("SELECT * FROM user_name_estimates", null);
        while (cursor.moveToNext()){
            nameData=new NameData();
            nameData.name=cursor.getString(cursor.getColumnIndex("name"));
            nameData.surname=cursor.getString(cursor.getColumnIndex("surname"));
            nameData.sex=cursor.getString(cursor.getColumnIndex("sex"));
            nameData.birth=cursor.getString(cursor.getColumnIndex("birth"));
            list.add(nameData);
        }
        cursor.close();
        return list;
    }

    /*****************End姓名测试******************/


    /*****************Start车牌车架号查询******************/
    /**
     * 车牌车架号查询
     * @param area 地区
     * @param english 英文
     * @param name 数字
     */
    public void addPlate(String area,String english,String name){
        // Delete-then-insert refreshes the row's default time, so a repeated plate moves to the
        // top of the newest-first list from queryPlateData. The english argument is stored in the
        // column named englist.
        if (queryPlateExist(area,english,name)){
            delPlateData(area,english,name);
        }
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO plate_estimates(_id,area,englist,name) VALUES(null, ?,?,?)",
                    new Object[]{area,english,name});
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }
    }

    /**
     * 查询记录是否存在
     * @param area
     * @param english
     * @param name
     * @return
     */
    public boolean queryPlateExist(String area,String english,String name) {
        Cursor cursor = db.query("plate_estimates", null, "area=? and englist=? and name=?",
                new String[]{area,english,name}, null, null, null);
        int count=cursor.getCount();
        if(count>0){
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * 查询车牌车架号
     * @return
     */
    public ArrayList<String> queryPlateData(){
        ArrayList<String> list=new ArrayList<String>();
        // Each entry is the three parts joined with nothing between: area "A", englist "B" and
        // name "123" give "AB123". A NULL part becomes the text "null" through Java string
        // concatenation. time has one-second resolution, so rows added in the same second have no
        // set order among themselves.
        Cursor cursor = db.rawQuery("SELECT * FROM plate_estimates ORDER BY time DESC", null);
        while (cursor.moveToNext()){
            list.add(cursor.getString(cursor.getColumnIndex("area"))+cursor.getString(cursor.getColumnIndex("englist"))+cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return list;
    }

    public void delNameData(String name){
        // Removes every stored person with this name, whatever the surname, sex or birth.
        db.delete("user_name_estimates", "name = ?", new String[]{name});
    }
    /**
     * 删除记录
     */
    public void delOneData(String name,String type){
        // Removes all rows for the pair; the typeid add methods call it before reinserting.
        db.delete("name_estimates", "name=? and typeid=?", new String[]{name,type});
    }

    public void delPlateData(String area,String english,String name){
        db.delete("plate_estimates", "area=? and englist=? and name=?", new String[]{area,english,name});
    }

    /*****************End车牌车架号查询******************/


    /***********************start 收藏************************/
    /**
     * 添加收藏
     * @param name
     * @param typeId
     */
    public void addCollecyData(String name,String typeId){
        // No existence check, so repeated calls store duplicate favourites; cancelCollect removes
        // all of them at once, because its delete matches every row with the pair.
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO collect_estimates(_id, name, typeid) VALUES(null, ?,?)", new Object[]{name,typeId});
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }
    }

    /**
     * 取消收藏
     * @param name
     * @param typeid
     */
    public void cancelCollect(String name,String typeid){
        db.delete("collect_estimates", "name=? and typeid=?", new String[]{name,typeid});
    }

    public ArrayList<String> queryCollectData(String typeId){
        ArrayList<String> namelist=new ArrayList<String>();
        // Newest first by insert time; the string typeId is matched against the INTEGER column
        // through affinity, as in addName.
        Cursor cursor = db.rawQuery("SELECT * FROM collect_estimates where typeid=? ORDER BY time DESC", new String[]{typeId});
        while (cursor.moveToNext()){
            namelist.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return namelist;
    }

    /**
     * 查询是否收藏了
     * @param name
     * @param typeId
     * @return
     */
    public boolean queryCollectExist(String name,String typeId){
        // The where clause writes typeId while the column is typeid; SQLite column names are
        // case-insensitive, so it still matches.
        Cursor cursor = db.query("collect_estimates", null, "name=? and typeId=?", new String[]{name,typeId}, null, null, null);
        int count=cursor.getCount();
        if(count>0){
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /***********************end 收藏************************/


    /***********************start 历史记录************************/
    /**
     * 添加历史记录
     * @param name
     * @param typeId
     */
    public void addRecordData(String name,String typeId){
        // Deleting first refreshes the insert time, so a repeated entry moves to the front of
        // queryRecordData.
        if(queryRecordExist(name,typeId)){
            cancelRecord(name,typeId);
        }
        db.beginTransaction();
        try {
            db.execSQL("INSERT INTO record_estimates(_id, name, typeid) VALUES(null, ?,?)", new Object[]{name,typeId});
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }
    }

    /**
     * 删除历史记录
     * @param name
     * @param typeid
     */
    public void cancelRecord(String name,String typeid){
        db.delete("record_estimates", "name=? and typeid=?", new String[]{name,typeid});
    }

    public ArrayList<CemingBean> queryRecordData(){
        CemingBean collect;
        ArrayList<CemingBean> namelist=new ArrayList<CemingBean>();
        Cursor cursor = db.rawQuery("SELECT * FROM record_estimates ORDER BY time DESC", null);
        while (cursor.moveToNext()){
            collect=new CemingBean();
            collect.name=cursor.getString(cursor.getColumnIndex("name"));
            // A typeId inserted as text that looks like an integer, such as "5", is stored as 5
            // under the column's INTEGER affinity, so getInt reads it back directly.
            collect.typeId=cursor.getInt(cursor.getColumnIndex("typeid"));
            namelist.add(collect);
        }
        cursor.close();
        return namelist;
    }

    /**
     * 查询历史记录是否存在
     * @param name
     * @param typeId
     * @return
     */
    public boolean queryRecordExist(String name,String typeId){
        Cursor cursor = db.query("record_estimates", null, "name=? and typeId=?", new String[]{name,typeId}, null, null, null);
        int count=cursor.getCount();
        if(count>0){
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    public void delectRecord(CemingBean collect){
        // Builds the typeid argument from the int field, so 5 becomes "5"; it removes the same
        // rows as cancelRecord.
        db.delete("record_estimates", "name=? and typeid=?", new String[]{collect.name, collect.typeId + ""});
    }
    /***********************end 历史记录************************/

    public void closeDb(){
        // Closes the shared connection; after this the manager cannot run queries, and a new one
        // must be constructed.
        db.close();
    }

}
