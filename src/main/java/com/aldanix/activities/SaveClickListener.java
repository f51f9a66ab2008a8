/*
 * Forwards a click on the floating save button to savelockpattern.saveShortcut, which stores the
 * drawn gesture.
 */
package com.aldanix.activities;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final savelockpattern activity;

	SaveClickListener(savelockpattern activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.saveShortcut();
	}
}
