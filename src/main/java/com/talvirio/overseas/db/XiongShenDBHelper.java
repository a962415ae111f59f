/*
 * Supplies an open handle to a prebuilt SQLite file bundled as the raw resource xiongshen. On the
 * first call, openDatabase copies that resource into the app's database directory. It then opens
 * the file and stores the handle in a static field; XiongShenDBManage uses the returned handle for
 * its lookups.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.talvirio.overseas.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class XiongShenDBHelper {
    /**
     * Holds the handle from the most recent openDatabase call, and each call overwrites it.
     */
    private static SQLiteDatabase database;
    public static final String PACKAGE_NAME = "com.talvirio.overseas";//数据库存放的包名
    /**
     * When getDataDirectory() returns /data, this gives "/data" + "/data" + "/com.talvirio.overseas/"
     * = "/data/data/com.talvirio.overseas/".
     */
    public static final String DATABASE_PATH = ("/data" + Environment.getDataDirectory()
            .getAbsolutePath() + "/" + PACKAGE_NAME + "/");//数据库的存放路径
    public static final String DATABASE_FILENAME = "xiongshen.db";//数据库文件名

    /**
     *  在我们执行操作之前判断一下数据库是否存在，用来控制是否要复制
     *  数据库
     */
    public static SQLiteDatabase openDatabase(Context context) {
        try {
            // The file location comes from getDatabasePath, not DATABASE_PATH, so it sits wherever
            // the platform keeps this app's databases.
            String databaseFilename = context.getDatabasePath(DATABASE_FILENAME).getPath();
            File dir = new File(databaseFilename).getParentFile();
            // The databases directory may not exist before any database has been created in it,
            // and the copy below needs it.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The copy runs once, and an existing file is kept even if the raw resource changes.
            if (!(new File(databaseFilename)).exists()) {
                InputStream is = context.getResources().openRawResource(
                        R.raw.xiongshen);
                // The copy goes to a .tmp file and is renamed afterwards, so an interrupted copy
                // leaves nothing under the real name and the next call retries it.
                File tmpfile = new File(databaseFilename + ".tmp");
                FileOutputStream fos = new FileOutputStream(tmpfile);
                byte[] buffer = new byte[8192];
                int count = 0;
                // Copies in chunks of up to 8192 bytes, stopping once read reports no more data.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                is.close();
                tmpfile.renameTo(new File(databaseFilename));
            }
            // Opens the copied file read-write; openOrCreateDatabase would create an empty one if
            // the file were absent.
            database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
            return database;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
