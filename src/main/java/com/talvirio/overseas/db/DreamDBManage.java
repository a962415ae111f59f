/*
 * Provides a ready-to-read dream database by copying a bundled raw resource to the app's database
 * path on first use and then opening it. Later calls find the file already there and open it
 * directly, so a changed resource never replaces an existing copy.
 */
package com.talvirio.overseas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.talvirio.overseas.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 判断是否存在数据库，如果不存在则拷贝到data目录下
 */
public class DreamDBManage {
	public static final String PACKAGE_NAME = "com.talvirio.overseas";
	public static final String DATABASE_FILENAME = "dreamresultdata2.db";
	public static final String DATABASE_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME+"/";//存放DB文件的绝对目录

	private static SQLiteDatabase database;//数据库实例

	/**
	 * 判断指定的数据库文件是否存在，如果不存在则从raw资源拷贝一份，然后打开并返回这个数据库实例。
	 * @return 数据库实例，出错时返回null
	 */
	public static SQLiteDatabase openDatabase(Context context) {

		try {

			String databaseFilename = context.getDatabasePath(DATABASE_FILENAME).getPath();
			File dir = new File(databaseFilename).getParentFile();
			if (!dir.exists())
				dir.mkdirs();
			File dbfile = new File(databaseFilename);
			if (!dbfile.exists() ) {
				InputStream stream = context.getResources().openRawResource(
						R.raw.dreamresultdata1);
				// Copying to a .tmp file and renaming it afterwards means a copy that fails midway
				// leaves no file under the final name, so the next call copies again.
				File tmpfile = new File(databaseFilename + ".tmp");
				FileOutputStream fos = new FileOutputStream(tmpfile);
				byte[] buff = new byte[8192];
				int count = 0;
				while ((count = stream.read(buff)) > 0) {
					fos.write(buff, 0, count);
				}
				fos.close();
				stream.close();
				tmpfile.renameTo(dbfile);

			}

			database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
			return database;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception during copying or opening is printed and null is returned, so callers must
		// check for null.
		return null;
	}

}
