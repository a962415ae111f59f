/*
 * Measures and empties cache folders on disk. getCacheSize sums sizes through the recursive
 * getFolderSize and formats the total with getFormatSize. cleanInternalCache empties the app's
 * cache folder and an optional extra path through deleteFilesByDirectory, which removes everything
 * inside a folder but keeps the folder itself.
 */
package com.talvirio.overseas.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cached files: the internal cache folder plus a folder the caller
 * names (e.g. the saved pictures).
 */
public class DataCleanManager {

	/** Size of a folder (all files below it), formatted like "1.25MB". */
	public static String getCacheSize(File file) {
		return getFormatSize(getFolderSize(file));
	}

	/** Deletes the files of the internal cache folder and of the given folder. */
	public static void cleanInternalCache(Context context, String filePath) {
		deleteFilesByDirectory(context.getCacheDir());
		if (filePath != null) {
			deleteFilesByDirectory(new File(filePath));
		}
	}

	/**
	 * Recursive sum of file lengths. A path that is a file gives its own length, a null or missing
	 * path gives 0, and a folder whose listFiles returns null adds nothing.
	 */
	public static long getFolderSize(File file) {
		long size = 0;
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		File[] list = file.listFiles();
		if (list != null) {
			for (File f : list) {
				size += getFolderSize(f);
			}
		}
		return size;
	}

	/**
	 * Anything that is not an existing folder is ignored.
	 */
	private static void deleteFilesByDirectory(File directory) {
		if (directory == null || !directory.exists() || !directory.isDirectory()) {
			return;
		}
		File[] list = directory.listFiles();
		if (list == null) {
			return;
		}
		for (File item : list) {
			if (item.isDirectory()) {
				// Subfolders are emptied before delete is called on them, because delete does not
				// remove a folder that still holds files. The results of delete are not checked.
				deleteFilesByDirectory(item);
			}
			item.delete();
		}
	}

	/** Bytes as B, KB, MB, GB or TB with two decimals. */
	public static String getFormatSize(double size) {
		String[] units = {"B", "KB", "MB", "GB", "TB"};
		int unit = 0;
		// Divides by 1024 until the value is below 1024 or the unit is TB: 1,310,720 bytes becomes
		// 1280, then 1.25, shown as "1.25MB".
		while (size >= 1024 && unit < units.length - 1) {
			size /= 1024;
			unit++;
		}
		if (unit == 0) {
			// Plain bytes drop the fraction: 512 gives "512B".
			return (long) size + units[0];
		}
		return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
	}
}
