/*
 * Handles the submit button of the change-password screen. passwordField holds the current
 * password, confirmPasswordField the confirmation and newPasswordField the new password. The
 * save happens only when the current password matches the stored one and the other two match
 * each other.
 */
package com.telterio.settings;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.SessionStore;

class ChangePasswordClickListener implements
		View.OnClickListener {

	final Changepassword changePasswordScreen;

	ChangePasswordClickListener(Changepassword param) {
		this.changePasswordScreen = param;
	}

	@Override
	public void onClick(View v) {
		String oldpw = changePasswordScreen.passwordField.getText().toString();
		String confpw = changePasswordScreen.confirmPasswordField.getText()
				.toString();
		String newpw = changePasswordScreen.newPasswordField.getText().toString();
		// All comparisons ignore case. With "Secret1" stored, typing "secret1" as the old password
		// passes, and a confirmation of "abc" matches a new "ABC", saving "abc" as typed in the
		// confirm field.
		if (oldpw.equalsIgnoreCase("") || confpw.equalsIgnoreCase("")
				|| newpw.equalsIgnoreCase("")) {
			Toast.makeText(changePasswordScreen.getApplicationContext(), "Enter password",
					Toast.LENGTH_SHORT).show();
		} else if (!oldpw.equalsIgnoreCase(SessionStore
				.getPassword(changePasswordScreen.getApplicationContext()))) {
			Toast.makeText(changePasswordScreen.getApplicationContext(), "Old Password not match",
					Toast.LENGTH_SHORT).show();

		} else if (confpw.equalsIgnoreCase(newpw)) {
			Toast.makeText(changePasswordScreen.getApplicationContext(),
					"Password Changed successfully", Toast.LENGTH_SHORT).show();

			changePasswordScreen.sessionStore.setPassword(confpw);

			changePasswordScreen.startActivity(new Intent(changePasswordScreen, MainActivity.class));
			changePasswordScreen.finish();

		} else {
			Toast.makeText(changePasswordScreen.getApplicationContext(), "Password not match",
					Toast.LENGTH_SHORT).show();

		}
	}

}
