/*
 * Delayed task that ends a package's relock grace period by removing its entry from the manager's
 * activeTimeouts table.
 */
package com.callevex.lockscre;

import android.util.Log;

class PackageTimeoutTask implements Runnable {
    
	final AppLockManager manager;
	private String packageName;

	public PackageTimeoutTask(AppLockManager manager, String packageName) {
	
		this.manager = manager;
		this.packageName = packageName;
	}

	@Override
	public void run() {
		Log.d("Detector", "Lock timeout Expires: " + this.packageName);
		manager.activeTimeouts.size();
		// Once the entry is gone, AppLockManager.checkLock shows the lock screen again for this
		// package.
		manager.activeTimeouts.remove(packageName);
	} 
}
