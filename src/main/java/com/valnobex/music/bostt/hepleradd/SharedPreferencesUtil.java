/*
 * Static helpers that read and write values by key in the default shared preferences, the same
 * store App.prefs uses. setTagValueLong writes with apply, so readers see the new value at once
 * while it is saved to disk in the background.
 */
package com.valnobex.music.bostt.hepleradd;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Flags and timestamps kept in the app's default shared preferences.
 */
public class SharedPreferencesUtil {

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean isTagEnable(Context context, String tag, boolean defaultValue) {
		return prefs(context).getBoolean(tag, defaultValue);
	}

	public static long getTagValueLong(Context context, String tag, long defaultValue) {
		return prefs(context).getLong(tag, defaultValue);
	}

	public static void setTagValueLong(Context context, String tag, long value) {
		prefs(context).edit().putLong(tag, value).apply();
	}
}
