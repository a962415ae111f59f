/*
 * Reads and updates the almanac table "wan_nian_li_new" in the database opened by HuangLiDBHelper,
 * keyed by date strings. The day lookups match the gongli column and copy the row into a
 * HuangLiBean or HourBean, while the diary and mood writers update rows matched on a riqi column.
 * Both queryZeJiBean overloads run caller-supplied SQL and then close the shared connection, so
 * they must be the last call on an instance. getGapCount turns two yyyyMMdd strings into a signed
 * day count and fills ZeJiBean results.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.HourBean;
import com.talvirio.overseas.ben.HuangLiBean;
import com.talvirio.overseas.ben.ZeJiBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HuangLiDBManage {

    /**
     * The connection comes from HuangLiDBHelper and is used by every method. It is null if the
     * copy or open failed.
     */
    private SQLiteDatabase db;
    /**
     * Holds the table name used by every query and update.
     */
    final private String DBName="wan_nian_li_new";
    public HuangLiDBManage(Context context){
        // Each instance opens its own handle, and the helper's static field is overwritten with
        // the newest one.
        db=HuangLiDBHelper.openDatabase(context);
    }

    /**
     * 查询黄历表
     * @param riqi 日期
     * @return
     */
    public HuangLiBean queryHuangLiBean(String riqi){
        System.out.println("gongli: "+riqi);
        // The date is bound as a parameter and every column is returned.
        Cursor cursor=db.query(DBName,null,"gongli=?",new String []{riqi},null,null,null);
        // The bean is created before the loop, so a date with no row yields a bean with default
        // field values rather than null.
        HuangLiBean huangLiBean=new HuangLiBean();
        // If several rows share the date, each one overwrites the fields, so the last row's values
        // win.
        while (cursor.moveToNext()){
            huangLiBean.setGongli(cursor.getString(cursor.getColumnIndex("gongli")));
            huangLiBean.setNongli(cursor.getString(cursor.getColumnIndex("nongli")));
            huangLiBean.setJiaZiShengXiao(cursor.getString(cursor.getColumnIndex("jiaZiShengXiao")));
            huangLiBean.setWeek(cursor.getString(cursor.getColumnIndex("week")));
            huangLiBean.setJieQi(cursor.getString(cursor.getColumnIndex("jieQi")));
            huangLiBean.setJieRi(cursor.getString(cursor.getColumnIndex("jieRi")));
            // getColumnIndex returns -1 for a column the table lacks, and reading index -1 throws.
            huangLiBean.setJiaRi(cursor.getInt(cursor.getColumnIndex("jiaRi")));
            huangLiBean.setBeiChongShengXiao(cursor.getString(cursor.getColumnIndex("beiChongShengXiao")));
            huangLiBean.setXiongShaFangWei(cursor.getString(cursor.getColumnIndex("xiongShaFangWei")));
            huangLiBean.setYi(cursor.getString(cursor.getColumnIndex("yi")));
            huangLiBean.setJi(cursor.getString(cursor.getColumnIndex("ji")));
            huangLiBean.setJinRiBaZi(cursor.getString(cursor.getColumnIndex("jinRiBaZi")));
            huangLiBean.setCaiShen(cursor.getString(cursor.getColumnIndex("caiShen")));
            huangLiBean.setXiShen(cursor.getString(cursor.getColumnIndex("xiShen")));
            huangLiBean.setFuShen(cursor.getString(cursor.getColumnIndex("fuShen")));
            huangLiBean.setShengMen(cursor.getString(cursor.getColumnIndex("shengMen")));
            huangLiBean.setTaiShen(cursor.getString(cursor.getColumnIndex("taiShen")));
            huangLiBean.setJiShen(cursor.getString(cursor.getColumnIndex("jiShen")));
            huangLiBean.setXiongSha(cursor.getString(cursor.getColumnIndex("xiongSha")));
            huangLiBean.setZhiRiXingShen(cursor.getString(cursor.getColumnIndex("zhiRiXingShen")));
            huangLiBean.setJiuXingZhiRi(cursor.getInt(cursor.getColumnIndex("jiuXingZhiRi")));
            huangLiBean.setJianXingZhiRi(cursor.getString(cursor.getColumnIndex("jianXingZhiRi")));
            huangLiBean.setXingSuZhiRi(cursor.getString(cursor.getColumnIndex("xingSuZhiRi")));
            huangLiBean.setShiChenJiXiong(cursor.getInt(cursor.getColumnIndex("shiChenJiXiong")));
            huangLiBean.setDangRiShenXiao(cursor.getString(cursor.getColumnIndex("dangRiShenXiao")));
            huangLiBean.setRiShangQiShi(cursor.getString(cursor.getColumnIndex("riShangQiShi")));
            huangLiBean.setChongRiGan(cursor.getString(cursor.getColumnIndex("chongRiGan")));
            huangLiBean.setDiaryId(cursor.getInt(cursor.getColumnIndex("DiaryId")));
            huangLiBean.setMood(cursor.getInt(cursor.getColumnIndex("Mood")));
            huangLiBean.setIsWrite(cursor.getInt(cursor.getColumnIndex("IsWrite")));
            huangLiBean.setDiaryText(cursor.getString(cursor.getColumnIndex("DiaryText")));
        }
        // Only the cursor is closed. The connection stays open for further calls.
        cursor.close();
        return huangLiBean;
    }

    /**
     * 查询黄历心情表
     * @param riqi 日期
     * @return
     */
    public int queryMood(String riqi){
        System.out.println("gongli: "+riqi);
        Cursor cursor=db.query(DBName,null,"gongli=?",new String []{riqi},null,null,null);
        HuangLiBean huangLiBean=new HuangLiBean();
        // Returns 0 when no row matches, which cannot be told apart from a stored mood of 0.
        int iMood = 0;
        while (cursor.moveToNext()){
            iMood = cursor.getInt(cursor.getColumnIndex("Mood"));
        }
        cursor.close();
        return iMood;
    }


    /**
     * 查询黄历日记表
     * @param riqi 日期
     * @return
     */
    public int queryDiaryId(String riqi){
        System.out.println("gongli: "+riqi);
        Cursor cursor=db.query(DBName,null,"gongli=?",new String []{riqi},null,null,null);
        HuangLiBean huangLiBean=new HuangLiBean();
        // Returns 0 when no row matches, the same value a row with no diary holds.
        int iDiaryId = 0;
        while (cursor.moveToNext()){
            iDiaryId = cursor.getInt(cursor.getColumnIndex("DiaryId"));
        }
        cursor.close();
        return iDiaryId;
    }


    /**
     * 查询黄历表
     * @param riqi 日期
     * @return
     */
    public HourBean queryHourBean(String riqi){
        System.out.println("gongli: "+riqi);
        Cursor cursor=db.query(DBName,null,"gongli=?",new String []{riqi},null,null,null);
        // Only five columns are read into the HourBean. The rest of the row is ignored.
        HourBean hourBean=new HourBean();
        while (cursor.moveToNext()){
            hourBean.setGongli(cursor.getString(cursor.getColumnIndex("gongli")));
            hourBean.setLiuYunShiKe(cursor.getInt(cursor.getColumnIndex("liuYunShiKe")));
            hourBean.setMouShi(cursor.getInt(cursor.getColumnIndex("mouShi")));
            hourBean.setYanTiao(cursor.getInt(cursor.getColumnIndex("yanTiao")));
            hourBean.setShiChenJiXiong(cursor.getInt(cursor.getColumnIndex("shiChenJiXiong")));
        }
        cursor.close();
        return hourBean;
    }

    /**
     * 查询择吉
     * @param sql sql命令
     * @return
     */
    public List<HuangLiBean> queryZeJiBean(String sql){
        // The list is returned even on failure. If an exception is thrown mid-loop, it holds only
        // the rows read before it.
        List<HuangLiBean> huangLiBeanList=new ArrayList<HuangLiBean>();
        try{
            // The SQL is executed as given with no bound arguments, and its result must include
            // every column read below.
            Cursor cursor=db.rawQuery(sql,null);
            while (cursor.moveToNext()){
                HuangLiBean huangLiBean=new HuangLiBean();
                huangLiBean.setGongli(cursor.getString(cursor.getColumnIndex("gongli")));
                huangLiBean.setNongli(cursor.getString(cursor.getColumnIndex("nongli")));
                huangLiBean.setJiaZiShengXiao(cursor.getString(cursor.getColumnIndex("jiaZiShengXiao")));
                huangLiBean.setWeek(cursor.getString(cursor.getColumnIndex("week")));
                huangLiBean.setJieQi(cursor.getString(cursor.getColumnIndex("jieQi")));
                huangLiBean.setJieRi(cursor.getString(cursor.getColumnIndex("jieRi")));
                huangLiBean.setJiaRi(cursor.getInt(cursor.getColumnIndex("jiaRi")));
                huangLiBean.setBeiChongShengXiao(cursor.getString(cursor.getColumnIndex("beiChongShengXiao")));
                huangLiBean.setXiongShaFangWei(cursor.getString(cursor.getColumnIndex("xiongShaFangWei")));
                huangLiBean.setYi(cursor.getString(cursor.getColumnIndex("yi")));
                huangLiBean.setJi(cursor.getString(cursor.getColumnIndex("ji")));
                huangLiBean.setJinRiBaZi(cursor.getString(cursor.getColumnIndex("jinRiBaZi")));
                huangLiBean.setCaiShen(cursor.getString(cursor.getColumnIndex("caiShen")));
                huangLiBean.setXiShen(cursor.getString(cursor.getColumnIndex("xiShen")));
                huangLiBean.setFuShen(cursor.getString(cursor.getColumnIndex("fuShen")));
                huangLiBean.setShengMen(cursor.getString(cursor.getColumnIndex("shengMen")));
                huangLiBean.setTaiShen(cursor.getString(cursor.getColumnIndex("taiShen")));
                huangLiBean.setJiShen(cursor.getString(cursor.getColumnIndex("jiShen")));
                huangLiBean.setXiongSha(cursor.getString(cursor.getColumnIndex("xiongSha")));
                huangLiBean.setZhiRiXingShen(cursor.getString(cursor.getColumnIndex("zhiRiXingShen")));
                huangLiBean.setJiuXingZhiRi(cursor.getInt(cursor.getColumnIndex("jiuXingZhiRi")));
                huangLiBean.setJianXingZhiRi(cursor.getString(cursor.getColumnIndex("jianXingZhiRi")));
                huangLiBean.setXingSuZhiRi(cursor.getString(cursor.getColumnIndex("xingSuZhiRi")));
                huangLiBean.setShiChenJiXiong(cursor.getInt(cursor.getColumnIndex("shiChenJiXiong")));
                huangLiBean.setDangRiShenXiao(cursor.getString(cursor.getColumnIndex("dangRiShenXiao")));
                huangLiBean.setRiShangQiShi(cursor.getString(cursor.getColumnIndex("riShangQiShi")));
                huangLiBean.setChongRiGan(cursor.getString(cursor.getColumnIndex("chongRiGan")));
                huangLiBean.setDiaryId(cursor.getInt(cursor.getColumnIndex("DiaryId")));
                huangLiBean.setMood(cursor.getInt(cursor.getColumnIndex("Mood")));
                huangLiBean.setIsWrite(cursor.getInt(cursor.getColumnIndex("IsWrite")));
                huangLiBean.setDiaryText(cursor.getString(cursor.getColumnIndex("DiaryText")));
                huangLiBeanList.add(huangLiBean);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // This runs after the catch, so the connection is closed whether or not the query
        // succeeded. Any later call on this instance fails.
        db.close();
        return huangLiBeanList;
    }

    /**
     * 每日心情和日记初始化
     */
    public void diaryInfo(){
        ContentValues values=new ContentValues();
        values.put("DiaryId",0);
        values.put("Mood",0);
        values.put("IsWrite",0);
        values.put("DiaryText","");
        // A null where clause updates every row, resetting diary and mood data for all dates at
        // once.
        db.update(DBName,values,null,null);
    }

    /**
     * 修改日记
     * @param riqi 日期
     */
    public void upDiary(String riqi,int IsWrite,String txt){
        ContentValues values=new ContentValues();
        values.put("IsWrite",IsWrite);
        values.put("DiaryText",txt);
        // Rows are matched on riqi, not gongli. A date with no matching row changes nothing, and
        // the returned row count is ignored.
        db.update(DBName,values,"riqi=?",new String[]{riqi});
    }

    /**
     * 修改日记
     * @param riqi 日期
     */
    public void upDiary(String riqi,int DiaryId,int Mood,int IsWrite,String DiaryText){
        // Writes all four diary fields for the date in a single update.
        ContentValues values=new ContentValues();
        values.put("DiaryId",DiaryId);
        values.put("Mood",Mood);
        values.put("IsWrite",IsWrite);
        values.put("DiaryText",DiaryText);
        db.update(DBName,values,"riqi=?",new String[]{riqi});
    }

    /**
     * 修改日记
     * @param riqi 日期
     */
    public void upDiary(String riqi,int DiaryId,int IsWrite){
        // Mood and DiaryText are left as they are.
        ContentValues values=new ContentValues();
        values.put("DiaryId",DiaryId);
        values.put("IsWrite",IsWrite);
        db.update(DBName,values,"riqi=?",new String[]{riqi});
    }

    /**
     * 修改心情
     * @param riqi 日期
     */
    public void upMood(String riqi,int Mood){
        ContentValues values=new ContentValues();
        values.put("Mood",Mood);
        // Changes only Mood and leaves the diary fields untouched.
        db.update(DBName,values,"riqi=?",new String[]{riqi});
    }

    /**
     * 删除日记
     * @param riqi 日期
     */
    public void delDiary(String riqi){
        // Clears the text and written flag but keeps DiaryId and Mood.
        ContentValues values=new ContentValues();
        values.put("IsWrite",0);
        values.put("DiaryText","");
        db.update(DBName,values,"riqi=?",new String[]{riqi});
    }

    /**
     * 查询择吉
     * @param sql sql命令
     * @param riQi  日期
     * @return
     */
    public List<ZeJiBean> queryZeJiBean(String sql, String riQi){
        List<ZeJiBean> huangLiBeanList=new ArrayList<ZeJiBean>();
        try{
            Cursor cursor=db.rawQuery(sql,null);        //获取指针
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            cursor.moveToFirst();                       //将指针移动到第一条记录
            while (!cursor.isAfterLast()){              //往下移动指针
                ZeJiBean orderBeanAddress = new ZeJiBean();
                // Columns are read by position. The SQL must select the numeric date first and the
                // day text second.
                orderBeanAddress.setDay(cursor.getString(1));
                // Column 0 must parse as an integer, or the exception ends the loop with a partial
                // list. For example, riQi "20190401" and a row date "20190404" give 3.
                orderBeanAddress.setDayNubller(HuangLiDBManage.getGapCount(riQi,""+Integer.parseInt(cursor.getString(0))));  //日期处理
                huangLiBeanList.add(orderBeanAddress);
                cursor.moveToNext();                    //将指针移动到下一条记录
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Closes the shared connection on every path, as the other queryZeJiBean overload does.
        db.close();
        return huangLiBeanList;
    }

    /**
     * 查询并按行拼接第一列的结果
     * @param sql   sql命令
     * @param str   参数
     * @return
     */
    public String queryZiJi(String sql, String[] str){
        String gongJI ="";
        try{
            // The str values are bound in order to the ? placeholders in sql.
            Cursor cursor=db.rawQuery(sql,str);        //获取指针
            cursor.moveToFirst();                       //将指针移动到第一条记录
            while (!cursor.isAfterLast()){              //往下移动指针
                // Every row adds a trailing newline. For example, rows "A" and "B" give "A\nB\n",
                // and no rows give "". A NULL value is appended as the text "null".
                gongJI = gongJI + cursor.getString(0) +"\n";
                cursor.moveToNext();                    //将指针移动到下一条记录
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Unlike queryZeJiBean, this leaves the connection open.
        return gongJI;
    }

    /**
     * 计算两个日期(yyyyMMdd)相差的天数
     * @param DateStr
     * @param DateStrNow
     * @return
     */
    public static int getGapCount(String DateStr,String DateStrNow)
    {
        // The result is positive when DateStrNow is later than DateStr. For example, "20190401"
        // and "20190404" give 3, and swapping them gives -3.
        int ii=0;
        Calendar cal = Calendar.getInstance();
        // Both strings need at least 8 characters, or substring throws.
        String sToStr=DateStr.substring(0,4);
        String sToIndex = DateStr.substring(4,6);
        String sToTaday = DateStr.substring(6,8);
        String sNowStr=DateStrNow.substring(0,4);
        String sNowMonth = DateStrNow.substring(4,6);
        String sNowDay = DateStrNow.substring(6,8);
        // Calendar 的月份从 0 开始
        cal.set(Integer.parseInt(sToStr), Integer.parseInt(sToIndex) - 1, Integer.parseInt(sToTaday));
        // Calendar.getInstance carries the current time of day, so clearing these fields puts both
        // dates at midnight before they are subtracted.
        cal.set(Calendar.HOUR_OF_DAY,0);
        cal.set(Calendar.MINUTE,0);
        cal.set(Calendar.SECOND,0);
        cal.set(Calendar.MILLISECOND,0);
        Calendar cal2=Calendar.getInstance();
        cal2.set(Integer.parseInt(sNowStr),Integer.parseInt(sNowMonth) - 1, Integer.parseInt(sNowDay));
        cal2.set(Calendar.HOUR_OF_DAY,0);
        cal2.set(Calendar.MINUTE,0);
        cal2.set(Calendar.SECOND,0);
        cal2.set(Calendar.MILLISECOND,0);
        // 24 * 60 * 60 * 1000 = 86,400,000 ms per day. The quotient is rounded to the nearest whole day.
        ii=(int) Math.round((cal2.getTime().getTime()-cal.getTime().getTime())/(double)(24 * 60 * 60 * 1000));
        return ii;
    }

    /**
     * Ends use of this instance. No method reopens the connection.
     */
    public void closeDb() {
        db.close();
    }
}
