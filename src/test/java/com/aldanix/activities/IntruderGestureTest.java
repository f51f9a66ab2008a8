/*
 * Checks that a third unrecognised gesture on the gesture lock screen takes an intruder photo. The
 * test saves a straight-line unlock gesture and opens the gesture lock for the calculator package.
 * It then draws a circle on the pad three times. After each of the first two failures it expects
 * only the "not recognised" toast. After the third it expects the album photo to exist and the
 * CAMERA flag to be set.
 */
package com.aldanix.activities;

import static com.callevex.lockscre.Phone.later;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.aldanix.store.GestureLibraryManager;
import com.aldanix.store.GestureName;
import com.callevex.lockscre.Phone;
import com.telterio.settings.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import supers.applock2.patternlock.applock.R;
import supers.applock2.patternlock.applock.start.Start;

@RunWith(RobolectricTestRunner.class)
public class IntruderGestureTest {

    @Test
    public void thirdUnrecognisedGestureTakesOneFrontCameraPhotoIntoTheAlbum() {
        Application app = Phone.setUp();
        // The unlock gesture, a straight stroke, as savelockpattern stores it.
        ArrayList<GesturePoint> line = new ArrayList<>();
        // Twenty points along y=100, with x running from 40 to 268 in steps of 12 and timestamps
        // 16 ms apart, make one straight stroke that a circle cannot match.
        for (int i = 0; i < 20; i++) line.add(new GesturePoint(40 + 12 * i, 100, 16 * i));
        Gesture unlock = new Gesture();
        unlock.addStroke(new GestureStroke(line));
        // Saved under the unlock name, so it is the gesture the lock screen compares the drawn
        // circle against.
        GestureLibraryManager.getInstance(app).saveGesture(app, GestureName.createUnlock("AppLock"), unlock);

        Robolectric.buildActivity(PasswordLockService.class, new Intent(app, PasswordLockService.class).putExtra("PAKAGENAME", "com.android.calculator2")).setup();
        View pad = null;
        // The pad is taken from the last window that holds a gesture_onscreen view; if no window
        // holds one, pad stays null and drawCircle fails on its first touch.
        for (View window : Start.windows()) if (window.findViewById(R.id.gesture_onscreen) != null) pad = window.findViewById(R.id.gesture_onscreen);
        File photo = new File(Environment.getExternalStorageDirectory(), "Applock Camera/image.jpg");
        // Failures one and two must leave no photo and the CAMERA flag unset, which isolates the
        // third failure as the trigger.
        for (int failure = 1; failure <= 2; failure++) {
            drawCircle(pad);
            assertEquals("Gesture not recognized", ShadowToast.getTextOfLatestToast());
            assertFalse(photo.exists());
            assertFalse(PreferenceHelper.getBoolean2(app, "CAMERA"));
        }
        drawCircle(pad);
        assertEquals("Picture saved: image.jpg", ShadowToast.getTextOfLatestToast());
        assertTrue(photo.exists());
        assertTrue(PreferenceHelper.getBoolean2(app, "CAMERA"));
    }

    /**
     * Sends one touch gesture: a DOWN, 39 MOVEs and an UP, all sharing one down time and 16 ms
     * apart, then waits a second for the pad to judge the stroke.
     */
    static void drawCircle(View pad) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 40; i++) {
            // Each step turns 10° (π/18), so step 40 reaches 400°. The path on the circle around
            // (160,130) with radius 80 closes and overlaps itself by 40°.
            double angle = i * Math.PI / 18;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 40 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    (float) (160 + 80 * Math.cos(angle)), (float) (130 + 80 * Math.sin(angle)), 0));
            later(16);
        }
        // The second-long wait lets any delayed recognition and its toast run before the caller
        // asserts.
        later(1000);
    }
}
