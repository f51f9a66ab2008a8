/*
 * Keeps the setup email, password and setup-done flag in the SplashScreen_sportGuru preferences
 * file. The setters need an instance bound to an activity. The two getters are static, so other
 * screens and the call receiver can read without one.
 */
package com.telterio.loginscreen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {
    Activity activity;

    public SessionStore(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns an empty string until setEmailId has stored a value.
     */
    public static String getEmailId(Activity activity) {
        String emailId = activity.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).getString("EMAIL_ID", "");
        return emailId;
    }

    /**
     * Takes a plain Context so a broadcast receiver can call it; returns an empty string until
     * setPassword has run.
     */
    public static String getPassword(Context context) {
        String password = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).getString("PASSWORD", "");
        return password;
    }

    /**
     * commit returns only after the value is written, so a screen started right after sees it.
     */
    public void setFirstTime(Boolean firstTime) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FIRSTTIME", firstTime);
        editor.commit();
    }

    public void setPassword(String password) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit();
        editor.putString("PASSWORD", password);
        editor.commit();
    }

    /**
     * False by default, so it stays false until setFirstTime(true) has been saved by the setup
     * form.
     */
    public boolean isFirstTime() {
        boolean status = activity.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).getBoolean("FIRSTTIME", false);
        return status;
    }

    public void setEmailId(String emailId) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit();
        editor.putString("EMAIL_ID", emailId);
        editor.commit();
    }
}
