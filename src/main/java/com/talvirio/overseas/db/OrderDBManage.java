/*
 * Stores and reads local order records in the car_order, hehun_order, resolve_order and gua_order
 * tables of the database opened through OrderDBHelper, each row tied to a memberId. The add
 * methods first call their matching existence query and insert only when no row matches; each
 * insert runs in its own transaction, and a failure is printed and rolled back without reaching
 * the caller. Paged queries return the newest rows first, while other reads take rows in the order
 * SQLite yields them. Every method works on the one db handle opened by the Context constructor,
 * so closeDb must come last.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.CarOrder;
import com.talvirio.overseas.ben.GuaBean;
import com.talvirio.overseas.ben.HeHunOrder;
import com.talvirio.overseas.common.Constant;

import java.util.ArrayList;

public class OrderDBManage {

    private OrderDBHelper erDBHelper;  //订单数据库助手类
    /**
     * The single writable handle, opened in the Context constructor and shared by every method.
     */
    private SQLiteDatabase db;

    /**
     * Leaves both fields null, so any query or write on an instance built this way throws a
     * NullPointerException.
     */
    public OrderDBManage() {
    }

    public OrderDBManage(Context c) {
        erDBHelper = new OrderDBHelper(c);
        // getWritableDatabase creates the file and runs the helper's onCreate on first use, so the
        // tables exist before any method here runs.
        db = erDBHelper.getWritableDatabase();
    }

    //查询数据是否存在，不存在添加
    public void addCarOrder(String memberId, CarOrder carorder) {
        // A row counts as a duplicate when memberId, name and packages all match. payNo and CarId
        // are not compared, so a second order for the same user and package with a new payNo is
        // not stored.
        if (!queryUserCarOrder(memberId, carorder.user, carorder.packages)) {
            db.beginTransaction();  //开始事务
            // The VALUES list is positional: null lets SQLite assign _id, and the five values must
            // follow the car_order column order defined by the helper.
            try {
                //在car_order表中插入数据
                db.execSQL("INSERT INTO car_order VALUES(null, ?,?,?,?,?)",
                        new Object[]{memberId, carorder.user, carorder.payNo, carorder.CarId, carorder.packages});
                db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
            } catch (Exception e) {
                // A failed insert is only printed. endTransaction then rolls it back and the
                // method returns normally, so the caller cannot tell that no row was written.
                e.printStackTrace();
            } finally {
                db.endTransaction(); //处理完成
                // Because this is in finally, the flag is set after every insert attempt, even a
                // failed one. It stays unchanged when the duplicate check skips the insert.
                Constant.isManiCar = true;
            }
        }
    }

    //查询数据是否存在，不存在添加
    public void addHeHunOrder(String memberId, HeHunOrder hehunOrder) {
        // Duplicates are detected by memberId and name only, so a later record for the same name
        // is dropped along with its new payNo, rate and RateString. Rate data of an existing row
        // changes only through upDataHeHun.
        if (!queryUserHeHunOrder(memberId, hehunOrder.name)) {
            db.beginTransaction();  //开始事务
            try {
                //在hehun_order表中插入数据
                db.execSQL("INSERT INTO hehun_order VALUES(null, ?,?,?,?,?,?)",
                        new Object[]{memberId, hehunOrder.name, hehunOrder.payNo, hehunOrder.HehunId, hehunOrder.rate, hehunOrder.RateString});
                db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction(); //处理完成
            }
        }
    }

    /**
     * Keeps at most one resolve text per memberId and rid through this method. rid is checked as a
     * string, for example 7 becomes "7". An existing pair keeps its old text rather than being
     * overwritten.
     */
    public void addResolveOrder(String memberId, int rid, String resolve) {
        if (!queryIsData(memberId, rid + "")) {
            db.beginTransaction();  //开始事务
            try {
                //在resolve_order表中插入数据
                db.execSQL("INSERT INTO resolve_order VALUES(null, ?,?,?)", new Object[]{memberId, rid, resolve});
                db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction(); //处理完成
            }
        }
    }

    /**
     * 查询数据库车数据
     *
     * @param memberId
     * @param page
     * @param pagesize
     * @return
     */
    public ArrayList<CarOrder> queryCarOrder(String memberId, int page, int pagesize) {
        ArrayList<CarOrder> ErFileList = new ArrayList<CarOrder>();
        // SQLite reads this as "offset,count" with a zero-based page. Page 2 with pagesize 10
        // gives "20,10", which skips the 20 newest rows and returns the next 10.
        String limt = (page * pagesize) + "," + pagesize;
        Cursor c = db.query("car_order", null, "memberId = ?", new String[]{memberId}, null, null, "_id desc", limt);
        while (c.moveToNext()) {
            CarOrder ErFile = new CarOrder();
            ErFile.user = c.getString(c.getColumnIndex("name"));
            ErFile.payNo = c.getString(c.getColumnIndex("payNo"));
            ErFile.CarId = c.getString(c.getColumnIndex("CarId"));
            ErFile.packages = c.getString(c.getColumnIndex("packages"));
            ErFileList.add(ErFile);
        }
        c.close();
        return ErFileList;
    }

    /**
     * 查询匹配任一用户名的车订单数据
     *
     * @param memberId
     * @param userInfoCarA
     * @param userInfoCarB
     * @return
     */
    public ArrayList<CarOrder> queryUserCarOrderPayNO(String memberId, String userInfoCarA, String userInfoCarB) {
        ArrayList<CarOrder> list = new ArrayList<CarOrder>();
        // Either name may match, both under the same memberId, and no ORDER BY is given. Passing
        // the same string twice acts as a single-name lookup.
        Cursor cursor = db.query("car_order", null, "memberId = ? and (name=? or name = ? )", new String[]{memberId, userInfoCarA, userInfoCarB}, null, null, null);
        while (cursor.moveToNext()) {
            CarOrder order = new CarOrder();
            cursor.getString(cursor.getColumnIndex("memberId"));  //用户的memberId
            order.user = cursor.getString(cursor.getColumnIndex("name"));  //名字
            order.payNo = cursor.getString(cursor.getColumnIndex("payNo"));  //付款编号
            order.CarId = cursor.getString(cursor.getColumnIndex("CarId"));  //本地数据ID
            order.packages = cursor.getString(cursor.getColumnIndex("packages"));  //本地套餐
            list.add(order);
        }
        cursor.close();
        return list;
    }

    /**
     * 查询数据是否存在
     *
     * @param memberId
     * @param user
     * @param packages
     * @return
     */
    public boolean queryUserCarOrder(String memberId, String user, String packages) {
        Cursor cursor = db.query("car_order", null, "memberId = ? and name=? and packages = ?", new String[]{memberId, user, packages}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * 删除数据
     *
     * @param payNo 付款编号
     */
    public void DelCarOrder(String payNo) {
        // Matches on payNo alone, so rows of every member with that payNo are removed.
        db.delete("car_order", "payNo = ?", new String[]{payNo});
    }

    /**
     * 查询数据库合婚数据
     *
     * @param memberId
     * @param page
     * @param pagesize
     * @return
     */
    public ArrayList<HeHunOrder> queryHeHunOrder(String memberId, int page, int pagesize) {
        ArrayList<HeHunOrder> ErFileList = new ArrayList<HeHunOrder>();
        String limt = (page * pagesize) + "," + pagesize;
        Cursor c = db.query("hehun_order", null, "memberId = ?", new String[]{memberId}, null, null, "_id desc", limt);
        while (c.moveToNext()) {
            HeHunOrder ErFile = new HeHunOrder();
            ErFile.name = c.getString(c.getColumnIndex("name"));
            ErFile.payNo = c.getString(c.getColumnIndex("payNo"));
            ErFile.HehunId = c.getString(c.getColumnIndex("HehunId"));
            ErFile.rate = c.getString(c.getColumnIndex("rate"));
            // The column is rateString while the field is RateString; upDataHeHun writes the same
            // column name.
            ErFile.RateString = c.getString(c.getColumnIndex("rateString"));
            ErFileList.add(ErFile);
        }
        c.close();
        return ErFileList;
    }

    /**
     * 查询匹配任一用户名的合婚数据
     *
     * @param memberId
     * @param userInfoPayNo
     * @param userOr
     * @return
     */
    public ArrayList<HeHunOrder> queryUserHeHunOrderPayNo(String memberId, String userInfoPayNo, String userOr) {
        ArrayList<HeHunOrder> list = new ArrayList<HeHunOrder>();
        // Despite the parameter names, both values are compared against name, not payNo.
        Cursor cursor = db.query("hehun_order", null, "memberId = ? and (name=? or name = ?)", new String[]{memberId, userInfoPayNo, userOr}, null, null, null);
        while (cursor.moveToNext()) {
            HeHunOrder order = new HeHunOrder();
            order.name = cursor.getString(cursor.getColumnIndex("name"));
            order.payNo = cursor.getString(cursor.getColumnIndex("payNo"));
            order.HehunId = cursor.getString(cursor.getColumnIndex("HehunId"));
            order.rate = cursor.getString(cursor.getColumnIndex("rate"));
            order.RateString = cursor.getString(cursor.getColumnIndex("rateString"));
            list.add(order);
        }
        cursor.close();
        return list;
    }

    /**
     * 查询数据是否存在
     *
     * @param memberId
     * @param user
     * @return
     */
    public boolean queryUserHeHunOrder(String memberId, String user) {
        Cursor cursor = db.query("hehun_order", null, "memberId = ? and name=?", new String[]{memberId, user}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * 删除数据
     *
     * @param payNo 付款编号
     */
    public void DelHeHunOrder(String payNo) {
        // Matches on payNo alone, across all members.
        db.delete("hehun_order", "payNo = ?", new String[]{payNo});
    }

    /**
     * 查询数据库解析数据
     *
     * @param memberId
     * @return
     */
    public String queryResolve(String memberId) {
        ArrayList<String> ErFileList = new ArrayList<String>();
        // An empty orderBy adds no ORDER BY, and the loop keeps overwriting resolve. The result is
        // huaJie from the last row SQLite yields for this member across all rid values, or null
        // when there is none.
        Cursor c = db.query("resolve_order", null, "memberId=?", new String[]{memberId}, null, null, "");
        String resolve = null;
        while (c.moveToNext()) {
            resolve = c.getString(c.getColumnIndex("huaJie"));
        }
        c.close();
        return resolve;
    }

    /**
     * 查询数据库解析数据
     *
     * @param memberId
     * @param rid
     * @return
     */
    public String queryResolve(String memberId, String rid) {
        // The loop keeps the last matching row's huaJie; null means nothing is stored for this
        // memberId and rid.
        Cursor c = db.query("resolve_order", null, "memberId=? and rid=?", new String[]{memberId, rid}, null, null, null);
        String huaJie = null;
        while (c.moveToNext()) {
            huaJie = c.getString(c.getColumnIndex("huaJie"));
        }
        c.close();
        return huaJie;
    }

    /**
     * 查询是否存在数据
     *
     * @param memberId
     * @param rid
     * @return
     */
    public boolean queryIsData(String memberId, String rid) {
        Cursor cursor = db.query("resolve_order", null, "memberId=? and rid=?", new String[]{memberId, rid}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * 删除数据
     *
     * @param payNo 数据rid
     */
    public void DelDreamOrder(String payNo) {
        // Despite the parameter name, the value is compared with rid, and rows of every member
        // with that rid are deleted.
        db.delete("resolve_order", "rid = ?", new String[]{payNo});
    }

    /**
     * 更新匹配合婚的最新数据
     *
     * @param userInfo
     * @param rate
     * @param rateString
     */
    public void upDataHeHun(String userInfo, String rate, String rateString) {
        ContentValues cv = new ContentValues();
        cv.put("rate", rate);
        cv.put("rateString", rateString);
        // Matches on name alone, so every hehun_order row with that name is updated for all
        // members. Nothing is inserted when no row matches.
        db.update("hehun_order", cv, "name=?", new String[]{userInfo});
    }

    /**
     * 删除匹配订单
     */
    public void DelHeCarOrder() {
        // Clears car_order and hehun_order for every member; resolve_order and gua_order are left
        // as they are.
        DelHeOrder();
        DelCarOrder();
    }

    private void DelHeOrder() {
        db.delete("hehun_order", null, null);
    }

    private void DelCarOrder() {
        db.delete("car_order", null, null);
    }


    /**
     * 关闭数据库
     */
    public void closeDb() {
        // Closes the shared handle, after which no other method of this instance can run.
        db.close();
    }

    /*******************
     * 以下是星魂
     ***************/

    /**
     * 添加请求祝算的星魂
     */
    public void addGuaOrder(String memberId, GuaBean gua) {
        // guaId is matched against and read back from the payNo column, as queryHasGua and
        // queryGua show. An existing guaId for this member blocks the insert; for example, guaId
        // 12 is checked as "12".
        if (!queryHasGua(memberId, gua.guaId + "")) {
            db.beginTransaction();  //开始事务
            try {
                //在gua_order表中插入数据
                db.execSQL("INSERT INTO gua_order VALUES(null, ?,?,?,?,?,?)",
                        new Object[]{memberId, gua.guaArray, gua.thingId, gua.type, gua.time, gua.guaId});
                db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction(); //处理完成
            }
        }
    }

    /**
     * 判断是否有该星魂
     */
    public boolean queryHasGua(String memberId, String guaId) {
        Cursor cursor = db.query("gua_order", null, "memberId=? and payNo=?", new String[]{memberId, guaId + ""}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * 查询用户所有的星魂
     */
    public ArrayList<GuaBean> queryGua(String memberId) {
        ArrayList<GuaBean> guaBeenList = new ArrayList<GuaBean>();
        // Oldest first by _id, unlike the paged queryGua, which returns the newest first.
        Cursor cursor = db.rawQuery("select * from gua_order where memberId=? order by _id asc", new String[]{memberId});
        while (cursor.moveToNext()) {
            GuaBean gua = new GuaBean();
            gua.guaArray = cursor.getString(cursor.getColumnIndex("guaArray"));
            gua.thingId = cursor.getInt(cursor.getColumnIndex("thingId"));
            gua.type = cursor.getString(cursor.getColumnIndex("type"));
            gua.guaId = cursor.getInt(cursor.getColumnIndex("payNo"));
            gua.time = cursor.getLong(cursor.getColumnIndex("time"));
            guaBeenList.add(gua);
        }
        cursor.close();
        return guaBeenList;
    }

    /**
     * 根据起始位置查询用户星魂
     */
    public ArrayList<GuaBean> queryGua(String memberId, int page, int pagesize) {
        ArrayList<GuaBean> ErFileList = new ArrayList<GuaBean>();
        // Same offset,count paging: page 0 with pagesize 20 gives "0,20", the 20 newest rows.
        String limt = (page * pagesize) + "," + pagesize;
        Cursor c = db.query("gua_order", null, "memberId = ?", new String[]{memberId}, null, null, "_id desc", limt);
        while (c.moveToNext()) {
            GuaBean gua = new GuaBean();
            gua.guaArray = c.getString(c.getColumnIndex("guaArray"));
            gua.thingId = c.getInt(c.getColumnIndex("thingId"));
            gua.type = c.getString(c.getColumnIndex("type"));
            gua.guaId = c.getInt(c.getColumnIndex("payNo"));
            gua.time = c.getLong(c.getColumnIndex("time"));
            ErFileList.add(gua);
        }
        c.close();
        return ErFileList;
    }

    /**
     * 删除指定星魂
     */
    public void delGua(String memberId, String guaId) {
        // The existence check is scoped to memberId, but the delete matches payNo alone. Once the
        // check passes, every row with that payNo is removed, whatever its member.
        if (queryHasGua(memberId, guaId)) {
            db.delete("gua_order", "payNo=?", new String[]{guaId + ""});
        }
    }

    /**
     * 删除所有星魂
     */
    private void DelGuaOrder() {
        db.delete("gua_order", null, null);
    }

}
