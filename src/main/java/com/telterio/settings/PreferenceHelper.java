/*
 * Wraps three SharedPreferences files: MY_LOCK_NAME for the chosen lock type,
 * "SplashScreen_sportGuru" for the relock delay, and "PROJECT_NAME" for the counter, theme, hide
 * state and feature flags. Every save uses commit, which writes synchronously before returning.
 * All access is static except getRelockTimer, so Settings keeps an instance for it.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

	/**
	 * Reads only the MY_LOCK_NAME file. When key equals MY_LOCK_NAME ignoring case, it returns
	 * the value stored under key, or PASSWORD if none, and ignores fallback. For any other key it
	 * returns fallback without reading.
	 */
	public static String getPrefString(Context context, String key,
			String fallback) {
		SharedPreferences res = context.getSharedPreferences(MY_LOCK_NAME, Context.MODE_PRIVATE);
		if (key.equalsIgnoreCase(MY_LOCK_NAME)) {
			return res.getString(key, PASSWORD);
		}

		return fallback;
	}

	// timer

	public int getRelockTimer(Context context) {
		// Delay in milliseconds; 0 when never saved.
		SharedPreferences res = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
		return res.getInt("RELOCK_TIMER", 0);

	}

	/**
	 * Stores the delay under RELOCK_TIMER in the same file that getRelockTimer reads.
	 */
	public static void saveRelockTimer(Activity context, int delayMillis) {
		SharedPreferences res = context.getApplicationContext().getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = res.edit();
		editor.putInt("RELOCK_TIMER", delayMillis);
		editor.commit();

	}

	// counter
	public static void saveCounter(Context context, int con) {
		SharedPreferences res = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = res.edit();
		editor.putInt("CT", con);
		editor.commit();
	}

	public static int getCounter(Context context) {
		SharedPreferences res = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// The counter defaults to 1000 when never saved.
		return res.getInt("CT", 1000);

	}

	// theme color
	public static void saveColorTheme(Context context, int colorIndex) {
		SharedPreferences res = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = res.edit();
		editor.putInt("COLORNOTHEAM", colorIndex);
		editor.commit();
	}

	public static int getColorTheme(Context context) {
		SharedPreferences res = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		return res.getInt("COLORNOTHEAM", 0);

	}

	// theme type
	public static void saveThemeType(Context context, String themeType) {
		SharedPreferences res = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = res.edit();
		editor.putString("THEAMTYPE", themeType);
		editor.commit();

	}

	public static String getThemeType(Context context) {
		SharedPreferences res = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// Defaults to "ONE" when no theme type was saved.
		return res.getString("THEAMTYPE", "ONE");

	}

	// MyPrefsFile
	public static final String MY_LOCK_NAME = "MyPrefsFile";
	public static final String PASSWORD = "PASSWORD";
	public static final String PATTERN = "PATTERN";
	public static final String GESTURE = "GESTURE";
	public static final String CAMERA = "CAMERA";

	/**
	 * Writes into the MY_LOCK_NAME file, so saving under MY_LOCK_NAME sets the value getPrefString
	 * returns.
	 */
	public static void saveString(Context context, String keyprefName,
			String value) {
		SharedPreferences res = context.getSharedPreferences(MY_LOCK_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = res.edit();
		editor.putString(keyprefName, value);
		editor.commit();

	}

	// boolean flags

	public static void saveBoolean(Context context, String key, boolean value) {
		// Writes to PROJECT_NAME, the same file getBoolean2 reads.
		SharedPreferences res = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = res.edit();
		editor.putBoolean(key, value);
		editor.commit();

	}

	/**
	 * Returns the flag with a per-key default: true for APP_LOCK_SERVICS, Lock_new_App and
	 * ASSIBILITY_POUP, false for the others listed; an unlisted key returns false without reading.
	 * Matching ignores case, but the read uses the caller's spelling, so "lock_new_app" reads a
	 * different entry than "Lock_new_App".
	 */
	public static boolean getBoolean2(Context context, String buttonname) {
		SharedPreferences res = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		boolean info = false;

		if (buttonname.equalsIgnoreCase("APP_LOCK_SERVICS")) {
			info = res.getBoolean(buttonname, true);
		} else if (buttonname.equalsIgnoreCase("Lock_new_App")) {
			info = res.getBoolean(buttonname, true);
		}

		else if (buttonname.equalsIgnoreCase("NOTIFACTION")) {
			info = res.getBoolean(buttonname, false);
		}

		else if (buttonname.equalsIgnoreCase("LOCKTYPE")) {
			info = res.getBoolean(buttonname, false);
		} else if (buttonname.equalsIgnoreCase("PREVENTINSTALLER")) {
			info = res.getBoolean(buttonname, false);
		} else if (buttonname.equalsIgnoreCase("SAVERMADE")) {
			info = res.getBoolean(buttonname, false);
		}

		else if (buttonname.equalsIgnoreCase("ASSIBILITY_POUP")) {
			info = res.getBoolean(buttonname, true);

		} else if (buttonname.equalsIgnoreCase(CAMERA)) {
			info = res.getBoolean(buttonname, false);
		} else if (buttonname.equalsIgnoreCase(FIRSTGES)) {
			info = res.getBoolean(buttonname, false);
		} else if (buttonname.equalsIgnoreCase(FIRSTPATTERN)) {
			info = res.getBoolean(buttonname, false);

		}

		return info;
	}

	public static final String FIRSTGES = "Firstges";
	public static final String FIRSTPATTERN = "Firstpattern";

	// Hide icon
	public static void saveHidden(Context context, boolean hide_status) {

		SharedPreferences res = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = res.edit();
		editor.putBoolean("HIDE", hide_status);
		editor.commit();
	}

	public static boolean isHidden(Context context) {
		SharedPreferences res = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// False, meaning shown, until something is saved.
		return res.getBoolean("HIDE", false);

	}

}
