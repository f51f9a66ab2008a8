/*
 * Pattern lock screen. It closes the PIN overlay when it opens and checks the drawn pattern
 * against the SHA-1 string stored by SampleSetPatternActivity. A correct pattern unlocks as the
 * PIN screen does: the pass broadcast, DetectorService.suppressed, the main screen when the lock
 * is for this app itself, then finish. Cancel and Back go home; the forgot button is shown only
 * when LoginScreen.lockShown and switches to the PIN lock.
 */
package com.sm.mallowpattnerlock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.callevex.lockscre.Changepincode;
import com.callevex.lockscre.DetectorService;
import com.callevex.lockscre.PinKeypad;
import com.dalvanex.designdemo.DatabaseHelper;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.PreferenceHelper;

import java.util.List;

import me.zhanghai.android.patternlock.ConfirmPatternActivity;
import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;
import me.zhanghai.android.patternlock.PatternLockScreen;

public class SampleConfirmPatternActivity extends ConfirmPatternActivity {

	public static SampleConfirmPatternActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		PatternLockScreen.current = this;
		Changepincode.closeLockScreen();

		mRightButton.setVisibility(View.INVISIBLE);
		if (LoginScreen.lockShown)
			mRightButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
		String patternSha1 = getSharedPreferences(PreferenceHelper.MY_LOCK_NAME, MODE_PRIVATE)
				.getString(SampleSetPatternActivity.KEY_PATTERN_SHA1, null);
		return PatternUtils.patternToSha1String(pattern).equals(patternSha1);
	}

	@Override
	protected void onConfirmed() {
		sendBroadcast(new Intent().setAction(PinKeypad.ACTION_APPLICATION_PASSED)
				.putExtra(PinKeypad.EXTRA_PACKAGE_NAME, DatabaseHelper.lastPackage));
		DetectorService.suppressed = true;
		if (getIntent().getExtras().getString("PAKAGENAME").equalsIgnoreCase(getPackageName())) {
			Intent mainIntent = new Intent(this, MainActivity.class);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainIntent);
		}
		finish();
	}

	@Override
	protected void onCancel() {
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
		finish();
	}

	@Override
	public void onBackPressed() {
		onCancel();
	}

	@Override
	protected void onForgotPassword() {
		if (!LoginScreen.lockShown)
			return;
		PreferenceHelper.saveString(getApplicationContext(), "MyPrefsFile", "PASSWORD");
		Intent i = new Intent(getApplicationContext(), Changepincode.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		i.putExtra("PAKAGENAME", getIntent().getExtras().getString("PAKAGENAME"));
		startActivity(i);
		finish();
	}
}
