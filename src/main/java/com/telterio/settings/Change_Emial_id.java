/*
 * Screen for changing the account email. onCreate inflates the layout, colors the status bar on
 * releases after KitKat, and publishes the activity through the static instance and context
 * fields. It then creates a SessionStore and wires the save button to a ChangeEmailClickListener
 * built with this activity, through which the two email fields can be reached. isValidEmail is a
 * whole-string regex test.
 */
package com.telterio.settings;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.telterio.loginscreen.SessionStore;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import supers.applock2.patternlock.applock.R;

public class Change_Emial_id extends android.support.v7.app.AppCompatActivity {

    public static Change_Emial_id instance = null;
    public static Activity context;
    EditText oldEmailField, newEmailField;
    SessionStore sessionStore;
    AppCompatButton saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_email_id);
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        // These static fields let other classes reach this screen; they are set only after
        // setContentView and the status bar step.
        instance = this;
        context = this;
        sessionStore = new SessionStore(this);
        oldEmailField = (EditText) findViewById(R.id.oldemailid);
        newEmailField = (EditText) findViewById(R.id.newemailid);
        saveButton = (AppCompatButton) findViewById(R.id.savebutton);
        saveButton.setOnClickListener(new ChangeEmailClickListener(this));
    }

    /**
     * Same pattern as LoginScreen.isValidEmail, whose protected method this package cannot reach.
     */
    protected boolean isValidEmail(String email) {
        String EMAIL_STRING = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(EMAIL_STRING);
        Matcher matcher = pattern.matcher(email);

        // matches() requires the whole input to fit the pattern, not just part of it.
        return matcher.matches();
    }
}
