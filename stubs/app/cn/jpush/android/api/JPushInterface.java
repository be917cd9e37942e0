/*
 * Plain stand-in for JPush (a push service that can't be had here): it keeps that push was
 * initialised and the alias it was given in the prefs "jpush", and delivers no messages.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

	public static void init(Context context) {
		context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("init", true).commit();
	}

	/**
	 * Tags are ignored here, unlike JPush, which registers both.
	 */
	public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
		context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).commit();
	}
}
