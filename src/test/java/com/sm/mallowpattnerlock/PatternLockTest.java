/*
 * Tests the pattern lock end to end: choosing the pattern type in settings and drawing it twice,
 * replacing it through the change row, unlocking a locked app, and the app's own lock reached from
 * the PIN screen's forgot menu. draw() turns a list of cell numbers into one touch drag across the
 * pattern view's 3 by 3 grid, unlocks() builds a confirm screen for CALC and reports whether a
 * drawing finished it, and setPattern() works the set screen the app opened last.
 */
package com.sm.mallowpattnerlock;

import static com.callevex.lockscre.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.callevex.lockscre.Changepincode;
import com.callevex.lockscre.DetectorService;
import com.callevex.lockscre.Phone;
import com.callevex.lockscre.PinKeypad;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import supers.applock2.patternlock.applock.R;

@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {
    /**
     * Cells run 0-8 row by row: L goes down the left column and along the bottom row, and U adds
     * the right column upward, so U starts with all of L and a stored U must refuse L.
     */
    static final int[] L = {0, 3, 6, 7, 8}, U = {0, 3, 6, 7, 8, 5, 2};
    Application app;

    @Before
    public void setUp() {
        app = Phone.setUp();
    }

    /** Drags a finger over the cells (0-8, row by row) of the screen's pattern view. */
    static void draw(Activity screen, int... cells) {
        View view = screen.findViewById(R.id.pl_pattern);
        // Cell size is the view's width and height inside its padding, split in three.
        float w = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float h = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        // One more step than there are cells: step 0 presses on the first cell, each middle step
        // moves to the next cell, and the last step lifts on the last cell again. An empty cell
        // list therefore fails at index -1.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each event targets a cell's centre, 10 ms after the one before; for a 300 px square
            // view with no padding, cell 7 (row 2, column 1) sits at x 150, y 250.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action,
                    view.getPaddingLeft() + (cell % 3 + .5f) * w, view.getPaddingTop() + (cell / 3 + .5f) * h, 0));
        }
        idle();
    }

    /** Draws and confirms a pattern on the set screen the app opened last. */
    void setPattern(int... cells) throws Exception {
        Activity set = startNext(app);
        assertTrue(set instanceof SampleSetPatternActivity);
        // The set screen takes the pattern twice, each drawing followed by the right button, then
        // closes.
        for (int i = 0; i < 2; i++) {
            draw(set, cells);
            set.findViewById(R.id.pl_right_button).performClick();
        }
        assertTrue(set.isFinishing());
    }

    boolean unlocks(int... cells) {
        // The confirm screen is built straight from an intent naming CALC, and a right drawing
        // finishes it.
        Intent intent = new Intent(app, SampleConfirmPatternActivity.class).putExtra("PAKAGENAME", CALC);
        SampleConfirmPatternActivity lock = Robolectric.buildActivity(SampleConfirmPatternActivity.class, intent).setup().get();
        draw(lock, cells);
        return lock.isFinishing();
    }

    @Test
    public void settingsSetsThePatternTheFirstTimeAndTheChangeRowReplacesIt() throws Exception {
        // Row 5 offers the lock types in a dialog; item 0 chooses the pattern, which must then be
        // set, stored as the PATTERN type with the Firstpattern flag and able to unlock.
        settingsRow(5);
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(types.getChildAt(0), 0, 0);
        setPattern(L);
        assertEquals("PATTERN", PreferenceHelper.getPrefString(app, "MyPrefsFile", ""));
        assertTrue(PreferenceHelper.getBoolean2(app, "Firstpattern"));
        assertTrue(unlocks(L));

        // Row 7 replaces the pattern: after it only U unlocks.
        settingsRow(7);
        setPattern(U);
        assertFalse(unlocks(L));
        assertTrue(unlocks(U));
    }

    @Test
    public void storedPatternUnlocksALockedAppAndAnotherIsRefused() throws Exception {
        settingsRow(7);
        setPattern(L);
        front(connect(), CALC);
        Activity lock = startNext(app);
        assertTrue(lock instanceof SampleConfirmPatternActivity);
        // On a locked app's screen the right button stays hidden.
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.pl_right_button).getVisibility());

        // A wrong pattern leaves the screen open, the detector not suppressed and no broadcast
        // sent.
        draw(lock, U);
        assertFalse(lock.isFinishing());
        assertFalse(DetectorService.suppressed);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        draw(lock, L);
        assertTrue(lock.isFinishing());
        // The right one finishes the screen, suppresses the detector and broadcasts that CALC
        // passed, starting nothing else.
        assertTrue(DetectorService.suppressed);
        Intent passed = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(PinKeypad.ACTION_APPLICATION_PASSED, passed.getAction());
        assertEquals(CALC, passed.getStringExtra(PinKeypad.EXTRA_PACKAGE_NAME));
        assertNull(next(app));
    }

    @Test
    public void pinScreensForgotMenuOpensThePatternLockForAppLockItself() throws Exception {
        settingsRow(7);
        setPattern(L);
        // The lock is marked as already shown before the PIN screen for the app's own package
        // opens.
        LoginScreen.lockShown = true;
        Robolectric.buildActivity(Changepincode.class,
                new Intent(app, Changepincode.class).putExtra("PAKAGENAME", app.getPackageName())).setup();
        // Forgot, then the pattern choice, swaps the PIN overlay for the pattern screen, which
        // here shows the right button and on success opens MainActivity.
        overlay().findViewById(R.id.forgtpass480).performClick();
        pick("Unlock with pattern");
        Activity lock = startNext(app);
        assertNull(overlay());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.pl_right_button).getVisibility());
        draw(lock, L);
        assertTrue(lock.isFinishing());
        assertEquals(MainActivity.class.getName(), next(app).getComponent().getClassName());
    }
}
