/*
 * Decides when to show a lock screen for a package and which kind to show. checkLock reads the
 * relock timer and the activeTimeouts table, then calls launchLockScreen. launchLockScreen reads
 * the stored lock type and starts the pattern, PIN or gesture screen in a new task. The
 * constructor registers an AppPassedReceiver for the pass broadcast, guarded by a permission named
 * after this app's package. That receiver and PackageTimeoutTask add and remove activeTimeouts
 * entries on this manager's Handler.
 */
package com.callevex.lockscre;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.dalvanex.designdemo.DatabaseHelper;
import com.aldanix.activities.PasswordLockService;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.PreferenceHelper;
import com.telterio.settings.Settings;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

import java.util.Hashtable;

public class AppLockManager implements LockChecker {
	// Recently unlocked packages, mapped to the task that locks them again.
	Hashtable activeTimeouts = new Hashtable();
	/**
	 * Created on the constructing thread, so timeout tasks posted here run on that thread's
	 * looper.
	 */
	Handler handler;
	PreferenceHelper lockSettings;
	Context context;
	private String lockPatternActivityName;
	private String lockScreenActivityName;

	private ActivityManager activityManager;

	public AppLockManager(Context context) {
		this.context = context;
		lockSettings = new PreferenceHelper();
		handler = new Handler();
		activityManager = (ActivityManager) this.context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Without this registration, a correct PIN never starts a relock countdown and checkLock
		// locks on every call. Only senders holding the package-derived permission can reach the
		// receiver.
		context.registerReceiver(new AppPassedReceiver(this), new IntentFilter(
				PinKeypad.ACTION_APPLICATION_PASSED), context.getPackageName()
				+ ".permission.APPLICATION_PASSED", null);
		lockPatternActivityName = ".LockPatternActivity";
		lockScreenActivityName = ".LockScreenActivity";

	}

	/**
	 * Compares the stored preference string for MyPrefsFile with PATTERN, then PASSWORD, then
	 * GESTURE, and only the first match starts a screen. If none matches, nothing is launched. In
	 * every branch the PAKAGENAME extra comes from DatabaseHelper.lastPackage, not from the
	 * parameters.
	 */
	private void launchLockScreen(String packageName, String activityName) {

		if ("PATTERN".equals(PreferenceHelper.getPrefString(context, "MyPrefsFile", "PATTERN"))) {
			Settings.refreshOnResume = false;
			LoginScreen.lockShown = false;

			Intent lockScreenIntent = new Intent(context,
					SampleConfirmPatternActivity.class);
			// NEW_TASK is required because the context here need not be an Activity, and
			// CLEAR_TASK drops any older screen left in that task.
			lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			lockScreenIntent.putExtra("PAKAGENAME",
					DatabaseHelper.lastPackage);
			context.startActivity(lockScreenIntent);
	
			
		} else if ("PASSWORD".equals(PreferenceHelper.getPrefString(context, "MyPrefsFile",
				"PASSWORD")))

		{

			LoginScreen.lockShown = false;
			Intent lockScreenIntent = new Intent(context, Changepincode.class);
			lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			lockScreenIntent.putExtra("PAKAGENAME",
					DatabaseHelper.lastPackage);
			context.startActivity(lockScreenIntent);			

		} else if ("GESTURE".equals(PreferenceHelper.getPrefString(context, "MyPrefsFile",
				"GESTURE"))) {		
		

			LoginScreen.lockShown = false;
			Intent lockScreenIntent = new Intent(context,
					PasswordLockService.class);
			lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			lockScreenIntent.putExtra("PAKAGENAME",
					DatabaseHelper.lastPackage);
			context.startActivity(lockScreenIntent);			
		

		}

	}

	/**
	 * A timer of zero or less locks on every call. Otherwise a package is skipped while it still
	 * has an entry in activeTimeouts. Example: with a 5000 ms timer and the PIN passed 2 s ago,
	 * the entry is still present, so no screen opens. After 5 s the entry is gone and the next
	 * call locks again.
	 */
	@Override
	public void checkLock(String packageName, String activityName) {
		if (lockSettings.getRelockTimer(context) <= 0) {
			launchLockScreen(packageName, activityName);

		} else {
			// Timing enabled.
			if (!activeTimeouts.containsKey(packageName)) {
				
				launchLockScreen(packageName, activityName);
			}
			
		}
	}
}
