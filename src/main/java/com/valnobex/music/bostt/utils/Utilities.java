/*
 * Formats a duration as a clock string, dropping partial seconds: for example, 3,725,000 ms gives
 * 1:02:05 and 65,000 ms gives 1:05.
 */
package com.valnobex.music.bostt.utils;

import java.util.Locale;

public class Utilities {

	/**
	 * "m:ss", or "h:mm:ss" from one hour on.
	 */
	public static String milliSecondsToTimer(long milliseconds) {
		long hours = milliseconds / 3600000;
		long minutes = milliseconds % 3600000 / 60000;
		long seconds = milliseconds % 60000 / 1000;
		if (hours > 0) {
			return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
		}
		return String.format(Locale.US, "%d:%02d", minutes, seconds);
	}
}
