package me.zhanghai.android.patternlock;

import android.app.Activity;

/*
 * Holds the pattern lock screen that is shown now (set by SampleConfirmPatternActivity), so that
 * close can finish it from the receiver and the accessibility service, as
 * Changepincode.closeLockScreen does for the PIN overlay.
 */
public class PatternLockScreen {

	public static Activity current;

	public static void close() {
		if (current != null) {
			current.finish();
			current = null;
		}
	}
}
