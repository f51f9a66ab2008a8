/*
 * Test helpers that stand in for the phone and its user. setUp prepares a fresh app with PIN 1234
 * and the calculator locked, and resets statics that would leak between tests. The other helpers
 * send window changes to the detector, advance or drain the main looper, and find the PIN overlay
 * among the windows, typing into it and reading its fields. They also start the activity the app
 * last asked for and tap popup-menu and settings rows. Most helpers drain the looper after acting,
 * so callers can assert at once.
 */
package com.callevex.lockscre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.aldanix.store.GestureLibraryManager;
import com.dalvanex.designdemo.DatabaseHelper;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Settings;

import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import supers.applock2.patternlock.applock.R;
import supers.applock2.patternlock.applock.start.Start;

/** The phone with AppLock's password 1234 saved and Calculator locked, and the PIN overlay as a user sees it. */
public class Phone {
    /**
     * The package that setUp records as locked.
     */
    public static final String CALC = "com.android.calculator2";

    /**
     * Call first in each test; every other helper relies on the saved PIN and the reset statics.
     */
    public static Application setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Start.setUpPhone(app);
        app.getSharedPreferences("SplashScreen_sportGuru", 0).edit().putString("PASSWORD", "1234").commit();
        // Records the calculator package in the locked-app database.
        new DatabaseHelper(app).addApp("Calculator", CALC, 0);
        // Statics outlive a test's application.
        Changepincode.windowManager = null;
        Changepincode.camera = null;
        PinKeypad.pinBuffer = "";
        DetectorService.suppressed = false;
        DetectorService.lastPackage = null;
        LoginScreen.lockShown = false;
        // The gesture library is held in a private static, so it is cleared by reflection.
        ReflectionHelpers.setStaticField(GestureLibraryManager.class, "instance", null);
        return app;
    }

    /**
     * Robolectric creates the service but does not connect it, so onServiceConnected is called by
     * hand.
     */
    public static DetectorService connect() {
        DetectorService service = Robolectric.setupService(DetectorService.class);
        service.onServiceConnected();
        return service;
    }

    /**
     * A window change event whose class is pkg + ".Main"; the looper is drained so the service's
     * reaction is complete on return.
     */
    public static void front(DetectorService service, String pkg) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(pkg + ".Main");
        service.onAccessibilityEvent(event);
        idle();
    }

    /**
     * Moves the main looper's clock forward by millis, running every task that falls due.
     */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The PIN overlay window, or null when none is on screen. */
    public static View overlay() {
        // Windows are matched by the overlay root's id, multiop; the first match is returned.
        for (View window : Start.windows()) if (window.getId() == R.id.multiop) return window;
        return null;
    }

    /**
     * Requires an open overlay; with none, overlay() returns null and this throws.
     */
    public static String text(int id) {
        return ((TextView) overlay().findViewById(id)).getText().toString();
    }

    /**
     * Each character c clicks the view whose resource id is named "pin_btn" + c, so only digits
     * are valid input.
     */
    public static void type(String digits) {
        View pad = overlay();
        for (char c : digits.toCharArray())
            pad.findViewById(pad.getResources().getIdentifier("pin_btn" + c, "id", pad.getContext().getPackageName())).performClick();
        idle();
    }

    /**
     * Pops the next started intent, so each request can be read only once; it returns null when
     * none is left.
     */
    public static Intent next(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the activity the app asked for last, as the system would. */
    public static Activity startNext(Application app) throws Exception {
        // Rebuilds and sets up the activity class named in that intent, passing the intent on as
        // its own.
        Intent next = next(app);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** Taps the item with this title in the popup menu on screen. */
    public static void pick(String title) {
        // Draining first lets a just-opened popup reach the window list.
        idle();
        ArrayList<View> found = new ArrayList<>();
        for (View window : Start.windows()) if (window.isShown()) window.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // With several matches, the last one found is tapped.
        View item = found.get(found.size() - 1);
        while (!(item.getParent() instanceof ListView)) item = (View) item.getParent();
        ListView menu = (ListView) item.getParent();
        menu.performItemClick(item, menu.getPositionForView(item), 0);
        idle();
    }

    /** Taps a row of AppLock's settings list, as a user reaches it from the main screen's menu. */
    public static void settingsRow(int row) {
        // Opens a new Settings screen and clicks the row at that index, using the index as both
        // position and id.
        ListView list = Robolectric.buildActivity(Settings.class).setup().get().findViewById(R.id.listView1);
        list.performItemClick(list.getChildAt(row), row, row);
        idle();
    }
}
