/*
 * Accessibility service that watches window state changes to learn which package is in front, and
 * stores it in the static runningPackage that AppLaunchReceiver reads. For a locked package it
 * calls the lock checker once per switch. For an unlocked one it removes the overlay PIN screen
 * and resets the tracking fields. Returning to the launcher finishes every open screen of this
 * app. onServiceConnected creates the checker that the event handler uses.
 */
package com.callevex.lockscre;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.dalvanex.designdemo.DatabaseHelper;
import com.dalvanex.designdemo.MainActivity;
import com.aldanix.activities.PasswordLockService;
import com.aldanix.activities.savelockpattern;
import com.telterio.lockedapps.LockedApplication;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Change_Emial_id;
import com.telterio.settings.Changepassword;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.PreferenceHelper;
import com.telterio.settings.Settings;
import com.telterio.settings.Uninstallfragement;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.UnlockedApplication;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

public class DetectorService extends AccessibilityService {
	static boolean serviceReady;
	/**
	 * Package of the last event handled. A locked app that matches it is not checked again, so
	 * repeated window changes inside one app prompt only once.
	 */
	public static String lastPackage;
	public static boolean connected = false;
	/**
	 * While true, locked apps are not checked; cleared whenever an unlocked package comes to the
	 * front.
	 */
	public static boolean suppressed = false;
	/**
	 * Overwritten on every window state change, before this app's own windows are filtered out.
	 */
	public static String runningPackage = "";

	/**
	 * Acts only when the package equals the launcher package from LoginScreen. Each screen's
	 * static instance that exists is finished, so going home leaves none of them open; no instance
	 * field is cleared here.
	 */
	private void closeLockedScreens(String packageName) {
		if (packageName.equalsIgnoreCase(LoginScreen.getLauncherPackage(getApplicationContext()))) {
			if (MainActivity.instance != null) {
				MainActivity.instance.finish();
			}
			if (Settings.instance != null) {
				Settings.instance.finish();
			}

			if (LockedApplication.instance != null) {
				LockedApplication.instance.finish();
			}

			if (UnlockedApplication.instance != null) {
				UnlockedApplication.instance.finish();
			}

			if (Theamemain.instance != null) {
				Theamemain.instance.finish();
			}

			if (LauncherHide.instance != null) {
				LauncherHide.instance.finish();
			}

			if (Uninstallfragement.instance != null) {
				Uninstallfragement.instance.finish();
			}
			if (Changepassword.instance != null) {
				Changepassword.instance.finish();
			}
			if (Change_Emial_id.instance != null) {
				Change_Emial_id.instance.finish();
			}
			
			if (me.zhanghai.android.patternlock.PatternLockScreen.current != null) {
				me.zhanghai.android.patternlock.PatternLockScreen.current.finish();
			}
			if (SampleConfirmPatternActivity.instance != null) {
				SampleConfirmPatternActivity.instance.finish();
			}
			
			if (LoginScreen.instance != null) {
				LoginScreen.instance.finish();
			}
			
			if (Changepincode.instance != null) {
				System.out.println("finifi1111111111");
				Changepincode.instance.finish();
			}
			if (PasswordLockService.instance != null) {
				PasswordLockService.instance.finish();
			}
			
			if (savelockpattern.instance != null) {
				savelockpattern.instance.finish();
			}

		}

	}

	LockChecker appLauncher;

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		connected = true;
		// Only window state changes that name a package are handled, matching the event mask set
		// in onServiceConnected.
		if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && event.getPackageName() != null) {
			runningPackage = event.getPackageName().toString();

			System.out.print("runningApp" + runningPackage);

			// Windows of this app itself are skipped, so its own lock screens never trigger a
			// check.
			if (!runningPackage.equalsIgnoreCase(getPackageName())) {

				closeLockedScreens(runningPackage);
				DatabaseHelper db = new DatabaseHelper(getApplicationContext());

				if (db.isAppLocked(runningPackage)) {
					if (!suppressed) {
						// For example: opening locked app A checks it and records A, and another
						// window of A is then ignored. Switching to unlocked B removes the overlay
						// and records B, so returning to A checks it again.
						if (!runningPackage.equalsIgnoreCase(lastPackage)) {

							appLauncher.checkLock(
									event.getPackageName().toString(),
									event.getClassName().toString());

							lastPackage = event.getPackageName().toString();
							System.out.println("under111");
						}

					}
				}

				// An unlocked package tears down any overlay and clears suppressed, so the next
				// locked app is checked.
				if (!db.isAppLocked(runningPackage)) {

					if (event.getPackageName().toString()
							.equalsIgnoreCase(getApplicationContext().getPackageName())) {
						System.out.println("under222");
						lastPackage = event.getPackageName().toString();
						suppressed = false;
					} else {
						System.out.println("under222");
						Changepincode.closeLockScreen();
						me.zhanghai.android.patternlock.PatternLockScreen.close();
						lastPackage = event.getPackageName().toString();
						suppressed = false;
					}

				}

			}

		}
	}

	/**
	 * Makes the same PatternLockScreen.close call used when an unlocked app comes to the front.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		me.zhanghai.android.patternlock.PatternLockScreen.close();
	}

	@Override
	public void onInterrupt() {

	}

	/**
	 * Marks the service as connected, stores SAVERMADE as true and creates the AppLockManager used
	 * for lock checks. It then limits events to window state changes, delivered at most every 10
	 * milliseconds, with haptic feedback type.
	 */
	@Override
	protected void onServiceConnected() {
		super.onServiceConnected();
		connected = true;

		PreferenceHelper.saveBoolean(getApplicationContext(), "SAVERMADE", true);

		AccessibilityServiceInfo info = new AccessibilityServiceInfo();

		System.out.println("--------" + info);

		info.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;

		appLauncher = new AppLockManager(getApplicationContext());

		info.notificationTimeout = 10;
		info.feedbackType = AccessibilityServiceInfo.FEEDBACK_HAPTIC;
		setServiceInfo(info);

		serviceReady = false;
	}

	/**
	 * Mirrors onServiceConnected by clearing connected and storing SAVERMADE as false.
	 */
	@Override
	public boolean onUnbind(Intent intent) {
		connected = false;
		PreferenceHelper.saveBoolean(getApplicationContext(), "SAVERMADE", false);
		return super.onUnbind(intent);
	}

}
