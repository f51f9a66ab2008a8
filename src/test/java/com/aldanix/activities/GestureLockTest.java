/*
 * Drives the gesture lock end to end on the phone that Phone.setUp prepares before each test. It
 * covers recording a gesture through Settings into savelockpattern, showing the
 * PasswordLockService overlay for a locked package, and matching strokes against the stored
 * gesture under the recognition threshold. It also covers switching lock type from the forgot
 * menu, the GestureCanvas screens, and teardown of the overlay's extra window and clock receiver.
 * Strokes are synthesized as touch events placed by fractions of a view's size, and overlays are
 * found among the window roots Start.windows returns, so every assertion reads what is actually on
 * screen. An unlock counts as successful when the activity is finishing and passed() finds the
 * pass broadcast.
 */
package com.aldanix.activities;

import static com.callevex.lockscre.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Parcel;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aldanix.GestureThreshold;
import com.callevex.lockscre.Changepincode;
import com.callevex.lockscre.DetectorService;
import com.callevex.lockscre.Phone;
import com.callevex.lockscre.PinKeypad;
import com.dalvanex.designdemo.MainActivity;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.PreferenceHelper;

import java.io.File;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import supers.applock2.patternlock.applock.R;
import supers.applock2.patternlock.applock.start.Start;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    /** Strokes as fractions of the drawing area; against Z the skewed Z scores about 3.5, the O below 1.3. */
    static final float[][] Z = {{.2f, .2f}, {.8f, .2f}, {.2f, .8f}, {.8f, .8f}},
            SKEWED_Z = {{.2f, .3f}, {.8f, .2f}, {.2f, .7f}, {.8f, .8f}},
            O = {{.5f, .2f}, {.8f, .5f}, {.5f, .8f}, {.2f, .5f}, {.5f, .2f}};
    /**
     * A fresh application from Phone.setUp for each test, so preferences and started intents do
     * not carry over between tests.
     */
    Application app;

    @Before
    public void setUp() {
        app = Phone.setUp();
    }

    static void stroke(View area, float[][] points) {
        // Sends points.length + 1 events 16 ms apart: DOWN at the first point, MOVE at each later
        // one, then UP repeating the last point. For Z this gives DOWN at (.2,.2), three MOVEs and
        // UP at (.8,.8).
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= points.length; i++) {
            float[] p = points[Math.min(i, points.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Coordinates scale by the view's current size, so the view must already be laid out
            // or every event lands at 0,0.
            area.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, action, p[0] * area.getWidth(), p[1] * area.getHeight(), 0));
        }
        later(1000); // the overlay reports a gesture once its fade-out ends
    }

    /** The newest gesture lock overlay. */
    static View lockScreen() {
        // Scans the windows oldest to newest and keeps overwriting, so the last overlay whose root
        // has the lock layout's id wins. The result is null when none is open, which makes the
        // helpers below throw.
        View lock = null;
        for (View window : Start.windows()) if (window.getId() == R.id.relatie) lock = window;
        return lock;
    }

    static void unlockWith(float[][] points) {
        stroke(lockScreen().findViewById(R.id.gesture_onscreen), points);
    }

    static String text(int id) {
        return ((TextView) lockScreen().findViewById(id)).getText().toString();
    }

    static void forgotMenu(String title) {
        // Taps the lock's forget button, then picks the menu entry with the given title.
        lockScreen().findViewById(R.id.gesforget).performClick();
        pick(title);
    }

    /** Opens the recorder the app asked for, its intent parcelled as the system hands it over. */
    savelockpattern recorder() {
        // Writing the intent into a Parcel and reading it back unpacks its extras the way real
        // delivery would. The class loader set next lets those extras resolve app classes when
        // they are first read.
        Parcel parcel = Parcel.obtain();
        next(app).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        delivered.setExtrasClassLoader(getClass().getClassLoader());
        return Robolectric.buildActivity(savelockpattern.class, delivered).setup().get();
    }

    void record(float[][] gesture) {
        // Settings row 8 is where the app asks for the gesture recorder that recorder() then
        // opens; the stroke counts only once the save button is tapped.
        settingsRow(8);
        savelockpattern recorder = recorder();
        stroke(recorder.findViewById(R.id.setScreenLock), gesture);
        recorder.findViewById(R.id.fab).performClick();
    }

    PasswordLockService open(String pkg) {
        // Builds the lock screen directly, with the package it guards in the PAKAGENAME extra and
        // no detector service involved.
        return Robolectric.buildActivity(PasswordLockService.class, new Intent(app, PasswordLockService.class).putExtra("PAKAGENAME", pkg)).setup().get();
    }

    String lockType() {
        // Returns an empty string when no lock type was ever saved.
        return PreferenceHelper.getPrefString(app, "MyPrefsFile", "");
    }

    String passed() {
        // Returns the package from the first pass broadcast sent so far, or null if the app never
        // sent one.
        for (Intent sent : shadowOf(app).getBroadcastIntents())
            if (PinKeypad.ACTION_APPLICATION_PASSED.equals(sent.getAction())) return sent.getStringExtra(PinKeypad.EXTRA_PACKAGE_NAME);
        return null;
    }

    /**
     * Row 5 opens the lock-type list, where item 2 is the gesture. Saving the first stroke must
     * store it in the app's private files under one fixed entry name, set both first-time flags,
     * and write nothing to external storage.
     */
    @Test
    public void settingsGestureLockRecordsTheGestureTheFirstTime() {
        settingsRow(5);
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(types.getChildAt(2), 2, 2);
        assertEquals("GESTURE", lockType());
        savelockpattern recorder = recorder();
        assertEquals("Draw the gesture for Unlock", ((TextView) recorder.findViewById(R.id.setScreenLockTextView)).getText().toString());
        View save = recorder.findViewById(R.id.fab);
        // The save button stays hidden until a gesture has been drawn.
        assertNotEquals(View.VISIBLE, save.getVisibility());
        stroke(recorder.findViewById(R.id.setScreenLock), Z);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        assertEquals(app.getString(R.string.create_shortcut_success), ShadowToast.getTextOfLatestToast());
        assertTrue(app.getSharedPreferences("lock", 0).getBoolean("set", false));
        assertTrue(PreferenceHelper.getBoolean2(app, "Firstges"));
        assertTrue(recorder.isFinishing());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Android/data/com.aldanix/files/gestures").exists());
        GestureLibrary saved = GestureLibraries.fromFile(new File(app.getFilesDir(), "gestures"));
        assertTrue(saved.load());
        assertEquals(Collections.singleton("Unlock-com.aldanix.unlock-LockKey"), saved.getGestureEntries());
    }

    @Test
    public void gestureLockShowsThePhoneAndOnlyTheStoredGestureUnlocks() throws Exception {
        // A carrier name and a sticky battery broadcast at 60 percent and unplugged give the
        // overlay's status row values to show.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Vodafone");
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 60).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        record(Z);
        PreferenceHelper.saveString(app, "MyPrefsFile", "GESTURE");
        front(connect(), CALC);
        // With the calculator in front, the app asks for its lock screen, and startNext launches
        // it.
        PasswordLockService lock = (PasswordLockService) startNext(app);
        // Time is shown as two-digit hours and minutes, and the date as weekday, day and month,
        // for example 09:41 and Mon, 05 Jan.
        assertTrue(text(R.id.txt_time).matches("\\d\\d:\\d\\d"));
        assertTrue(text(R.id.txt_date).matches("\\w{3}, \\d\\d \\w{3}"));
        assertEquals("60%", text(R.id.txt_battery));
        assertEquals("Vodafone", text(R.id.txt_mobilenetwork));
        assertNotNull(((ImageView) lockScreen().findViewById(R.id.img_battery)).getDrawable());
        assertEquals(Color.parseColor(LoginScreen.themeColors[0]), ((ColorDrawable) lockScreen().getBackground()).getColor());
        // Forget stays invisible because LoginScreen.lockShown is not set in this test.
        assertEquals(View.INVISIBLE, lockScreen().findViewById(R.id.gesforget).getVisibility());

        // A wrong shape counts one failed attempt, shows the not-recognized toast, keeps the
        // screen open and sends no pass broadcast.
        unlockWith(O);
        assertEquals(app.getString(R.string.error_gesture_not_recognized), ShadowToast.getTextOfLatestToast());
        assertEquals(1, lock.failedAttempts);
        assertFalse(lock.isFinishing());
        assertNull(passed());

        // The stored shape finishes the lock, suppresses the detector and passes the calculator's
        // package; because the calculator is another app, nothing else is started.
        unlockWith(Z);
        assertTrue(lock.isFinishing());
        assertTrue(DetectorService.suppressed);
        assertEquals(CALC, passed());
        assertNull(next(app));
    }

    /**
     * With lockShown set, the PIN overlay for this app's own package offers the forgot menu, and a
     * gesture unlock of this app opens MainActivity. The gesture lock's own menu then switches to
     * pattern only once a pattern exists, and to PIN straight away.
     */
    @Test
    public void gestureLockForAppLockFromThePinMenuOpensMainScreenAndItsMenuSwitchesToPatternOrPin() throws Exception {
        record(Z);
        PreferenceHelper.saveBoolean(app, "Firstges", true);
        LoginScreen.lockShown = true;
        Robolectric.buildActivity(Changepincode.class, new Intent(app, Changepincode.class).putExtra("PAKAGENAME", app.getPackageName())).setup();
        overlay().findViewById(R.id.forgtpass480).performClick();
        pick("Unlock with gesture");
        PasswordLockService lock = (PasswordLockService) startNext(app);
        // Choosing the gesture from the PIN overlay removes that overlay before the gesture screen
        // is used.
        assertNull(overlay());
        unlockWith(Z);
        assertTrue(lock.isFinishing());
        assertEquals(MainActivity.class.getName(), next(app).getComponent().getClassName());

        lock = open(app.getPackageName());
        forgotMenu("Unlock with pattern");
        // Without Firstpattern, the pattern choice only shows a toast and starts nothing.
        assertEquals("Please set pattern under setting for first time.", ShadowToast.getTextOfLatestToast());
        assertNull(next(app));
        PreferenceHelper.saveBoolean(app, "Firstpattern", true);
        forgotMenu("Unlock with pattern");
        assertEquals("PATTERN", lockType());
        assertEquals(SampleConfirmPatternActivity.class.getName(), next(app).getComponent().getClassName());

        assertTrue(lock.isFinishing());

        lock = open(app.getPackageName());
        forgotMenu("Unlock with PIN");
        assertEquals("PASSWORD", lockType());
        assertEquals(Changepincode.class.getName(), next(app).getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }

    /**
     * Seek bar progress maps to a threshold of 6 × progress / max; for example, progress 70 out of
     * 100 gives 4.2. A tap at 70% of the bar's width, halfway down, must move it from its starting
     * 22 to above 60.
     */
    @Test
    public void gestureCanvasToggleRecordsAndItsSettingsTileStoresTheSeekBarThreshold() throws Exception {
        GestureCanvas canvas = Robolectric.buildActivity(GestureCanvas.class).setup().get();
        canvas.findViewById(R.id.onOff).performClick();
        assertEquals("Draw the gesture for Unlock", ((TextView) recorder().findViewById(R.id.setScreenLockTextView)).getText().toString());
        canvas.findViewById(R.id.settingRelativeLayout).performClick();
        GestureThreshold screen = (GestureThreshold) startNext(app);
        SeekBar bar = screen.getListView().getChildAt(0).findViewById(R.id.seekbar);
        assertEquals(22, bar.getProgress());
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() * .7f, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(bar.getProgress() > 60);
        assertEquals(6f * bar.getProgress() / bar.getMax(), GestureThreshold.getRecognitionThreshold(app), 1e-6);
    }

    @Test
    public void leavingTheLockScreenRemovesTheForgotWindowAndStopsTheClock() {
        ActivityController<PasswordLockService> lock = Robolectric.buildActivity(PasswordLockService.class, new Intent(app, PasswordLockService.class).putExtra("PAKAGENAME", CALC)).setup();
        // forgot(null) adds a window that holds the answer field.
        lock.get().forgot(null);
        lock.pause().stop().destroy();
        // Runs the main looper so that removals posted during destroy take effect before the
        // checks.
        idle();
        for (View window : Start.windows()) assertNull(window.findViewById(R.id.answer));
        // Destroying the lock must also unregister the per-minute TimeTickReceiver.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.getBroadcastReceiver() instanceof TimeTickReceiver));
    }

    @Test
    public void pickedImageWithoutAFilePathIsSkipped() {
        // The provider's cursor has only a display-name column, so there is no file path and the
        // picked image is skipped, but the cursor must still be closed.
        MatrixCursor noPath = new MatrixCursor(new String[] {"_display_name"});
        noPath.addRow(new Object[] {"cat.jpg"});
        ShadowContentResolver.registerProviderInternal("files", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return noPath; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        GestureCanvas canvas = Robolectric.buildActivity(GestureCanvas.class).setup().get();
        canvas.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
        assertTrue(noPath.isClosed());
        // An authority with no provider returns no cursor, which must also be skipped; the pref
        // store stays empty through both results.
        canvas.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gone/1")));
        assertTrue(app.getSharedPreferences("pref", 0).getAll().isEmpty());
    }

    /**
     * Before any gesture is stored, a stroke reports that the library is not loaded. After Z is
     * recorded, the skewed Z passes the default threshold but fails once the threshold is raised
     * to 4.8, while Z itself still passes.
     */
    @Test
    public void gestureUnlocksOnlyWithAScoreAboveTheThreshold() {
        open(CALC);
        unlockWith(Z);
        assertEquals(app.getString(R.string.error_gesture_library_not_loaded), ShadowToast.getTextOfLatestToast());

        record(Z);
        PasswordLockService lock = open(CALC);
        unlockWith(SKEWED_Z);
        assertTrue(lock.isFinishing());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putFloat(app.getString(R.string.key_recognition_threshold), 4.8f).commit();
        lock = open(CALC);
        unlockWith(SKEWED_Z);
        assertFalse(lock.isFinishing());
        unlockWith(Z);
        assertTrue(lock.isFinishing());
    }
}
