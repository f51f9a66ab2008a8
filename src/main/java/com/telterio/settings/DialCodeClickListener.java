/*
 * Marks LauncherHide.launcherHidden, then opens the dialer prefilled with "#*" followed by the
 * stored password. ACTION_DIAL only fills in the number and places no call; a stored 1234 gives
 * the number #*1234, encoded so that "#" does not start a URI fragment.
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

		String password = SessionStore.getPassword(launcherHideScreen.getApplicationContext());
		String dialCode = "#*" + password;
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + Uri.encode(dialCode)));
		launcherHideScreen.startActivity(intent);

	}

}
