/*
 * Shows the email saved at setup in an "Account Center" screen with an up arrow in its toolbar.
 * Taps on the submit view go to GmailInfoClickListener, which is given this activity.
 */
package com.telterio.settings;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telterio.loginscreen.SessionStore;

import supers.applock2.patternlock.applock.R;

public class GmailId_Info extends android.support.v7.app.AppCompatActivity   {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gmail_id_info);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle("Account Center");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // setSupportActionBar has to run first, or there is no toolbar-backed action bar to
        // configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

        TextView submitereview = (TextView) findViewById(R.id.submitereview);

        TextView mailid = (TextView) findViewById(R.id.cgmail_ID);

        // Reads through the static SessionStore getter, so it shows an empty string if setup never
        // saved an email.
        mailid.setText(SessionStore.getEmailId(this));

        submitereview.setOnClickListener(new GmailInfoClickListener(this));

    }



    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }

        return true;
    }

}
