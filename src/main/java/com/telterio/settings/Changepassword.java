/*
 * Shows the change-password form. It binds three text fields and a save button and sizes the app
 * icon from the screen width. Saving is left to ChangePasswordClickListener, which is given this
 * activity and can read its fields. The static instance lets LoginScreen finish this screen when
 * it hands off to the lock.
 */
package com.telterio.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.telterio.loginscreen.SessionStore;

import supers.applock2.patternlock.applock.R;

public class Changepassword extends android.support.v7.app.AppCompatActivity {

    /**
     * Set in onCreate so that LoginScreen.closeOpenScreens can finish this screen; it always holds
     * the most recently created instance.
     */
    public static Changepassword instance = null;
    EditText passwordField, confirmPasswordField, newPasswordField;
    SessionStore sessionStore;
    AppCompatButton saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        // On releases after KitKat, the translucent status flag is cleared and the status bar is
        // drawn in the app's status colour.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        instance = this;
        sessionStore = new SessionStore(this);
        passwordField = (EditText) findViewById(R.id.enterpass);
        confirmPasswordField = (EditText) findViewById(R.id.reenterpass);
        // The third field is bound to the enteremailid view id from the change_password layout.
        newPasswordField = (EditText) findViewById(R.id.enteremailid);

        ImageView appicon = (ImageView) findViewById(R.id.imageView23);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        // Same sizing as the login screen, with integer division first: a 1080 px wide display
        // gives 10 * 17 = 170 px for each side of the icon.
        int width = displaymetrics.widthPixels / 100 * 17;
        appicon.getLayoutParams().height = width;
        appicon.getLayoutParams().width = width;
        saveButton = (AppCompatButton) findViewById(R.id.savebutton);
        saveButton.setOnClickListener(new ChangePasswordClickListener(this));
    }

    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }
}
