/*
 * Shows a confirmation screen titled Uninstaller with yes and no buttons, a close image and a
 * promotional image picked at random from two drawables. onCreate draws the image index once and
 * passes that same index to MarketLinkListener, so a click acts on the image actually shown. The
 * static instance points at the live screen.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Random;

import supers.applock2.patternlock.applock.R;

public class Uninstallfragement extends android.support.v7.app.AppCompatActivity {
	public static Uninstallfragement instance;
	public static int[] images = { R.drawable.cb, R.drawable.cr };

	public Button noButton;
	public Button yesButton;
	boolean adImageShown = true;
	ImageView cutButtonImage;
	ImageView addImage;

	/**
	 * Returns a value from aStart inclusive to aEnd exclusive; aEnd must exceed aStart or the
	 * modulo divides by zero. Example: nextInt gives -7, abs gives 7, 7 % (2 - 0) is 1, and adding
	 * 0 gives 1.
	 */
	public static int randomInRange(int aStart, int aEnd) {
		Random aRandom = new Random();
		return Math.abs(aRandom.nextInt()) % (aEnd - aStart) + aStart;
	}

	String[] packageNames = { "com.callblocker.android.games2play",
			"com.automaticcallrecorder.android.games2play" };

    @SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uninstalllfr);
		instance = this;

        Toolbar toolbar = (Toolbar) findViewById(supers.applock2.patternlock.applock.R.id.toolbar);
        toolbar.setTitle("Uninstaller");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(R.color.status));
        }

		yesButton = (Button) findViewById(R.id.btn_yes);
		noButton = (Button) findViewById(R.id.btn_no);
		cutButtonImage = (ImageView) findViewById(R.id.cutbutton);
		addImage = (ImageView) findViewById(R.id.addimage);

		// The range 0 to 2 yields index 0 or 1, matching the two entries of images.
		int randNum = randomInRange(0, 2);
		addImage.setImageResource(images[randNum]);
		yesButton.setOnClickListener(new UninstallClickListener(
				Uninstallfragement.this));
		noButton.setOnClickListener(new UninstallBackListener(
				Uninstallfragement.this));
		cutButtonImage.setOnClickListener(new HideWarningListener(
				Uninstallfragement.this));
		addImage.setOnClickListener(new MarketLinkListener(
				Uninstallfragement.this, randNum));
	}

	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

	/**
	 * The toolbar's home arrow behaves like the back key, and every item is reported as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;

		default:
			break;
		}
		return true;
	}

}
