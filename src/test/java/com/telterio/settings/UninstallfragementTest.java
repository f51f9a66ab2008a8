/*
 * Robolectric test for the uninstall screen. The yes button asks the system to delete this
 * package. The promo image opens a store page for one of two packages and finishes the screen. The
 * close button hides the promo, and the no button finishes the screen. open() builds a fresh
 * activity each time, so the promo is visible again for the second half.
 */
package com.telterio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import supers.applock2.patternlock.applock.R;

@RunWith(RobolectricTestRunner.class)
public class UninstallfragementTest {

    Uninstallfragement open() {
        return Robolectric.buildActivity(Uninstallfragement.class,
                new Intent(RuntimeEnvironment.getApplication(), Uninstallfragement.class)).setup().get();
    }

    @Test
    public void yesUninstallsNoGoesBackPromoOpensItsStorePageCloseHidesIt() {
        Uninstallfragement screen = open();
        screen.findViewById(R.id.btn_yes).performClick();
        Intent delete = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        // The delete intent's data is "package:" followed by this package's name.
        assertEquals("package:" + screen.getPackageName(), delete.getDataString());
        screen.findViewById(R.id.addimage).performClick();
        String store = shadowOf(screen).getNextStartedActivity().getDataString();
        // Either of two store pages may open, so the regex accepts both.
        assertTrue(store, store.matches("market://details\\?id=com\\.(callblocker|automaticcallrecorder)\\.android\\.games2play"));
        assertTrue(screen.isFinishing());

        screen = open();
        screen.findViewById(R.id.cutbutton).performClick();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.addimage).getVisibility());
        // Once hidden, the image starts nothing when clicked.
        screen.findViewById(R.id.addimage).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.btn_no).performClick();
        assertTrue(screen.isFinishing());
    }
}
