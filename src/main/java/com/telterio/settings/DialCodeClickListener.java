/*
 * Marks LauncherHide.launcherHidden, then opens the dialer prefilled with "#*" followed by the
 * stored password. ACTION_DIAL only fills in the number and places no call; a stored 1234 gives
 * tel:#*1234.
 */
package com.telterio.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telterio.loginscreen.SessionStore;

class DialCodeClickListener implements View.OnClickListener {

	final LauncherHide launcherHideScreen;

	DialCodeClickListener(LauncherHide param) {
		this.launcherHideScreen = param;
	}

	@Override
	public void onClick(View v) {
		LauncherHide.launcherHidden = true;

		String pw = SessionStore.getPassword(launcherHideScreen.getApplicationContext());
		String s = "#*" + pw;
		Intent i = new Intent(Intent.ACTION_DIAL);
		i.setData(Uri.parse("tel:" + s));
		launcherHideScreen.startActivity(i);

	}

}
