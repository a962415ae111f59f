/*
 * Writes and reads the person history rows in the database opened through
 * EstimatesRecordedDBHelper, with one writable handle serving all methods. Each insert runs in its
 * own transaction. Rows are listed newest first by _id and deleted by their create_date text.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.Person;

import java.util.ArrayList;

/**
 * 历史记录的个人信息数据操作
 */
public class PersonDBManage {

    private EstimatesRecordedDBHelper erDBHelper;  //算命记录数据库助手类
    private SQLiteDatabase db;

    public PersonDBManage(){

    }

    public PersonDBManage(Context c){
        erDBHelper=new EstimatesRecordedDBHelper(c);
        db=erDBHelper.getWritableDatabase();
    }

    /*Database.execSQL()接受开发人员提供的SQL语句，当然前提是这个SQL语句不能返回数据，
    因为该方法没有返回值。对于非查询SQL语句(如删除和更新)可以使用该方法*/
    /**
     * 插入历史数据
     *
     * @param person
     */
    public void addPerson(Person person){
        db.beginTransaction();  //开始事务
        // Positional insert: null lets SQLite assign _id, and the five values must match the
        // person column order. isSave is written, but query never reads it back.
        try {
            //在person表中插入数据
            db.execSQL("INSERT INTO person VALUES(null, ?, ?, ?, ? , ?)",
                    new Object[]{person.mydata1,person.mydata2,person.create_date,person.activityIndes,person.isSave});
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            db.endTransaction(); //处理完成
        }
    }

    /**
     * 删除数据
     *
     * @param time
     */
    public void delPerson(String time){
        // Every row with this exact create_date string is deleted, so two records saved with the
        // same time are removed together.
        db.delete("person", "create_date=?", new String[] { time });
    }

    /**
     * 按_id倒序返回所有历史数据集合
     */
    public ArrayList<Person> query(){
        ArrayList<Person> ErFileList=new ArrayList<Person>();
        Cursor c=queryTheCursor("person");
        while(c.moveToNext()){
            Person Person=new Person();
            Person._id = c.getInt(c.getColumnIndex("_id"));
            Person.mydata1 = c.getString(c.getColumnIndex("mydata1"));
            Person.mydata2 = c.getString(c.getColumnIndex("mydata2"));
            Person.create_date = c.getString(c.getColumnIndex("create_date"));
            // The column is activity_index while the field is activityIndes.
            Person.activityIndes=c.getInt(c.getColumnIndex("activity_index"));
            ErFileList.add(Person);
        }
        c.close();
        return ErFileList;
    }

    /**
     * 查询表的所有数据
     *
     * @param TABLE_NAME 表的名字
     * @return
     */
    private Cursor queryTheCursor(String TABLE_NAME){
        // The table name is joined into the SQL text rather than bound, and _id desc puts the
        // newest rows first.
        Cursor c=db.rawQuery("SELECT * FROM "+TABLE_NAME + " order by _id desc", null);
        return c;
    }

    /**
     * 关闭数据库
     */
    public void closeDb(){
        db.close();
    }
}
