/*
 * Robolectric tests for the launcher-hide screen. Its switch disables or re-enables the
 * LoginScreen launcher component and stores the hidden flag. Its button opens the dialer prefilled
 * with the dial code. While the icon is hidden, an outgoing call to exactly that code is
 * cancelled, and the PIN screen and the main screen are started in its place. Each test builds a
 * fresh activity with the static hidden flag cleared and the password set to 1234. The dial helper
 * sends the outgoing-call broadcast the way the system does and reads back what the receivers left
 * as result data.
 */
package com.telterio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.SessionStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import supers.applock2.patternlock.applock.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherHideTest {
    /**
     * The Robolectric application; preferences, the package manager and activities started from
     * the application context are all read through it.
     */
    Application app = RuntimeEnvironment.getApplication();
    LauncherHide screen;

    @Before
    public void setUp() {
        // The hidden flag is static, so a value left by an earlier test would carry over; it is
        // reset before each activity is built.
        LauncherHide.launcherHidden = false;
        screen = Robolectric.buildActivity(LauncherHide.class, new Intent(app, LauncherHide.class)).setup().get();
        // With password 1234, the dial code every test expects is "#*1234".
        new SessionStore(screen).setPassword("1234");
    }

    /** Dials as the system does: an ordered broadcast; returns the number the call goes on with. */
    String dial(String number) {
        // An array so the anonymous receiver can write to it; the sentinel stays only if the final
        // receiver never runs.
        final String[] result = {"not delivered"};
        // The initial result data is the number itself. Any receiver in the app can replace it, or
        // set it to null to cancel the call. The final receiver passed here runs last and sees
        // what is left.
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number), null,
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        result[0] = getResultData();
                    }
                }, null, Activity.RESULT_OK, number, null);
        // Ordered broadcasts are delivered on the main looper, so it is drained before the result
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void switchHidesAndShowsTheIconAndButtonDialsTheCode() {
        ComponentName login = new ComponentName(app, LoginScreen.class);
        // The first click hides: the component is disabled, the flag is stored and a toast
        // confirms. The second click reverses each of these.
        screen.findViewById(R.id.onoffbutto).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(login));
        assertTrue(PreferenceHelper.isHidden(app));
        assertEquals("Icon Hide", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.onoffbutto).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(login));
        assertEquals(false, PreferenceHelper.isHidden(app));
        assertEquals("Icon Unhide", ShadowToast.getTextOfLatestToast());

        // The dial-code button starts ACTION_DIAL, and the scheme-specific part of its data is
        // "#*" followed by the stored password.
        screen.findViewById(R.id.btn_yes).performClick();
        Intent dialer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        assertEquals("#*1234", dialer.getData().getSchemeSpecificPart());
    }

    @Test
    public void dialCodeWhileHiddenCancelsTheCallAndOpensAppLockBehindItsLockScreen() {
        screen.findViewById(R.id.onoffbutto).performClick();
        // Cleared so the later assertion proves the dial code itself set the lock-shown flag.
        LoginScreen.lockShown = false;
        // a new String, as SharedPreferences returns after a restart
        app.getSharedPreferences("MyPrefsFile", 0).edit().putString("MyPrefsFile", new String("PASSWORD")).commit();
        // Null result data means the call was cancelled.
        assertNull(dial("#*1234"));
        // Two activities are started from the application context: first the PIN screen, named for
        // this package, then the main screen.
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(Changepincode.class.getName(), lock.getComponent().getClassName());
        assertEquals(app.getPackageName(), lock.getStringExtra("PAKAGENAME"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LoginScreen.lockShown);
    }

    @Test
    public void onlyTheDialCodeWhileHiddenIsCaught() {
        // While the icon is visible, the code passes through unchanged.
        assertEquals("#*1234", dial("#*1234"));
        screen.findViewById(R.id.onoffbutto).performClick();
        // While hidden, a different code still passes, and nothing is started.
        assertEquals("#*9999", dial("#*9999"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // after the dial-code button, ordinary calls still go through
        screen.findViewById(R.id.btn_yes).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
        // An ordinary number goes through untouched and starts nothing.
        assertEquals("5551234", dial("5551234"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
