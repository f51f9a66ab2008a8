/*
 * Finds image files in the PHOTO_ALBUM folder under external storage and reports the display
 * width. loadImagePaths returns absolute paths of files whose suffix is in
 * Constants.IMAGE_EXTENSIONS; when the folder is missing or empty it tells the user by dialog or
 * toast and returns an empty list.
 */
package com.dalvanex.designdemo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class ImageFileHelper {
    private Context context;

    public ImageFileHelper(Context context) {
        this.context = context;
    }

    /**
     * Checking whether the file is supported format or not
     *
     * @param path
     *            image path
     * @return true if it is supported image formats
     */

    private boolean isImageFile(String path) {
        // The suffix is everything after the last dot, e.g. "/a/IMG.JPG" gives "JPG", lowercased
        // to "jpg", which matches; with no dot lastIndexOf gives -1, so the whole path becomes the
        // suffix and normally fails to match.
        String fileFormat = path.substring(path.lastIndexOf(".") + 1,
                path.length());

        if (Constants.IMAGE_EXTENSIONS.contains(fileFormat.toLowerCase(Locale.getDefault()))) {
            return true;
        } else
            return false;
    }

    // Reading the images from the sdcard path
    public ArrayList loadImagePaths() {
        File file = null;
        ArrayList<String> result = new ArrayList<String>();

        file = new File(Environment.getExternalStorageDirectory()
                + File.separator + Constants.PHOTO_ALBUM);

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // An empty or unreadable folder shows a toast and returns an empty list.
            if (files != null && files.length > 0) {
                // Subfolders are tested by name like files, and the order is whatever listFiles
                // returns.
                for (int i = 0; i < files.length; i++) {
                    String path = files[i].getAbsolutePath();
                    if (isImageFile(path)) {
                        result.add(path);
                    }
                }
            } else {
                // image diectory is empty
                Toast.makeText(
                        context,
                        Constants.PHOTO_ALBUM
                                + " is empty. Please load some images in it !",
                        Toast.LENGTH_LONG).show();
            }

        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(context);

            alert.setMessage(Constants.PHOTO_ALBUM + " No Image Found");

            alert.setPositiveButton("OK", null);

            alert.show();
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public int getScreenWidth() {
        int columnWidth;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        final Point point = new Point();
        // getSize is tried first; where the platform lacks it, the NoSuchMethodError falls back to
        // the older getWidth and getHeight.
        try {
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        // Only the width is returned, in pixels.
        columnWidth = point.x;
        return columnWidth;
    }

}
