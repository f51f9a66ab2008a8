/*
 * Shows the hide-icon setting: a switch whose starting state comes from PreferenceHelper.isHidden,
 * plus a confirm button, with banner and interstitial ads loaded through AdManager. Switch changes
 * go to LauncherHideCheckListener and button taps to DialCodeClickListener, both given this
 * activity. The public static launcherHidden flag is read by Outgoingreciver as a second condition
 * for opening the app from the dialer.
 */
package com.telterio.settings;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dalvanex.designdemo.AdManager;
import com.dalvanex.designdemo.MainActivity;

import supers.applock2.patternlock.applock.R;

public class LauncherHide extends android.support.v7.app.AppCompatActivity {

    /**
     * Set in onCreate so that LoginScreen.closeOpenScreens can finish this screen.
     */
    public static LauncherHide instance = null;
    /**
     * Outgoingreciver also accepts the dial code when this is true, even if isHidden reports
     * false; nothing shown here sets it.
     */
    public static boolean launcherHidden = false;
    public Button yesButton;
    int screenHeight;
    int screenWidth;
    SwitchCompat onOffButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcherhide);
        instance = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle("Icon Hide");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        View adView = findViewById(R.id.adlay);
        AdManager.loadBanner(getApplicationContext(), adView);
        AdManager.loadInterstitial(getApplicationContext());
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();  // deprecated
        screenHeight = display.getHeight();  // deprecated
        onOffButton = (SwitchCompat) findViewById(R.id.onoffbutto);

        // When MainActivity's recorded screen height is 900 px or less, the switch is shrunk to 45
        // by 25 so it fits.
        if (MainActivity.screenHeight <= 900) {

            onOffButton.setSwitchMinWidth(45);
            onOffButton.setWidth(45);
            onOffButton.setHeight(25);
        }
        // The checked state is set before the listener is attached, so restoring it here does not
        // fire LauncherHideCheckListener.
        if (PreferenceHelper.isHidden(getApplicationContext())) {
            onOffButton.setChecked(true);
        } else {
            onOffButton.setChecked(false);
        }
        onOffButton.setOnCheckedChangeListener(new LauncherHideCheckListener(this));
        yesButton = (Button) findViewById(R.id.btn_yes);

        yesButton.setOnClickListener(new DialCodeClickListener(this));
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
