/*
 * Handles the submit button of the change-email screen. It checks the typed old address against
 * the stored one and validates the new address. It then stores the new address through the
 * screen's session store, opens MainActivity and closes the screen.
 */
package com.telterio.settings;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.SessionStore;

class ChangeEmailClickListener implements
		View.OnClickListener {

	final Change_Emial_id changeEmailScreen;

	ChangeEmailClickListener(Change_Emial_id param) {
		this.changeEmailScreen = param;
	}

	@Override
	public void onClick(View v) {

		String oldemailid = changeEmailScreen.oldEmailField.getText().toString();

		String newemailid = changeEmailScreen.newEmailField.getText().toString();

		// The empty-input toast appears only when both fields are blank. A single blank field
		// falls through to the comparisons, where a blank old field fails the case-insensitive
		// match against a stored address.
		if (oldemailid.equalsIgnoreCase("")
				&& newemailid.equalsIgnoreCase("")) {
			Toast.makeText(changeEmailScreen.getApplicationContext(),
					"Enter Gmial Id", Toast.LENGTH_SHORT).show();

		} else if (!oldemailid.equalsIgnoreCase(SessionStore
				.getEmailId(Change_Emial_id.context))) {
			Toast.makeText(changeEmailScreen.getApplicationContext(),
					"Old gmail id not match", Toast.LENGTH_SHORT).show();

		} else
			if (changeEmailScreen.isValidEmail(newemailid)) {

			Toast.makeText(changeEmailScreen.getApplicationContext(),
					"Gmail ID Changed successfully", Toast.LENGTH_SHORT).show();

			// Saved only after the new address passes isValidEmail; a success toast is shown both
			// before and after the save.
			changeEmailScreen.sessionStore.setEmailId(newemailid);
			Toast.makeText(changeEmailScreen.getApplicationContext(),
					"Gmail id successfully  changed", Toast.LENGTH_SHORT)
					.show();

			changeEmailScreen.startActivity(new Intent(changeEmailScreen,
					MainActivity.class));
			changeEmailScreen.finish();

		} else {
			Toast.makeText(changeEmailScreen.getApplicationContext(),
					"Enter valid Gmial Id", Toast.LENGTH_SHORT).show();
		}
	}

}
