/*
 * Looks up annotation text by name in the xiong_shen table of the bundled database opened through
 * XiongShenDBHelper, keeping that handle until closeDb.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class XiongShenDBManage {
    private SQLiteDatabase db;

    public XiongShenDBManage(Context context) {
        db = XiongShenDBHelper.openDatabase(context);
    }

    public String queryXiongShenAnnotation(String name) {
        // Returns "" when no row has that name; if several rows match, the last row read wins.
        Cursor cursor = db.query("xiong_shen", null, "name = ?", new String[]{name}, null, null, null);
        String annotation = "";
        while (cursor.moveToNext()) {
            annotation = cursor.getString(cursor.getColumnIndex("annotation"));
        }
        cursor.close();
        return annotation;
    }

    public void closeDb() {
        // db is the same object as the static handle in XiongShenDBHelper, so this closes that
        // handle too.
        db.close();
    }
}
