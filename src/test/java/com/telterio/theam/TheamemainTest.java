/*
 * Robolectric tests for the theme screen and the gallery screen it opens. The first test taps
 * cells in the classic and colour grids, each reached through its fragment's static instance. It
 * reads back which cells show the tick, which theme type and index are stored, and which
 * background the PIN screen's overlay gets. The second test opens Second from the menu and answers
 * its pick request with an image inserted into MediaStore and written as a real PNG file. It then
 * checks the image view shows a bitmap of that width.
 */
package com.telterio.theam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.callevex.lockscre.Changepincode;
import com.telterio.settings.PreferenceHelper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import supers.applock2.patternlock.applock.R;
import supers.applock2.patternlock.applock.start.Start;

@RunWith(RobolectricTestRunner.class)
public class TheamemainTest {
    Application app = RuntimeEnvironment.getApplication();

    Theamemain open() {
        return Robolectric.buildActivity(Theamemain.class, new Intent(app, Theamemain.class)).setup().get();
    }

    /** Taps a cell, then gives the positions of the cells on screen that show the tick in both grids. */
    static String tap(GridView grid, int position, GridView... grids) {
        // A null grid skips the tap and only reads the ticks.
        if (grid != null) grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        String s = "";
        for (GridView g : grids) {
            for (int i = 0; i < g.getChildCount(); i++)
                if (g.getChildAt(i).findViewById(R.id.tickbutton).getVisibility() == View.VISIBLE) s += g.getFirstVisiblePosition() + i;
            // "|" ends each grid, so "3||" means cell 3 is ticked in the first grid and none in
            // the second.
            s += "|";
        }
        return s;
    }

    /** The background of the PIN screen's overlay, opened as LoginScreen opens it. */
    Drawable lockBackground() {
        // Only create() is run; the background is then read from the static overlay field.
        Robolectric.buildActivity(Changepincode.class, new Intent(app, Changepincode.class).putExtra("PAKAGENAME", app.getPackageName())).create();
        return Changepincode.multiOpLayout.getBackground();
    }

    @Test
    public void tappedThemeIsStoredTickedAndShownByTheLockScreen() {
        Start.setUpPhone(app);
        open();
        GridView classic = (GridView) ClassicThemesFragment.instance.getView().findViewById(R.id.gridView1);
        GridView colour = (GridView) ColorThemesFragment.instance.getView().findViewById(R.id.gridView1);
        // Before any tap, colour cell 0 is ticked and no classic cell is.
        assertEquals("|0|", tap(null, 0, classic, colour));

        // Classic cell 3 stores type TWO and counter 3, and the PIN screen then uses drawable ct4.
        assertEquals("3||", tap(classic, 3, classic, colour));
        assertEquals("TWO", PreferenceHelper.getThemeType(app));
        assertEquals(3, PreferenceHelper.getCounter(app));
        assertEquals(R.drawable.ct4, shadowOf(lockBackground()).getCreatedFromResId());

        // Colour cell 5 switches the type to ONE, moves the tick to the colour grid, and makes the
        // overlay a plain colour.
        assertEquals("|5|", tap(colour, 5, classic, colour));
        assertEquals("ONE", PreferenceHelper.getThemeType(app));
        assertEquals(5, PreferenceHelper.getColorTheme(app));
        assertEquals(Color.parseColor("#F78181"), ((ColorDrawable) lockBackground()).getColor());
    }

    @Test
    public void galleryItemOpensSecondWhichShowsThePickedImage() throws Exception {
        Theamemain screen = open();
        shadowOf(screen).clickMenuItem(R.id.galley);
        Second gallery = Robolectric.buildActivity(Second.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        gallery.findViewById(R.id.gbutton1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A photo in the phone's gallery.
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The insert gives a content URI whose DATA column holds a file path. A 40 by 30 PNG is
        // written at that path so the image can be decoded from it.
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        Cursor c = app.getContentResolver().query(picked, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        c.moveToFirst();
        File file = new File(c.getString(0));
        c.close();
        // The directories on that path may not exist yet.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);

        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ImageView shown = (ImageView) gallery.findViewById(R.id.imagegallery);
        // A width of 40 shows the decoded bitmap is the one written above.
        assertEquals(40, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }
}
