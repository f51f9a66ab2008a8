/*
 * Runs the first-run setup screen of the app lock. It first stores the package of the current home
 * launcher. Once setup has been saved, it closes any open app screens and hands off to the lock
 * screen chosen in preferences. Otherwise it shows a password, confirm-password and email form,
 * with the email prefilled from a device account, and OnSaveClickListener validates and stores the
 * entry through SessionStore. The static instance must be assigned before saveLauncherPackage
 * runs, because that method writes through it.
 */
package com.telterio.loginscreen;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalvanex.designdemo.MainActivity;
import com.aldanix.activities.PasswordLockService;
import com.telterio.lockedapps.LockedApplication;
import com.telterio.settings.Change_Emial_id;
import com.telterio.settings.Changepassword;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.PreferenceHelper;
import com.telterio.settings.Settings;
import com.telterio.settings.Uninstallfragement;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.UnlockedApplication;
import com.callevex.lockscre.Changepincode;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import supers.applock2.patternlock.applock.R;

public class LoginScreen extends AppCompatActivity {
    /**
     * Set in onCreate; saveLauncherPackage opens preferences through this field, so it must be
     * assigned before that call.
     */
    public static LoginScreen instance;
    public static String[] themeColors = new String[]{"#2E2E2E", "#67CBB7", "#2196F3", "#60C95B", "#610B21", "#F78181", "#8000FF", "#5F4C0B"};
    /**
     * Raised whenever a lock screen is started from here or from Outgoingreciver; nothing shown
     * here clears it again.
     */
    public static boolean lockShown = false;
    public static int[] backgroundImages = new int[]{R.drawable.ct1, R.drawable.ct2, R.drawable.ct3, R.drawable.ct4, R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5, R.drawable.img6, R.drawable.img7, R.drawable.img8};
    SessionStore sessionStore;
    AppCompatButton saveButton;
    EditText emailField, passwordField, confirmPasswordField;

    /**
     * Returns the launcher package stored by saveLauncherPackage, or an empty string if nothing
     * has been saved under LAUNCHERPKG yet.
     */
    public static String getLauncherPackage(Context context) {
        return context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).getString("LAUNCHERPKG", "");
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginscreen);
        // Has to come before saveLauncherPackage below, which reads this static field instead of
        // using this.
        instance = this;
        // The catch-all covers getActionBar() returning null under an AppCompat theme; on failure
        // the window is simply left as it is.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActionBar().hide();
            }
        } catch (Exception e) {
        }
        System.out.println("~~~~~~~~~~~~~~~~~>>>>>>>>>>>+++++" + PreferenceHelper.getPrefString(getApplicationContext(), "MyPrefsFile", "0"));
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        // Asks the package manager which activity answers the HOME intent with default matching,
        // and saves that activity's package name.
        saveLauncherPackage(getPackageManager().resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName);
        sessionStore = new SessionStore(this);
        // The flag only becomes true after OnSaveClickListener has saved an email and password, so
        // a returning user skips the form and goes to the lock screen.
        if (sessionStore.isFirstTime()) {
            closeOpenScreens();
            launchLockScreen();
            finish();
        }
        ImageView imageView = (ImageView) findViewById(R.id.appiconsetlogon);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        // Integer division runs before the multiply, so the square icon side is 17 times the
        // hundreds of the width. For example, 1080 px gives 1080/100 = 10, then 10 * 17 = 170 px.
        int width = displaymetrics.widthPixels / 100 * 17;
        imageView.getLayoutParams().height = width;
        imageView.getLayoutParams().width = width;
        passwordField = (EditText) findViewById(R.id.enterpass);
        confirmPasswordField = (EditText) findViewById(R.id.reenterpass);
        emailField = (EditText) findViewById(R.id.enteremailid);
        // Prefills with the last device account name that looks like an email, or leaves the field
        // empty.
        emailField.setText(getDeviceEmail());
        saveButton = (AppCompatButton) findViewById(R.id.savebutton);
        saveButton.setOnClickListener(new OnSaveClickListener(this));
    }

    /**
     * Makes three PreferenceHelper lookups in order (pattern, then PIN code, then gesture) and
     * starts the first activity whose returned string equals its default name. If none match, this
     * method starts nothing.
     */
    private void launchLockScreen() {
        if (PreferenceHelper.getPrefString(getApplicationContext(), "MyPrefsFile", "PATTERN").equals("PATTERN")) {
            Settings.refreshOnResume = false;
            lockShown = true;
            Intent intent = new Intent(getApplicationContext(), SampleConfirmPatternActivity.class);
            // NEW_TASK with CLEAR_TASK starts the lock in a fresh task with that task's earlier
            // activities removed. The extra passes this app's own package name under the
            // PAKAGENAME key.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PAKAGENAME", getApplicationContext().getPackageName());
            startActivity(intent);
            finish();
        } else if (PreferenceHelper.getPrefString(getApplicationContext(), "MyPrefsFile", "PASSWORD").equals("PASSWORD")) {
            lockShown = true;
            Intent intent = new Intent(this, Changepincode.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PAKAGENAME", getApplicationContext().getPackageName());
            startActivity(intent);
            finish();
        } else if (PreferenceHelper.getPrefString(getApplicationContext(), "MyPrefsFile", "GESTURE").equals("GESTURE")) {
            lockShown = true;
            Intent intent = new Intent(this, PasswordLockService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PAKAGENAME", getApplicationContext().getPackageName());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Walks all accounts and keeps overwriting the result, so with several email-shaped account
     * names the one listed last wins. Returns an empty string when none match.
     */
    private String getDeviceEmail() {
        String possibleEmail = "";
        Account[] accounts = AccountManager.get(getApplicationContext()).getAccounts();
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                possibleEmail = account.name;
                System.out.println("");
            }
        }
        return possibleEmail;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onBackPressed, which finishes the activity, and is reported as
        // handled; any other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes each listed screen that currently exposes a static instance, so the lock screen
     * started next does not sit over old screens. A null instance is skipped.
     */
    private void closeOpenScreens() {
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        if (Settings.instance != null) {
            Settings.instance.finish();
        }
        if (LockedApplication.instance != null) {
            LockedApplication.instance.finish();
        }
        if (UnlockedApplication.instance != null) {
            UnlockedApplication.instance.finish();
        }
        if (Theamemain.instance != null) {
            Theamemain.instance.finish();
        }
        if (LauncherHide.instance != null) {
            LauncherHide.instance.finish();
        }
        if (Uninstallfragement.instance != null) {
            Uninstallfragement.instance.finish();
        }
        if (Changepassword.instance != null) {
            Changepassword.instance.finish();
        }
        if (Change_Emial_id.instance != null) {
            Change_Emial_id.instance.finish();
        }
        if (me.zhanghai.android.patternlock.PatternLockScreen.current != null) {
            me.zhanghai.android.patternlock.PatternLockScreen.current.finish();
        }
        if (SampleConfirmPatternActivity.instance != null) {
            SampleConfirmPatternActivity.instance.finish();
        }
        if (Changepincode.instance != null) {
            System.out.println("finifi1111111111");
            Changepincode.instance.finish();
        }
    }

    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    protected boolean isValidEmail(String email) {
        String EMAIL_STRING = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(EMAIL_STRING);
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    /**
     * commit writes synchronously, so the package name is stored before onCreate goes on.
     */
    public void saveLauncherPackage(String packageName) {
        SharedPreferences.Editor editor = instance.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
        System.out.println("game coin here save" + packageName);
        editor.putString("LAUNCHERPKG", packageName);
        editor.commit();
    }

}
