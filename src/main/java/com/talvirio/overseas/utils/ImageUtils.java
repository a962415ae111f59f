/*
 * Returns a pictures directory that exists, preferring app-specific external storage and falling
 * back to the internal files directory.
 */
package com.talvirio.overseas.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps the pictures it saves (shared screenshots, avatars): the app's own pictures
 * folder on external storage, or a folder in internal storage when that is not available.
 */
public class ImageUtils {

	public static File getAlbumFilesDir(Context context) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// getExternalFilesDir returns null when shared storage is not available.
		if (dir == null) {
			dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
