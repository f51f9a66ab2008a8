/*
 * Tests the login screen: a first launch refuses incomplete, mismatched or invalid entries with a
 * toast and stores nothing, while a valid one saves the password, id and first-time flag and opens
 * MainActivity. After registration a launch forwards to the lock screen stored as the app's own
 * lock type and finishes. setUp resets the static lockShown and pinBuffer, and register() fills
 * the three fields and presses save.
 */
package com.telterio.loginscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.aldanix.activities.PasswordLockService;
import com.callevex.lockscre.Changepincode;
import com.callevex.lockscre.Phone;
import com.callevex.lockscre.PinKeypad;
import com.dalvanex.designdemo.MainActivity;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import supers.applock2.patternlock.applock.R;
import supers.applock2.patternlock.applock.start.Start;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    Application app;
    SharedPreferences session;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Start.setUpPhone(app);
        // Registration writes PASSWORD, EMAIL_ID and FIRSTTIME to this preferences file.
        session = app.getSharedPreferences("SplashScreen_sportGuru", 0);
        // Static fields outlast a test, so each starts with the lock not yet shown and an empty
        // PIN buffer.
        LoginScreen.lockShown = false;
        PinKeypad.pinBuffer = "";
    }

    LoginScreen launch() {
        // Started as a launcher would start it: MAIN with the LAUNCHER category, in a new task.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LoginScreen.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(LoginScreen.class, intent).setup().get();
    }

    void register(LoginScreen screen, String password, String confirm, String id) {
        ((EditText) screen.findViewById(R.id.enterpass)).setText(password);
        ((EditText) screen.findViewById(R.id.reenterpass)).setText(confirm);
        ((EditText) screen.findViewById(R.id.enteremailid)).setText(id);
        screen.findViewById(R.id.savebutton).performClick();
    }

    @Test
    public void firstRunRegistersAndOpensMainScreen() {
        LoginScreen screen = launch();
        assertEquals("com.android.launcher3", LoginScreen.getLauncherPackage(app));
        // Each refused entry gives password, confirmation, id and the toast it must show;
        // "me@gmail" is rejected as an id.
        String[][] refused = {{"", "", "me@gmail.com", "Enter password and gmail ID"},
                {"1234", "1243", "me@gmail.com", "Password not match"}, {"1234", "1234", "me@gmail", "Please input valid id"}};
        for (String[] entry : refused) {
            register(screen, entry[0], entry[1], entry[2]);
            assertEquals(entry[3], ShadowToast.getTextOfLatestToast());
        }
        // After all three refusals nothing is stored, nothing started and the screen is still
        // open.
        assertTrue(session.getAll().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // A valid entry saves the session, opens MainActivity and closes the login screen.
        register(screen, "1234", "1234", "me@gmail.com");
        assertEquals("1234", session.getString("PASSWORD", null));
        assertEquals("me@gmail.com", session.getString("EMAIL_ID", null));
        assertTrue(session.getBoolean("FIRSTTIME", false));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registeredLaunchOpensStoredLockForAppLockAndItsPasswordOpensMainScreen() {
        // A registered session: stored password and first-time flag set.
        session.edit().putString("PASSWORD", "1234").putBoolean("FIRSTTIME", true).commit();
        // Each stored lock type and the screen the launch must forward to.
        String[][] routes = {{"PATTERN", SampleConfirmPatternActivity.class.getName()},
                {"GESTURE", PasswordLockService.class.getName()}, {"PASSWORD", Changepincode.class.getName()}};
        for (String[] route : routes) {
            // A new String, as SharedPreferences returns after a restart.
            app.getSharedPreferences("MyPrefsFile", 0).edit().putString("MyPrefsFile", new String(route[0])).commit();
            // lockShown is cleared each round, since the launch checked below sets it.
            LoginScreen.lockShown = false;
            assertTrue(launch().isFinishing());
            Intent lock = shadowOf(app).getNextStartedActivity();
            // The route name is the failure message; the lock screen must also be given the app's
            // own package.
            assertEquals(route[0], route[1], lock.getComponent().getClassName());
            assertEquals(route[0], app.getPackageName(), lock.getStringExtra("PAKAGENAME"));
            assertTrue(route[0], LoginScreen.lockShown);
            // Only the PIN screen is built, so its overlay is the one checked below.
            if (route[0].equals("PASSWORD")) Robolectric.buildActivity(Changepincode.class, lock).setup();
        }
        // The PIN overlay offers the forgot link, and entering the registered 1234 opens
        // MainActivity.
        assertEquals(View.VISIBLE, Phone.overlay().findViewById(R.id.forgtpass480).getVisibility());
        Phone.type("1234");
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
