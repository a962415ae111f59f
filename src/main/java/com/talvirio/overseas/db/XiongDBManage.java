/*
 * Mirrors a list of ShongXiang items into the XiongDB table and reads them back as new ShongXiang
 * objects. addXiongList replaces the whole table from a list. The query methods filter by
 * TributeType, Type or both and map each row field by field. The upTributeByQuantity methods write
 * a per-item hasQuantity count keyed by xiongId. Each instance holds one writable handle opened in
 * the Context constructor and released by closeDb; the no-argument constructor leaves it null.
 */
package com.talvirio.overseas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.overseas.ben.IncenseBean;
import com.talvirio.overseas.ben.ShongXiang;

import java.util.ArrayList;
import java.util.List;

//珠凶数据表
public class XiongDBManage {
    private XiongDBHelper erDBHelper;
    private SQLiteDatabase db;

    public XiongDBManage() {
    }

    public XiongDBManage(Context context) {
        erDBHelper = new XiongDBHelper(context);
        // One writable handle is opened up front and shared by every method until closeDb.
        db = erDBHelper.getWritableDatabase();
    }

    //清空表后写入新列表
    public void addXiongList(List<ShongXiang> list) {
        // The delete runs before and outside the transaction, so if an insert then fails and the
        // rollback runs, the table stays empty instead of returning to its old rows.
        db.delete("XiongDB", null, null);
        db.beginTransaction();
        try {
            // All inserts share one transaction and commit together; an exception on any item
            // rolls back every insert from this call and is only printed.
            for (int i = 0; i < list.size(); i++) {
                ShongXiang bean = list.get(i);
                // Values bind in table column order, with getId going to xiongId and getName2 to
                // Name. hasQuantity always starts at 0, so any count held before the refresh is
                // lost until upTributeByQuantity writes it again.
                db.execSQL("INSERT INTO XiongDB VALUES(null, ?,?,?,?,?,?,?,?,?,?)", new Object[]{bean.getId(), bean.getName2(),
                        bean.getDuration(), bean.getType(), bean.getPrice(), bean.getTributeType(), bean.getLabel(), bean.getDescn(), bean.getQuantity(), 0});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Descending _id returns the newest inserts first, which reverses the order given to
     * addXiongList; items A, B, C inserted in that order come back as C, B, A.
     */
    public List<ShongXiang> queryXiongAll() {
        List<ShongXiang> mlist = new ArrayList<>();
        ShongXiang xiangBean = null;
        String sql;
        Cursor cursor;
        sql = "select * from XiongDB order by _id desc";
        cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            // A fresh bean is built for every row, so list entries never share state.
            xiangBean = new ShongXiang();
            // Columns are looked up by name, so the reads do not depend on column position in the
            // table.
            int xiangId = cursor.getInt(cursor.getColumnIndex("xiongId"));
            String name = cursor.getString(cursor
                    .getColumnIndex("Name"));
            int duration = cursor.getInt(cursor.getColumnIndex("Duration"));
            int Type = cursor.getInt(cursor.getColumnIndex("Type"));
            int price = cursor.getInt(cursor.getColumnIndex("price"));

            String TributeType = cursor.getString(cursor.getColumnIndex("TributeType"));
            String Label = cursor.getString(cursor.getColumnIndex("Label"));
            String Descn = cursor.getString(cursor.getColumnIndex("Descn"));
            int Quantity = cursor.getInt(cursor.getColumnIndex("Quantity"));
            int hasQuantity = cursor.getInt(cursor.getColumnIndex("hasQuantity"));

            // xiongId goes back into the bean's id, the reverse of the mapping in addXiongList.
            xiangBean.setId(xiangId);
            xiangBean.setName2(name);
            xiangBean.setDuration(duration);
            xiangBean.setType(Type);
            xiangBean.setPrice(price);
            xiangBean.setTributeType(TributeType);
            xiangBean.setLabel(Label);
            xiangBean.setDescn(Descn);
            xiangBean.setQuantity(Quantity);
            xiangBean.setHasQuantity(hasQuantity);

            mlist.add(xiangBean);
        }
        cursor.close();
        return mlist;
    }

    //按照ShongXiang.java类的TributeType 查询
    public List<ShongXiang> queryXiongByTributeType(String TributeType) {
        List<ShongXiang> mlist = new ArrayList<>();
        ShongXiang xiangBean = null;
        // Matches TributeType exactly and orders by ascending _id, which is the list order given
        // to addXiongList. The "" + prefix turns a null argument into the text "null", so it
        // matches no row whose column is SQL NULL.
        Cursor cursor = db
                .query("XiongDB", null, "TributeType = ?",
                        new String[]{"" + TributeType}, null, null, "_id");
        while (cursor.moveToNext()) {
            xiangBean = new ShongXiang();
            int xiangId = cursor.getInt(cursor.getColumnIndex("xiongId"));
            String name = cursor.getString(cursor
                    .getColumnIndex("Name"));
            int duration = cursor.getInt(cursor.getColumnIndex("Duration"));
            int Type = cursor.getInt(cursor.getColumnIndex("Type"));
            int price = cursor.getInt(cursor.getColumnIndex("price"));

            String tributety = cursor.getString(cursor.getColumnIndex("TributeType"));
            String Label = cursor.getString(cursor.getColumnIndex("Label"));
            String Descn = cursor.getString(cursor.getColumnIndex("Descn"));
            int Quantity = cursor.getInt(cursor.getColumnIndex("Quantity"));
            int hasQuantity = cursor.getInt(cursor.getColumnIndex("hasQuantity"));


            xiangBean.setId(xiangId);
            xiangBean.setName2(name);
            xiangBean.setDuration(duration);
            xiangBean.setType(Type);
            xiangBean.setPrice(price);
            xiangBean.setTributeType(tributety);
            xiangBean.setLabel(Label);
            xiangBean.setDescn(Descn);
            xiangBean.setQuantity(Quantity);
            xiangBean.setHasQuantity(hasQuantity);
            mlist.add(xiangBean);
        }
        cursor.close();
        return mlist;
    }


    //按照ShongXiang.java类的TributeType和Type 查询
    public List<ShongXiang> queryXiongByTributeType(String TributeType, int Type) {
        List<ShongXiang> mlist = new ArrayList<>();
        ShongXiang xiangBean = null;
        // Both filters must hold. Type is bound as text, but the INTEGER column makes SQLite
        // compare it numerically, so a Type of 3 matches rows stored as 3.
        Cursor cursor = db
                .query("XiongDB", null, "TributeType = ? and Type = ?",
                        new String[]{"" + TributeType, "" + Type}, null, null, "_id");
        while (cursor.moveToNext()) {
            xiangBean = new ShongXiang();
            int xiangId = cursor.getInt(cursor.getColumnIndex("xiongId"));
            String name = cursor.getString(cursor
                    .getColumnIndex("Name"));
            int duration = cursor.getInt(cursor.getColumnIndex("Duration"));
            int type = cursor.getInt(cursor.getColumnIndex("Type"));
            int price = cursor.getInt(cursor.getColumnIndex("price"));

            String tributety = cursor.getString(cursor.getColumnIndex("TributeType"));
            String Label = cursor.getString(cursor.getColumnIndex("Label"));
            String Descn = cursor.getString(cursor.getColumnIndex("Descn"));
            int Quantity = cursor.getInt(cursor.getColumnIndex("Quantity"));
            int hasQuantity = cursor.getInt(cursor.getColumnIndex("hasQuantity"));

            xiangBean.setId(xiangId);
            xiangBean.setName2(name);
            xiangBean.setDuration(duration);
            xiangBean.setType(type);
            xiangBean.setPrice(price);
            xiangBean.setTributeType(tributety);
            xiangBean.setLabel(Label);
            xiangBean.setDescn(Descn);
            xiangBean.setQuantity(Quantity);
            xiangBean.setHasQuantity(hasQuantity);
            mlist.add(xiangBean);
        }
        cursor.close();
        return mlist;
    }

    //查询指定凶数据
    public List<ShongXiang> queryXiongByType(int type) {
        List<ShongXiang> mlist = new ArrayList<>();
        ShongXiang xiangBean = null;
        // The Type filter is bound as text and compared numerically, as in the two-argument query,
        // with results in ascending _id order.
        Cursor cursor = db
                .query("XiongDB", null, "Type = ?",
                        new String[]{"" + type}, null, null, "_id");
        while (cursor.moveToNext()) {
            xiangBean = new ShongXiang();
            int xiangId = cursor.getInt(cursor.getColumnIndex("xiongId"));
            String name = cursor.getString(cursor
                    .getColumnIndex("Name"));
            int duration = cursor.getInt(cursor.getColumnIndex("Duration"));
            int TypeId = cursor.getInt(cursor.getColumnIndex("Type"));
            int price = cursor.getInt(cursor.getColumnIndex("price"));

            String tributety = cursor.getString(cursor.getColumnIndex("TributeType"));
            String Label = cursor.getString(cursor.getColumnIndex("Label"));
            String Descn = cursor.getString(cursor.getColumnIndex("Descn"));
            int Quantity = cursor.getInt(cursor.getColumnIndex("Quantity"));
            int hasQuantity = cursor.getInt(cursor.getColumnIndex("hasQuantity"));

            xiangBean.setId(xiangId);
            xiangBean.setName2(name);
            xiangBean.setDuration(duration);
            xiangBean.setType(TypeId);
            xiangBean.setPrice(price);
            xiangBean.setTributeType(tributety);
            xiangBean.setLabel(Label);
            xiangBean.setDescn(Descn);
            xiangBean.setQuantity(Quantity);
            xiangBean.setHasQuantity(hasQuantity);
            mlist.add(xiangBean);
        }
        cursor.close();
        return mlist;
    }

    /**
     * Resets hasQuantity to 0 on every row and leaves the other columns alone; a row holding 5
     * goes back to 0.
     */
    public void upTributeByQuantityIfno() {
        ContentValues cv = new ContentValues();
        cv.put("hasQuantity", 0);
        db.update("XiongDB", cv, null, null);
    }

    /**
     * Sets hasQuantity on rows whose xiongId equals IncenseId. An id with no row changes nothing,
     * and several rows with that id all get the value.
     */
    public void upTributeByQuantity(int IncenseId, int quantity) {
        ContentValues cv = new ContentValues();
        cv.put("hasQuantity", quantity);
        db.update("XiongDB", cv, "xiongId = ?", new String[]{"" + IncenseId});
    }

    /**
     * Runs one update per IncenseBean, matched through getIncenseId, with no transaction around
     * them. A later item with the same id overwrites an earlier one, and ids absent from the list
     * keep their old hasQuantity.
     */
    public void upTributeByQuantity(List<IncenseBean> mList) {
        IncenseBean bean = null;
        for (int i = 0; i < mList.size(); i++) {
            bean = mList.get(i);
            ContentValues cv = new ContentValues();
            cv.put("hasQuantity", bean.getQuantity());
            db.update("XiongDB", cv, "xiongId = ?", new String[]{"" + bean.getIncenseId()});
        }

    }

    public void closeDb() {
        // Closes the shared handle, after which every call on this instance fails.
        db.close();
    }
}
