/*
 * Feeds window-change accessibility events to the detector service and checks which lock screen it
 * starts. A locked app in front starts a lock once per visit, and other apps or the launcher close
 * open screens. The lock type stored in preferences picks the lock activity. A relock timer keeps
 * a passed app open until the delay runs out.
 */
package com.callevex.lockscre;

import static com.callevex.lockscre.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.telterio.loginscreen.LoginScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetectorServiceTest {
    /**
     * The launcher package, which LoginScreen is expected to have saved during setUp.
     */
    static final String HOME = "com.android.launcher3";
    Application app;
    DetectorService service;

    @Before
    public void setUp() {
        app = Phone.setUp();
        Robolectric.buildActivity(LoginScreen.class).setup(); // saves the home launcher
        service = connect();
    }

    /**
     * Sends one window change for pkg to this test's service and drains the main looper.
     */
    void front(String pkg) {
        Phone.front(service, pkg);
    }

    @Test
    public void lockedAppInFrontIsLockedAndOtherAppsCloseTheLock() throws Exception {
        LoginScreen login = LoginScreen.instance;
        // A locked app reaching the front asks for a PIN lock without setting lockShown.
        front(CALC);
        Intent lock = shadowOf(app).peekNextStartedActivity();
        assertEquals(Changepincode.class.getName(), lock.getComponent().getClassName());
        assertEquals(CALC, lock.getStringExtra("PAKAGENAME"));
        assertFalse(LoginScreen.lockShown);
        Changepincode pin = (Changepincode) startNext(app);
        // A null package and a return to the same app do not request a second lock.
        front(null);
        front(CALC);
        assertNull(next(app));

        // Another app in front closes the PIN overlay but leaves the login screen open; only the
        // launcher finishes it.
        front("com.android.chrome");
        assertNull(overlay());
        assertTrue(pin.isFinishing());
        assertFalse(login.isFinishing());
        front(HOME);
        assertTrue(login.isFinishing());

        // No Time Delay: a passed app is locked again on its next visit.
        front(CALC);
        startNext(app);
        type("1234");
        front(CALC);
        assertNull(next(app));
        front(HOME);
        front(CALC);
        assertNotNull(next(app));
    }

    @Test
    public void lockTypeReadBackFromStorageChoosesTheLockScreen() {
        // Each pair maps a stored lock type to the activity the detector must start for it.
        String[][] routes = {{"PATTERN", "com.sm.mallowpattnerlock.SampleConfirmPatternActivity"},
                {"GESTURE", "com.aldanix.activities.PasswordLockService"}, {"PASSWORD", Changepincode.class.getName()}};
        for (String[] route : routes) {
            // A new String, as SharedPreferences returns after a restart.
            app.getSharedPreferences("MyPrefsFile", 0).edit().putString("MyPrefsFile", new String(route[0])).commit();
            // Going home first makes the next calculator event a new visit, so a lock is requested
            // every round.
            front(HOME);
            front(CALC);
            Intent lock = next(app);
            // The lock type is the failure message, so a failing round names itself.
            assertEquals(route[0], route[1], lock.getComponent().getClassName());
            assertEquals(route[0], CALC, lock.getStringExtra("PAKAGENAME"));
        }
    }

    @Test
    public void timeDelayKeepsPassedAppUnlockedUntilItRunsOutAndAnotherPassRestartsIt() throws Exception {
        // RELOCK_TIMER is 15000 ms, so a pass keeps the calculator unlocked for 15 seconds.
        app.getSharedPreferences("SplashScreen_sportGuru", 0).edit().putInt("RELOCK_TIMER", 15000).commit();
        front(CALC);
        // Another app's pass broadcast leaves it locked.
        next(app);
        // The broadcast comes from a context of another package, and that pass must not unlock the
        // calculator.
        app.createPackageContext("com.android.chrome", 0).sendBroadcast(new Intent(PinKeypad.ACTION_APPLICATION_PASSED));
        idle();
        front(HOME);
        front(CALC);
        startNext(app);
        type("1234");
        // 10 s is inside the 15 s delay, so the next visit is not locked.
        later(10000);
        front(HOME);
        front(CALC);
        assertNull(next(app));

        // Unlocking the phone locks it again; this pass restarts the delay.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        startNext(app);
        type("1234");
        later(10000);
        front(HOME);
        front(CALC);
        assertNull(next(app));
        // 10 s + 5 s reaches the full 15 s after the second pass, so the next visit is locked
        // again.
        later(5000);
        front(HOME);
        front(CALC);
        assertNotNull(next(app));
    }
}
