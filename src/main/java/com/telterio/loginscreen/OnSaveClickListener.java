/*
 * Checks the setup form when save is tapped. On success it stores the email and password, marks
 * setup as done, opens MainActivity and closes the form.
 */
package com.telterio.loginscreen;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalvanex.designdemo.MainActivity;

class OnSaveClickListener implements View.OnClickListener {
    final LoginScreen screen;

    OnSaveClickListener(LoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        final String password = screen.passwordField.getText().toString();
        final String confirmedPassword = screen.confirmPasswordField.getText().toString();
        String emailId = screen.emailField.getText().toString();
        // Checks run in order and stop at the first failure. The password match ignores case, so
        // "Secret" and "secret" count as equal.
        if (password.equalsIgnoreCase("")) {
            Toast.makeText(screen.getApplicationContext(), "Enter password and gmail ID", Toast.LENGTH_SHORT).show();
        } else if (!password.equalsIgnoreCase(confirmedPassword)) {
            Toast.makeText(screen.getApplicationContext(), "Password not match", Toast.LENGTH_SHORT).show();
        } else if (screen.isValidEmail(emailId)) {
            // Only an email that passes LoginScreen.isValidEmail reaches this point.
            screen.sessionStore.setEmailId(emailId);
            screen.sessionStore.setPassword(password);
            // Once saved, later launches of LoginScreen skip the form and go straight to the lock
            // screen.
            screen.sessionStore.setFirstTime(true);
            Intent intent = new Intent(screen, MainActivity.class);
            screen.startActivity(intent);
            screen.finish();
        } else {
            Toast.makeText(screen.getApplicationContext(), "Please input valid id", Toast.LENGTH_SHORT).show();
        }
    }
}
