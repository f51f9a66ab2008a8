/*
 * Broadcast handler that takes the package most recently reported by DetectorService and asks the
 * lock database whether it is locked. A locked package is passed to AppLockManager's checkLock.
 * Otherwise the handler runs the pattern lock cleanup call and removes any overlay PIN screen.
 */
package com.callevex.lockscre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvanex.designdemo.DatabaseHelper;

public class AppLaunchReceiver extends BroadcastReceiver {

	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {

		String currentApp = "";

		currentApp = DetectorService.runningPackage;

		DatabaseHelper databaseHandler = new DatabaseHelper(context);

		if (databaseHandler.isAppLocked(currentApp)) {
			locker = new AppLockManager(context.getApplicationContext());
			locker.checkLock(currentApp, "");
		}

		else {

			me.zhanghai.android.patternlock.PatternLockScreen.close();

			Changepincode.closeLockScreen();
		}

	}

	LockChecker locker;
}
