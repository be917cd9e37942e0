/*
 * Formats server timestamps, given in seconds, as relative labels.
 */
package gooogle.tian.yidiantong.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/**
	 * Turns a time in seconds into how long ago it was: 刚刚, N分钟前, N小时前, N天前, or the date
	 * once it is a month old.
	 */
	public static String getStandardDate(long seconds) {
		// E.g. 150 seconds ago gives 150/60 = 2 分钟前, and 3 days ago gives 3天前; from 2592000
		// seconds on, the calendar date is shown instead.
		long ago = System.currentTimeMillis() / 1000 - seconds;
		if (ago < 60) {
			return "刚刚";
		} else if (ago < 3600) {
			return ago / 60 + "分钟前";
		} else if (ago < 86400) {
			return ago / 3600 + "小时前";
		} else if (ago < 30 * 86400) {
			return ago / 86400 + "天前";
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000L));
	}
}
