/*
 * Turns the close-system-dialogs broadcast into home callbacks, with the "reason" extra choosing
 * the home or recent-apps method. A missing reason, a missing listener or any other reason does
 * nothing.
 */
package com.callevex.lockscre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeKeyReceiver extends BroadcastReceiver {
	final HomeWatcher watcher;

	HomeKeyReceiver(HomeWatcher homewatcher)
    {
        watcher = homewatcher;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			String reason = intent.getStringExtra("reason");
			if (reason != null && watcher.listener != null) {
				// Home key.
				if (reason.equals("homekey")) {
					watcher.listener.onHomePressed();
				// Recent apps (long press of Home).
				} else if (reason.equals("recentapps")) {
					watcher.listener.onHomeLongPressed();
				}
			}
		}
	}
}
