/*
 * Drives the PIN lock activity through its overlay window, using the Phone helpers to type digits
 * and read views. The tests cover how the overlay shows the locked app and the colour theme, and
 * that the saved PIN 1234 unlocks it. They also check that wrong PINs count failures and clear
 * after 500 ms, the backspace, clear, home and recents exits, and the forgot menu's switch to the
 * pattern lock.
 */
package com.callevex.lockscre;

import static com.callevex.lockscre.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import supers.applock2.patternlock.applock.R;

@RunWith(RobolectricTestRunner.class)
public class ChangepincodeTest {
    /**
     * A second package given a known icon, so the overlay's icon can be compared by identity.
     */
    static final String INSTALLER = "com.android.packageinstaller";
    Application app;
    ColorDrawable icon = new ColorDrawable(Color.GREEN);

    @Before
    public void setUp() {
        app = Phone.setUp();
        // Both locked packages get the same green drawable, so assertSame on the icon holds for
        // either.
        shadowOf(app.getPackageManager()).setApplicationIcon(INSTALLER, icon);
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), icon);
    }

    /** As AppLockManager opens it for a locked app. */
    Changepincode open(String pkg) {
        // PAKAGENAME is the extra the lock reads to learn which app it guards.
        Intent intent = new Intent(app, Changepincode.class).putExtra("PAKAGENAME", pkg);
        return Robolectric.buildActivity(Changepincode.class, intent).setup().get();
    }

    @Test
    public void overlayShowsLockedAppAndRegistrationPasswordUnlocksIt() {
        // Theme index 2 must show as the overlay background colour taken from
        // LoginScreen.themeColors[2].
        PreferenceHelper.saveColorTheme(app, 2);
        Changepincode lock = open(INSTALLER);
        View pinOverlay = overlay();
        assertEquals("Package ..", text(R.id.appname));
        assertSame(icon, ((ImageView) pinOverlay.findViewById(R.id.appiconset)).getDrawable());
        assertEquals(Color.parseColor(LoginScreen.themeColors[2]), ((ColorDrawable) pinOverlay.getBackground()).getColor());
        assertEquals(View.INVISIBLE, pinOverlay.findViewById(R.id.forgtpass480).getVisibility());

        // Two digits only fill the field; the PIN is checked once the fourth digit is typed.
        type("12");
        assertEquals("12", text(R.id.passcode));
        type("34");
        assertNull(overlay());
        assertTrue(lock.isFinishing());
        // Passing sets the detector's suppressed flag and sends ACTION_APPLICATION_PASSED as the
        // first broadcast, and no further activity is started.
        assertTrue(DetectorService.suppressed);
        assertEquals(PinKeypad.ACTION_APPLICATION_PASSED, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertNull(next(app));
    }

    @Test
    public void wrongPinShakesClearsAfterHalfASecondAndCountsAFailure() {
        // Theme type TWO lays out the overlay with the extra imageView2.
        PreferenceHelper.saveThemeType(app, "TWO");
        Changepincode lock = open(INSTALLER);
        assertNotNull(overlay().findViewById(R.id.imageView2));
        type("1235");
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        // A wrong PIN stays visible while the shake runs and is cleared only after the 500 ms wait
        // below.
        assertEquals("1235", text(R.id.passcode));
        assertNotNull(overlay().getAnimation());
        assertEquals(1, Changepincode.numFailedAttempts);
        later(500);
        assertEquals("", text(R.id.passcode));
        type("0000");
        assertEquals(2, Changepincode.numFailedAttempts);
        later(500);
        type("1234");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void backspaceAndTheWaysOut() {
        Changepincode old = open(INSTALLER);
        // Opening a second lock finishes the first, while the new one stays open.
        assertFalse(open(INSTALLER).isFinishing()); // a new lock replaces the old one
        assertTrue(old.isFinishing());
        type("15");
        // The ok button works as backspace here: "15" becomes "1", so typing "234" next gives
        // 1234.
        overlay().findViewById(R.id.number_button_ok).performClick();
        assertEquals("1", text(R.id.passcode));
        type("234");
        assertNull(overlay());

        Changepincode lock = open(INSTALLER);
        type("1");
        // With a digit typed, clear closes the lock, sends the user home and empties the shared
        // pinBuffer.
        overlay().findViewById(R.id.number_button_clear).performClick();
        assertNull(overlay());
        assertTrue(lock.isFinishing());
        assertTrue(next(app).hasCategory(Intent.CATEGORY_HOME));
        assertEquals("", PinKeypad.pinBuffer);

        // Both close-system-dialogs reasons must dismiss the overlay and finish the lock.
        for (String reason : new String[] {"homekey", "recentapps"}) {
            lock = open(INSTALLER);
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
            idle();
            assertNull(reason, overlay());
            assertTrue(reason, lock.isFinishing());
        }
        // Destroying the main screen also removes an overlay left on screen.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        idle();
        assertNull(overlay());
    }

    @Test
    public void forgotMenuSwitchesToPatternOnlyOnceOneIsSet() {
        // The lock is opened for AppLock's own package with lockShown set before it.
        LoginScreen.lockShown = true;
        Changepincode lock = open(app.getPackageName());
        overlay().findViewById(R.id.forgtpass480).performClick();
        pick("Unlock with pattern");
        // Without a saved pattern, the menu shows this toast and starts nothing.
        assertEquals("Please set pattern under setting for first time.", ShadowToast.getTextOfLatestToast());
        assertNull(next(app));

        // With Firstpattern saved, the same menu choice stores PATTERN as the lock type and opens
        // the pattern lock for the same package.
        PreferenceHelper.saveBoolean(app, "Firstpattern", true);
        overlay().findViewById(R.id.forgtpass480).performClick();
        pick("Unlock with pattern");
        assertEquals("PATTERN", PreferenceHelper.getPrefString(app, "MyPrefsFile", ""));
        Intent pattern = next(app);
        assertEquals("com.sm.mallowpattnerlock.SampleConfirmPatternActivity", pattern.getComponent().getClassName());
        assertEquals(app.getPackageName(), pattern.getStringExtra("PAKAGENAME"));
        assertTrue(lock.isFinishing());
    }
}
