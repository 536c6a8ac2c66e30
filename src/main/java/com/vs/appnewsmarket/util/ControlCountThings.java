package com.vs.appnewsmarket.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * ControlCountThings - counts calls and tells whether the n-th call
 * (and an optional time gap since the last hit) has been reached.
 *
 */
final class ControlCountThings {
	private static final String COUNTER = "Counter";
	private static final String TIME_LAST_COUNT = "timelastcount";
	private static final String VS_COUNTER = "VsCounter";

	private ControlCountThings() {
		//no constructor
	}

	//Use when needs counting by something
	public static boolean isNthTimeAndMin(Context context, String userData, int count, int minutesGap) {
		final SharedPreferences prefs = getPrefs(context, userData);
		final SharedPreferences.Editor editor = prefs.edit();
		long countNo = getCountNo(prefs);
		long countTime = getCountTime(prefs);
		setCountNo(editor, countNo);

		// Count includes this call, so count 3 is true on the third call; with no saved time or a
		// gap of zero or less, only the count matters.
		boolean result = (countNo >= count) && ( (minutesGap <= 0) || (0L == countTime) || (System.currentTimeMillis() >= (countTime + minutesGap * 60 * 1000L)) );
		// A true result resets the counter and stores now as the start of the next gap.
		saveTime(editor, result);
		editor.apply();

		return result;
	}
	//use when needs a delay in seconds
	public static boolean isNthTimeAndSec(Context context, String userData, int count, int secondsGap) {
		final SharedPreferences prefs = getPrefs(context, userData);
		final SharedPreferences.Editor editor = prefs.edit();
		long countNo = getCountNo(prefs);
		long countTime = getCountTime(prefs);
		setCountNo(editor, countNo); //uses for control of min and count

		boolean result = (countNo >= count) && ( (secondsGap <= 0) || (0L == countTime) || (System.currentTimeMillis() >= (countTime + secondsGap * 1000L)) );
		saveTime(editor, result);
		editor.apply();

		return result;
	}

	//private low-level methods
	private static void setCountNo(SharedPreferences.Editor editor, long count) {
		editor.putLong(COUNTER, count);
	}
	private static long getCountTime(SharedPreferences prefs) {
		return prefs.getLong(TIME_LAST_COUNT, 0);
	}
	private static long getCountNo(SharedPreferences prefs) {
		// Stored count plus one, so the value already includes the current call.
		return prefs.getLong(COUNTER, 0) + 1;
	}
	private static SharedPreferences getPrefs(Context context, String userData) {
		// Each userData gets its own preferences file, so counters are kept apart.
		return context.getSharedPreferences(VS_COUNTER + userData, Context.MODE_PRIVATE);
	}
	private static void saveTime(SharedPreferences.Editor editor, boolean result) {
		if(result) {
			editor.putLong(TIME_LAST_COUNT, System.currentTimeMillis());
			editor.putLong(COUNTER, 0);
		}
	}
}
