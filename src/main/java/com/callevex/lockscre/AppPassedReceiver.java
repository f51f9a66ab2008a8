/*
 * Broadcast receiver that starts or extends the relock grace period after a lock screen is passed.
 * It reads the package from DatabaseHelper.lastPackage and uses the manager's timer, Handler and
 * activeTimeouts table.
 */
package com.callevex.lockscre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dalvanex.designdemo.DatabaseHelper;

class  AppPassedReceiver  extends BroadcastReceiver {
    
	final AppLockManager manager;
	AppPassedReceiver(AppLockManager applockmanager)
    {
        manager = applockmanager;
    }
	
	@Override
	public void onReceive(Context ctx, Intent intent) {
		String  packageName = DatabaseHelper.lastPackage;
		System.out.println("passsetpackagename+="+packageName);
			// When the timer is zero or less, nothing is recorded and AppLockManager.checkLock
			// locks again on its next call.
			if (manager.lockSettings.getRelockTimer(manager.context) > 0) {

				if (manager.activeTimeouts.containsKey(packageName)) {				
					Log.d("Detector", "Extending timeout for: " + packageName);
					// The pending task is removed before it is reposted so the countdown restarts
					// instead of running twice. Example: with a 30000 ms timer, a pass at 0 s
					// schedules removal at 30 s. Another pass at 20 s moves the removal to 50 s.
					manager.handler
							.removeCallbacks((Runnable) manager.activeTimeouts.get(packageName));
					manager.handler.postDelayed((Runnable) manager.activeTimeouts.get(packageName),
							manager.lockSettings.getRelockTimer(manager.context));
					Toast.makeText(manager.context, packageName, Toast.LENGTH_SHORT).show();
				} else {
					
					// The task is stored before posting, so checkLock sees the package as unlocked
					// right away.
					Runnable runUnlock = new PackageTimeoutTask(manager, packageName);
					manager.activeTimeouts.put(packageName, runUnlock);

					manager.handler.postDelayed(runUnlock,
							manager.lockSettings.getRelockTimer(manager.context));
				}
			}

			}
		
	}
