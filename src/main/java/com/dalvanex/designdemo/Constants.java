/*
 * Shared values for the image grid and loader; the extensions are lowercase to match the
 * lowercased suffixes ImageFileHelper compares.
 */
package com.dalvanex.designdemo;

import java.util.Arrays;
import java.util.List;

public class Constants {

    public static final int NUM_OF_COLUMNS = 3;

    public static final int GRID_PADDING = 8;

    // supported file formats
    public static final List IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png");

    /**
     * Folder name under external storage that ImageFileHelper scans, also used in its messages.
     */
    public static final String PHOTO_ALBUM = "Applock Camera";
}
