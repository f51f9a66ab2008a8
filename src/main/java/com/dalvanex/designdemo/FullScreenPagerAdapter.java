/*
 * Pages a ViewPager through a list of image file paths. Each page inflates a layout, decodes its
 * file downsampled toward the screen size, rotates it 270 degrees, and wires the page's close
 * image to BackToGridListener. The inflated root doubles as the page's key object, so
 * isViewFromObject and destroyItem work on that same view. imageDisplay and cutsButton are
 * overwritten per page and refer to the last page built.
 */
package com.dalvanex.designdemo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import supers.applock2.patternlock.applock.R;

class FullScreenPagerAdapter extends PagerAdapter {
    final FullScreenViewActivity owner;
    /**
     * Read by BackToGridListener to start the grid and finish this screen.
     */
    Activity hostActivity;
    private ArrayList imagePaths;
    private LayoutInflater inflater;
    private ImageView imageDisplay;
    private ImageView cutsButton;

    // constructor
    public FullScreenPagerAdapter(FullScreenViewActivity fullScreenViewActivity, Activity activity, ArrayList imagePaths) {
        owner = fullScreenViewActivity;
        this.hostActivity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return this.imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast assumes the page layout's root is a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Not attached on inflation; the page is added to the pager once, below.
        View viewLayout = inflater.inflate(R.layout.layoutfullscrrenimage, container, false);

        // initialize simple image view
         imageDisplay = (ImageView) viewLayout.findViewById(R.id.imgDisplay);
         cutsButton = (ImageView) viewLayout.findViewById(R.id.cuts);
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // A bounds pass first, then the image is halved while a side still fills the screen's
        // side, as the fitted image needs no more; null is returned if the file cannot be decoded.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile((String)imagePaths.get(position), bmOptions);
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = 1;
        // Example: a 4000x3000 image on a 1080x1920 screen gives 4000/1/2=2000, at least 1080, so
        // the size becomes 2; then 4000/2/2=1000 and 3000/2/2=750 both fall short, so it decodes
        // at 2000x1500.
        while (bmOptions.outWidth / bmOptions.inSampleSize / 2 >= hostActivity.getResources().getDisplayMetrics().widthPixels
                || bmOptions.outHeight / bmOptions.inSampleSize / 2 >= hostActivity.getResources().getDisplayMetrics().heightPixels) {
            bmOptions.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile((String)imagePaths.get(position), bmOptions);
        imageDisplay.setImageBitmap(bitmap);
        imageDisplay.setRotation(270);
        cutsButton.setOnClickListener(new BackToGridListener(this));


        ((ViewPager) container).addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((ViewPager) container).removeView((RelativeLayout) object);

    }
}
