/*
 * Robolectric test for the unlocked-apps list. Three apps stored as unlocked are listed as
 * Calculator, camera, Chrome, and the list can be filtered by text. Checking a row's switch locks
 * that app in the database and drops it from the list, and an empty-state message appears once
 * none remain. The check helper clicks a switch, advances the main looper two seconds, then joins
 * the listed names with the empty-state text when it is shown.
 */
package com.telterio.unlockedapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvanex.designdemo.DatabaseHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import supers.applock2.patternlock.applock.R;
import supers.applock2.patternlock.applock.start.Start;

@RunWith(RobolectricTestRunner.class)
public class UnlockedApplicationTest {
    Application app = RuntimeEnvironment.getApplication();

    UnlockedApplication open() {
        return Robolectric.buildActivity(UnlockedApplication.class, new Intent(app, UnlockedApplication.class)).setup().get();
    }

    /** Checks the switch of a row (none when row < 0), then gives the names listed and the empty-state text shown. */
    static String check(UnlockedApplication screen, int row) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview);
        if (row >= 0) list.getChildAt(row).findViewById(R.id.checkbox).performClick();
        // The clock moves two seconds, so work posted with a delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String s = "";
        for (int i = 0; i < list.getChildCount(); i++)
            s += ((TextView) list.getChildAt(i).findViewById(R.id.app_text)).getText() + ";";
        TextView info = (TextView) screen.findViewById(R.id.infotextlock);
        return info.getVisibility() == View.VISIBLE ? s + info.getText() : s;
    }

    @Test
    public void checkingAnAppLocksItAndTakesItOffTheList() {
        Start.setUpPhone(app);
        UnlockedAppLoader store = new UnlockedAppLoader(app);
        // Stored as the main screen's first run stores them.
        String[][] apps = {{"Chrome", "com.android.chrome"}, {"camera", "com.android.camera2"}, {"Calculator", "com.android.calculator2"}};
        for (String[] a : apps) {
            // Each package gets an icon in the shadow package manager.
            shadowOf(app.getPackageManager()).setApplicationIcon(a[1], new ColorDrawable(0xFF2196F3));
            store.unlockApp(new AppInfo(null, a[0], a[1], 1));
        }
        UnlockedApplication screen = open();
        assertEquals("Calculator;camera;Chrome;", check(screen, -1));
        // A filter matching no name shows only the empty-state text; an empty filter restores all
        // three rows.
        screen.filterApps("zz");
        assertEquals("No apps are unlocked", check(screen, -1));
        screen.filterApps("");
        assertEquals("Calculator;camera;Chrome;", check(screen, -1));

        // Row 2 is Chrome. Checking it locks it in the database and leaves two unlocked apps,
        // while the store still reports the package as stored.
        assertEquals("Calculator;camera;", check(screen, 2));
        assertTrue(new DatabaseHelper(app).isAppLocked("com.android.chrome"));
        assertTrue(store.isAppStored("com.android.chrome"));
        assertEquals(2, store.getAllUnlockedApps().size());

        // Row 0 is checked twice; after each check the rows shift up, so the second click hits the
        // next app, leaving none.
        check(screen, 0);
        assertEquals("No apps are unlocked", check(screen, 0));
        // All three apps are now locked in the database.
        assertEquals(3, new DatabaseHelper(app).loadApps().size());

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.findViewById(R.id.main_swipe);
        swipe.setRefreshing(true);
        // The refresh listener is read from its private field and called directly, as a pull would
        // call it; after three seconds the spinner must be off.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(swipe.isRefreshing());

        // A newly built screen is empty too, so the state is kept in storage rather than in the
        // view.
        assertEquals("No apps are unlocked", check(open(), -1));
    }
}
