/*
 * Covers the screens that show intruder photos. After a third wrong PIN, the next main screen
 * shows the photo once in a dialog, and the cross closes it. The drawer opens a grid of the
 * album's images, whose cells lead to a full-screen pager. Long-press selection deletes only the
 * chosen files. A missing album shows a dialog, and an empty one shows a toast. The helpers fill
 * the album, open the gallery, find action-mode texts and send a long press.
 */
package com.dalvanex.designdemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ImageView;

import com.callevex.lockscre.Changepincode;
import com.callevex.lockscre.Phone;
import com.telterio.settings.PreferenceHelper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import supers.applock2.patternlock.applock.R;

@RunWith(RobolectricTestRunner.class)
public class IntruderPhotoScreensTest {
    Application app;
    File album;

    @Before
    public void setUp() {
        app = Phone.setUp();
        // The album folder that the lock writes photos into and the gallery reads from.
        album = new File(Environment.getExternalStorageDirectory(), "Applock Camera");
    }

    @Test
    public void nextMainScreenShowsTheIntruderPhotoOnceAndCrossClosesIt() throws Exception {
        // AppLock's own lock, as LoginScreen opens it.
        Robolectric.buildActivity(Changepincode.class, new Intent(app, Changepincode.class).putExtra("PAKAGENAME", app.getPackageName())).setup();
        // Three wrong PINs take the photo; the correct PIN then asks for the main screen, which
        // startNext opens.
        for (int failure = 1; failure <= 3; failure++) {
            Phone.type("0000");
            Phone.later(500);
        }
        Phone.type("1234");
        AlertDialog popup = ((MainActivity) Phone.startNext(app)).cameraDialog;
        assertTrue(popup.isShowing());
        ImageView photo = popup.findViewById(R.id.goProDialogImage);
        // The shadow bitmap's description names the file it was decoded from, which proves the
        // album photo is the one shown.
        String shown = shadowOf(((BitmapDrawable) photo.getDrawable()).getBitmap()).getDescription();
        assertTrue(shown, shown.startsWith("Bitmap for file:" + new File(album, "image.jpg") + " "));
        // Showing the photo clears the CAMERA flag, so a second main screen opens no dialog.
        assertFalse(PreferenceHelper.getBoolean2(app, "CAMERA"));
        popup.findViewById(R.id.cross).performClick();
        assertFalse(popup.isShowing());
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().cameraDialog);
    }

    @Test
    public void drawerOpensTheAlbumsImagesAndTheViewersCrossLeadsBackToTheGrid() throws Exception {
        album.mkdirs();
        // A real 4000×3000 PNG makes the size check below meaningful.
        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_BYTE_BINARY), "png", new File(album, "b.PNG"));
        // Four files go into the album, but only the three with image extensions, b.PNG included
        // despite its upper case, become cells; the list is compared as a set, so order is not
        // checked.
        GridView cells = openGallery("image.jpg", "b.PNG", "c.jpeg", "notes.txt");
        GridViewActivity grid = (GridViewActivity) cells.getContext();
        assertEquals(3, cells.getCount());
        assertEquals(new HashSet<>(Arrays.asList(path("image.jpg"), path("b.PNG"), path("c.jpeg"))), new HashSet<>(grid.imageList));

        // Tapping the second cell opens the viewer at page 1 with all three images.
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        FullScreenViewActivity viewer = (FullScreenViewActivity) Phone.startNext(app);
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) { // a camera photo is decoded at about the screen's size
            assertTrue(((BitmapDrawable) ((ImageView) pager.getChildAt(i).findViewById(R.id.imgDisplay)).getDrawable()).getBitmap().getWidth() < 1000);
        }
        pager.findViewById(R.id.cuts).performClick();
        assertTrue(viewer.isFinishing());
        assertEquals(GridViewActivity.class.getName(), Phone.next(app).getComponent().getClassName());
    }

    @Test
    public void deleteRemovesJustTheSelectedImagesNotThoseOfACancelledSelection() throws Exception {
        // The files are empty; the test checks only which of them are deleted.
        fillAlbum("a.jpg", "b.jpg", "c.jpg");
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class).setup().get();
        GridView cells = grid.gridView;
        // A snapshot of the paths in shown order, so positions map to files after deletion.
        String[] shown = (String[]) grid.imageList.toArray(new String[0]);
        longPress(cells, 0);
        assertEquals(1, found(grid, "1 items selected").size());
        // Done ends the first selection, so cell 0 is no longer selected when the next one starts.
        found(grid, "Done").get(0).performClick();

        longPress(cells, 1);
        // After the long press selects cell 1, a plain tap on cell 2 adds it, giving two items.
        cells.performItemClick(cells.getChildAt(2), 2, 2);
        assertEquals(1, found(grid, "2 items selected").size());
        grid.findViewById(R.id.action_location_found).performClick();
        assertTrue(new File(shown[0]).exists());
        assertFalse(new File(shown[1]).exists());
        assertFalse(new File(shown[2]).exists());
        assertEquals(Arrays.asList(shown[0]), grid.imageList);
        assertEquals(1, cells.getCount());
        longPress(cells, 0);
        grid.findViewById(R.id.action_location_found).performClick();
        assertFalse(new File(shown[0]).exists());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void scrolledGridShowsEachCellsOwnImage() throws Exception {
        album.mkdirs();
        // Widths 10 to 39 differ per file, so a cell's bitmap width shows which file it holds:
        // "12.png" must be 22 pixels wide.
        for (int i = 0; i < 30; i++) ImageIO.write(new BufferedImage(10 + i, 10, BufferedImage.TYPE_BYTE_BINARY), "png", new File(album, i + ".png"));
        GridView cells = Robolectric.buildActivity(GridViewActivity.class).setup().get().gridView;
        // Scrolling to the last item recycles cell views, which is where a cell could show
        // another's image.
        cells.setSelection(29);
        Phone.later(100);
        for (int i = 0; i < cells.getChildCount(); i++) {
            String file = new File((String) cells.getItemAtPosition(cells.getFirstVisiblePosition() + i)).getName();
            Bitmap shown = ((BitmapDrawable) ((ImageView) ((ViewGroup) cells.getChildAt(i)).getChildAt(0)).getDrawable()).getBitmap();
            assertEquals(file, 10 + Integer.parseInt(file.replace(".png", "")), shown.getWidth());
        }
    }

    @Test
    public void missingAlbumShowsItsDialogAndAnEmptyOneItsToast() {
        // With no album folder the gallery shows a dialog; with an empty one it shows a toast.
        Robolectric.buildActivity(GridViewActivity.class).setup();
        assertEquals("Applock Camera No Image Found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        album.mkdirs();
        Robolectric.buildActivity(GridViewActivity.class).setup();
        assertEquals("Applock Camera is empty. Please load some images in it !", ShadowToast.getTextOfLatestToast());
    }

    String path(String name) {
        return new File(album, name).getAbsolutePath();
    }

    void fillAlbum(String... files) throws Exception {
        album.mkdirs();
        // Creates zero-byte files; images that must decode are written with ImageIO instead.
        for (String name : files) new File(album, name).createNewFile();
    }

    /** Puts the files in the album and opens the gallery from the main screen's drawer. */
    GridView openGallery(String... files) throws Exception {
        fillAlbum(files);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.drawerLayout.openDrawer(Gravity.START);
        // The second's wait lets the drawer open before its items are searched.
        Phone.later(1000);
        ArrayList<View> item = new ArrayList<>();
        main.findViewById(R.id.navigation_view).findViewsWithText(item, "Capture Image", View.FIND_VIEWS_WITH_TEXT);
        ((View) item.get(0).getParent()).performClick();
        return ((GridViewActivity) Phone.startNext(app)).gridView;
    }

    /**
     * Matches by text or content description, which finds action-mode titles and buttons inside
     * the activity's window.
     */
    static ArrayList<View> found(GridViewActivity grid, String text) {
        ArrayList<View> views = new ArrayList<>();
        grid.getWindow().getDecorView().findViewsWithText(views, text,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return views;
    }

    static void longPress(GridView cells, int position) {
        Phone.later(100); // a frame lays the grid out after the last change
        View cell = cells.getChildAt(position);
        // Touches the centre of the cell currently at that child index.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        cells.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for the tap timeout plus the long-press timeout before lifting makes the grid
        // treat the touch as a long press.
        Phone.later(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout());
        cells.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        Phone.idle();
    }
}
