/*
 * Draw-and-confirm screen for the pattern lock. The confirmed pattern is stored as its SHA-1
 * string in MyPrefsFile, which SampleConfirmPatternActivity checks against, and the pattern
 * becomes the lock type.
 */
package com.sm.mallowpattnerlock;

import com.telterio.settings.PreferenceHelper;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;
import me.zhanghai.android.patternlock.SetPatternActivity;

public class SampleSetPatternActivity extends SetPatternActivity {

	static final String KEY_PATTERN_SHA1 = "PATTERN_SHA1";

	@Override
	protected void onSetPattern(List<PatternView.Cell> pattern) {
		String patternSha1 = PatternUtils.patternToSha1String(pattern);
		PreferenceHelper.saveString(getApplicationContext(), KEY_PATTERN_SHA1, patternSha1);
		PreferenceHelper.saveBoolean(getApplicationContext(), "Firstpattern", true);
		PreferenceHelper.saveString(getApplicationContext(), "MyPrefsFile", "PATTERN");
	}
}
