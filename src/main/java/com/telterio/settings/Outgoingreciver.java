/*
 * Watches outgoing calls. When the dialled number is "#*" followed by the stored password while
 * the icon is marked hidden, it cancels the call and opens the app behind its chosen lock screen.
 * The two branches differ only in which hidden flag they test: PreferenceHelper.isHidden first,
 * then LauncherHide.launcherHidden. launchPending stops one receiver object from launching more
 * than once.
 */
package com.telterio.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvanex.designdemo.MainActivity;
import com.aldanix.activities.PasswordLockService;
import com.telterio.loginscreen.SessionStore;
import com.callevex.lockscre.Changepincode;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

public class Outgoingreciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a stored password of 1234, the number that matches below is "#*1234"; the
        // comparison ignores case.
        String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        // Dialing "#*" followed by the saved password opens the app while its icon is hidden
        if (phoneNumber.equalsIgnoreCase("#*" + SessionStore.getPassword(context)) && PreferenceHelper.isHidden(context)) {
            try {
                if (launchPending) {
                    launchPending = false;
                    // Clearing the result data cancels the outgoing call, so the code itself is
                    // never dialled.
                    setResultData(null);
                    launchLockScreen(context.getPackageName(), context);
                }


            } catch (Exception e) {
                System.out.println("e" + e);
            }
        } else if (LauncherHide.launcherHidden && phoneNumber.equalsIgnoreCase("#*" + SessionStore.getPassword(context))) {
            try {
                if (launchPending) {
                    launchPending = false;

                    setResultData(null);
                    launchLockScreen(context.getPackageName(), context);
                }
            } catch (Exception e) {
                System.out.println("e" + e);
            }
        }

    }

    /**
     * NEW_TASK is needed because the receiver's context is not an activity.
     */
    private void openMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Makes the same three-way choice as LoginScreen.launchLockScreen, but starts MainActivity
     * just before the chosen lock activity and passes the given package name under PAKAGENAME. If
     * no lookup matches, nothing opens.
     */
    private void launchLockScreen(String packageName, Context context) {
        if (PreferenceHelper.getPrefString(context, "MyPrefsFile", "PATTERN").equals("PATTERN")) {
            System.out.println(PreferenceHelper.getPrefString(context, "MyPrefsFile", "PATTERN"));
            openMainActivity(context);
            // Only the pattern branch clears Settings.refreshOnResume; the PIN and gesture
            // branches leave it as it is.
            Settings.refreshOnResume = false;
            com.telterio.loginscreen.LoginScreen.lockShown = true;
            Intent intent = new Intent(context, SampleConfirmPatternActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PAKAGENAME", packageName);
            context.startActivity(intent);
        } else if (PreferenceHelper.getPrefString(context, "MyPrefsFile", "PASSWORD").equals("PASSWORD")) {
            com.telterio.loginscreen.LoginScreen.lockShown = true;
            openMainActivity(context);
            Intent intent = new Intent(context, Changepincode.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("PAKAGENAME", packageName);
            context.startActivity(intent);
        } else if (PreferenceHelper.getPrefString(context, "MyPrefsFile", "GESTURE").equals("GESTURE")) {
            com.telterio.loginscreen.LoginScreen.lockShown = true;
            openMainActivity(context);
            Intent intent = new Intent(context, PasswordLockService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("PAKAGENAME", packageName);
            context.startActivity(intent);
        }
    }

    /**
     * Starts true and is cleared on the first match, so one receiver object starts the lock screen
     * at most once.
     */
    boolean launchPending = true;
}
