package me.zhanghai.android.patternlock;

import android.app.Activity;

/*
 * Holds the pattern lock screen that is shown now (set by SampleConfirmPatternActivity), so that
 * n can close it from the receiver and the accessibility service, as Changepincode.closeLockScreen
 * does for the PIN overlay.
 */
public class a_2 {

	public static Activity m;

	public static void n() {
		if (m != null) {
			m.finish();
			m = null;
		}
	}
}
