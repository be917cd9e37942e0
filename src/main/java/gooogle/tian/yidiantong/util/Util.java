/*
 * Reports the size of the app's cache folder and empties it, walking the folder recursively in
 * both cases.
 */
package gooogle.tian.yidiantong.util;

import android.content.Context;

import java.io.File;

public class Util {

	/**
	 * Size of the app's cache folder, as "12kb" or "1.50MB".
	 */
	public static String getCacheSize(Context context) {
		long size = size(context.getCacheDir());
		// Below 1 MB the size is given in whole kilobytes rounded down: 2048 bytes gives 2kb and
		// 1000 gives 0kb, while 1572864 bytes gives 1.50MB.
		if (size < 1024 * 1024) {
			return size / 1024 + "kb";
		}
		return String.format("%.2fMB", size / 1024f / 1024f);
	}

	public static void clearAppCache(Context context) {
		clear(context.getCacheDir());
	}

	private static long size(File f) {
		if (f.isFile()) {
			return f.length();
		}
		long size = 0;
		File[] files = f.listFiles();
		if (files != null) {
			for (File c : files) {
				size += size(c);
			}
		}
		return size;
	}

	private static void clear(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File c : files) {
				// Each child is cleared before it is deleted, because a folder must be empty to be
				// deleted; the cache folder itself is kept.
				clear(c);
				c.delete();
			}
		}
	}
}
