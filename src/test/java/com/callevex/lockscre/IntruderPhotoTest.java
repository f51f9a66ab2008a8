/*
 * Checks that the PIN lock photographs the user after the third wrong PIN. The first two failures
 * leave no file and the CAMERA flag unset. The third writes image.jpg into the album, sets the
 * flag and leaves the camera previewing. A fourth failure counts, but no new photo is taken.
 */
package com.callevex.lockscre;

import static com.callevex.lockscre.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.telterio.settings.PreferenceHelper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntruderPhotoTest {

    @Test
    public void thirdWrongPinTakesOneFrontCameraPhotoIntoTheAlbum() {
        Application app = Phone.setUp();
        Robolectric.buildActivity(Changepincode.class, new Intent(app, Changepincode.class).putExtra("PAKAGENAME", CALC)).setup();
        File photo = new File(Environment.getExternalStorageDirectory(), "Applock Camera/image.jpg");
        // The 500 ms wait after each wrong PIN lets the field clear before the next entry.
        for (int failure = 1; failure <= 2; failure++) {
            type("0000");
            later(500);
            assertFalse(photo.exists());
            assertFalse(PreferenceHelper.getBoolean2(app, "CAMERA"));
        }
        type("0000");
        later(500);
        assertTrue(photo.exists());
        assertTrue(PreferenceHelper.getBoolean2(app, "CAMERA"));
        assertTrue(shadowOf(Changepincode.camera).isPreviewing());

        // The file is removed so that its absence after the fourth failure shows no second photo
        // was written.
        photo.delete();
        type("0000");
        assertEquals(4, Changepincode.numFailedAttempts);
        assertFalse(photo.exists());
    }
}
