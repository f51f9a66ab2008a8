/*
 * Posted by removeApp a second after a removal to rebind every row of the adapter.
 */
package com.telterio.lockedapps;

class NotifyDataTask implements Runnable{
	final LockedAppsAdapter adapter;
	NotifyDataTask(LockedAppsAdapter lockedapp) {
		adapter=lockedapp;
	}
	@Override
	public void run() {
	
		adapter.notifyDataSetChanged();
		
	}

}
