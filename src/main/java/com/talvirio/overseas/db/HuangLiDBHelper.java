/*
 * Copies a SQLite database bundled as a raw resource into the app's databases directory on first
 * use, then opens it. openDatabase writes the resource to a ".tmp" sibling and renames it into
 * place, so the real filename exists only after a full copy; later calls find the file and just
 * open it. The opened handle is also kept in a static field, and any exception is printed and
 * turned into a null return.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.talvirio.overseas.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HuangLiDBHelper {
    private static SQLiteDatabase database;
    public final static String PACKAGE_NAME="com.talvirio.overseas";
    public final static String DATABASE_PATH="/data"+ Environment.getDataDirectory().getAbsolutePath()+"/"+PACKAGE_NAME+"/";
    public final static String DATABASE_FILENAME="wannianli20190404.db";

    public static  SQLiteDatabase openDatabase(Context context){
        try {
            // getDatabasePath resolves the name inside the app's private databases directory,
            // which may not exist yet on a fresh install.
            String databaseFilename = context.getDatabasePath(DATABASE_FILENAME).getPath();
            File dir = new File(databaseFilename).getParentFile();
            if (!dir.exists())
                dir.mkdirs();
            // The copy is skipped once the database file exists.
            if (!(new File(databaseFilename)).exists()){
                InputStream is = context.getResources().openRawResource(R.raw.wannianli20190404);
                File tmpFile = new File(databaseFilename + ".tmp");
                FileOutputStream fos = new FileOutputStream(tmpFile);
                byte[] buffer = new byte[8192];
                int count = 0;
                // read returns -1 at end of stream, which ends the loop.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                is.close();
                // renameTo reports failure by returning false, not by throwing.
                if (!tmpFile.renameTo(new File(databaseFilename)))
                    throw new IOException("rename failed: " + tmpFile.getPath());
            }
            database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
            return database;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Callers such as HuangLiDBManage store this value directly, so their queries need a
        // non-null result here.
        return null;
    }
}
