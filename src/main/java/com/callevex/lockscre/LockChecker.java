/*
 * Single-method contract that takes a package and activity name and decides whether to show a lock
 * screen. AppLockManager implements it.
 */
package com.callevex.lockscre;

public  interface  LockChecker {

	public abstract void checkLock(String packageName,String activityName );
}
