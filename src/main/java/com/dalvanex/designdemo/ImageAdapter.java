/*
 * Backs the image grid. Its constructor stores the path list on the owning GridViewActivity, and
 * the count, items and cells all read it from there, so changes the activity makes to imageList
 * show after the next refresh. Each cell is a CheckableFrameLayout holding one square ImageView
 * whose bitmap is decoded from file, downsampled toward imageSize, on every getView call.
 * owner.previewImage is rewritten per call and refers to the last cell's image.
 */
package com.dalvanex.designdemo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
    final GridViewActivity owner;
    private Activity activity;
    private int imageSize;

    public ImageAdapter(GridViewActivity activity, Activity objActivity, ArrayList<String> list,
                        int imageSize) {
        owner = activity;
        this.activity = objActivity;
        // Replaces the activity's imageList with this list, so the adapter and the activity share
        // one list.
        this.owner.imageList = list;
        this.imageSize = imageSize;
    }

    public Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {

        Bitmap bmp = null;
        try {

            File imgFile = new File(pathName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            FileInputStream in = new FileInputStream(imgFile);
            BitmapFactory.decodeStream(in, null,
                    options);
            in.close();
            int inSampleSize = 1;
            // Halves while both halves still reach the request, so neither side drops below it: a
            // 4000x3000 file at 360 goes to 2, 4, then 8, where 4000/8/2=250 falls short, giving
            // 500x375.
            while (options.outWidth / inSampleSize / 2 >= reqWidth
                    && options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }
            // Fresh options, so inJustDecodeBounds is off and only the sample size carries over.
            BitmapFactory.Options realoptions = new BitmapFactory.Options();
            realoptions.inSampleSize = inSampleSize;
            in = new FileInputStream(imgFile);
            bmp = BitmapFactory.decodeStream(in,
                    null, realoptions);
            in.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return bmp;
    }

    public int getCount() {
        return owner.imageList.size();
    }

    public Object getItem(int position) {
        return owner.imageList.get(position);
    }

    /**
     * Ids follow positions, so an id moves when earlier items are removed.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        CheckableFrameLayout ImageLayout = null;
        // A new cell is built only when there is nothing to reuse; a reused cell is given the
        // image of its new position.
        if (view == null) {

            owner.previewImage = new ImageView(owner);
            Bitmap bitmap = decodeSampledBitmap((String) owner.imageList.get(position),
                    imageSize, imageSize);
            owner.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            owner.previewImage.setLayoutParams(new AbsListView.LayoutParams(
                    imageSize, imageSize));
            owner.previewImage.setImageBitmap(bitmap);
            owner.previewImage.setRotation(270);
            // Replaces the CENTER_CROP set above, so images are fitted inside the cell.
            owner.previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

            ImageLayout = new CheckableFrameLayout(owner, owner);
            ImageLayout.setLayoutParams(new AbsListView.LayoutParams(imageSize,
                    imageSize));
            ImageLayout.addView(owner.previewImage);

        } else {
            ImageLayout = ((CheckableFrameLayout) view);
            // Child 0 is the ImageView added when the cell was built.
            owner.previewImage = ((ImageView) ImageLayout.getChildAt(0));
            owner.previewImage.setImageBitmap(decodeSampledBitmap((String) owner.imageList.get(position),
                    imageSize, imageSize));
        }
        return ImageLayout;
    }
}
