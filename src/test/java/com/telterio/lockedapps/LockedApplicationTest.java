/*
 * Tests the locked-apps screen: rows list each locked app with its switch on, switching one off
 * removes it from the locked table and the list, the empty-state text shows when none remain,
 * pull-to-refresh ends on time, and a locked app no longer installed can still be unlocked.
 * switchOff() clicks a row, lets two seconds pass on the main looper and returns the row names
 * plus any empty-state text as one string.
 */
package com.telterio.lockedapps;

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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvanex.designdemo.DatabaseHelper;
import com.telterio.unlockedapp.AppInfo;
import com.telterio.unlockedapp.UnlockedAppLoader;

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
public class LockedApplicationTest {
    Application app = RuntimeEnvironment.getApplication();

    /** Switches a row off (none when row < 0), then gives the names listed and the empty-state text shown. */
    static String switchOff(LockedApplication screen, int row) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview);
        // A negative row skips the click, for reading the list as first shown.
        if (row >= 0) list.getChildAt(row).findViewById(R.id.checkbox).performClick();
        // Two seconds pass on the main looper before reading, so delayed work after the click has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String s = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            // Every row still listed must show its switch on and the icon given to the package
            // manager.
            assertTrue(((CompoundButton) r.findViewById(R.id.checkbox)).isChecked());
            assertTrue(((ImageView) r.findViewById(R.id.app_icon)).getDrawable() instanceof ColorDrawable);
            s += ((TextView) r.findViewById(R.id.app_text)).getText() + ";";
        }
        TextView info = (TextView) screen.findViewById(R.id.infotextlock);
        // The empty-state text follows the names only while visible: with no rows left the result
        // is just that text.
        return info.getVisibility() == View.VISIBLE ? s + info.getText() : s;
    }

    @Test
    public void switchingAnAppOffUnlocksItAndTakesItOffTheList() {
        Start.setUpPhone(app);
        UnlockedAppLoader unlocked = new UnlockedAppLoader(app);
        DatabaseHelper locked = new DatabaseHelper(app);
        // Locked as the Unlocked Apps screen locks them.
        for (String[] a : new String[][] {{"Chrome", "com.android.chrome"}, {"Calculator", "com.android.calculator2"}}) {
            // Each app needs an icon in the package manager, since switchOff checks every row's
            // icon.
            shadowOf(app.getPackageManager()).setApplicationIcon(a[1], new ColorDrawable(0xFF2196F3));
            unlocked.unlockApp(new AppInfo(null, a[0], a[1], 1));
            locked.addApp(a[0], a[1], 1);
            unlocked.updateStatus(a[0], a[1], 2);
        }
        LockedApplication screen = Robolectric.buildActivity(LockedApplication.class, new Intent(app, LockedApplication.class)).setup().get();
        // Rows come out as Calculator then Chrome, not in the order they were added.
        assertEquals("Calculator;Chrome;", switchOff(screen, -1));

        // Row 1 is Chrome: switching it off removes it from the locked table and puts it first in
        // the unlocked store.
        assertEquals("Calculator;", switchOff(screen, 1));
        assertFalse(locked.isAppLocked("com.android.chrome"));
        assertEquals("Chrome", ((AppInfo) unlocked.getAllUnlockedApps().get(0)).getAppName());

        // With the last row off, only the empty-state text remains; both apps stay in the unlocked
        // store and the locked table is empty.
        assertEquals("No apps are locked", switchOff(screen, 0));
        assertEquals(2, unlocked.getAllUnlockedApps().size());
        assertEquals(0, locked.loadApps().size());

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.findViewById(R.id.main_swipe);
        swipe.setRefreshing(true);
        // The listener is read from the layout's private mListener field and called directly, as a
        // pull would; three seconds later the spinner is off.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(swipe.isRefreshing());

        // a locked app since uninstalled: its row still shows it locked and its switch unlocks it
        locked.addApp("Gone", "com.gone.app", 1);
        screen = Robolectric.buildActivity(LockedApplication.class, new Intent(app, LockedApplication.class)).setup().get();
        // Gone is now the only locked app, so it is child 0.
        CompoundButton gone = (CompoundButton) ((RecyclerView) screen.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.checkbox);
        assertTrue(gone.isChecked());
        gone.performClick();
        assertFalse(locked.isAppLocked("com.gone.app"));
    }
}
