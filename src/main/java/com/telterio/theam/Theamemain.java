/*
 * Host screen for choosing a theme. It shows two tabs, classic and color themes, backed by a
 * pager, plus a menu entry that opens the Second gallery screen. onCreate sets up the toolbar, the
 * status-bar colour and the pager in that order, and stores itself in the static instance field.
 * Its onActivityResult resolves a returned image URI to a file path and decodes it, but only
 * prints the result.
 */
package com.telterio.theam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalvanex.designdemo.AdManager;

import supers.applock2.patternlock.applock.R;

public class Theamemain extends AppCompatActivity {
	private Toolbar toolbar;
	private TabLayout tabLayout;
	private ViewPager viewPager;
	public static Theamemain instance;
	/**
	 * Request code expected in onActivityResult; it has the same value (1) as Second.requestCode.
	 */
	private static int resultLoadImage = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		System.out.println("-------------data-----------------"+data);
		System.out.println("---------------requestCode---------------"+requestCode);
		System.out.println("-----------------RESULT_LOAD_IMAGE-------------"+resultLoadImage);


		System.out.println("--------------resultCode----------------"+resultCode);
		System.out.println("----------------RESULT_OK--------------"+RESULT_OK);

		// Only a successful result with intent data and request code 1 is decoded; the bitmap is
		// printed and not kept.
		if (requestCode == resultLoadImage && resultCode == RESULT_OK && data != null) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			// Get the cursor
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			// Move to first row
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String imgDecodableString = cursor.getString(columnIndex);
			cursor.close();
			Bitmap bitmap = BitmapFactory.decodeFile(imgDecodableString);
			System.out.println("--------------------" + bitmap);
		}
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_custom_view_icon_text_tabs);
		// Static reference to the running screen, overwritten each time a new one is created.
		instance = this;

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);


		AdManager.loadInterstitial(getApplicationContext());
		// colour the status bar on newer devices
		if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT){
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(this.getResources().getColor(R.color.status));
		}
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		setupViewPager(viewPager);

		tabLayout = (TabLayout) findViewById(R.id.tabs);
		// The pager already has its adapter at this point, so the tabs can take their labels from
		// getPageTitle.
		tabLayout.setupWithViewPager(viewPager);
	}

	/**
	 * Adds Classic Themes first and Color Themes second, so tab and page 0 is classic and tab and
	 * page 1 is color.
	 */
	private void setupViewPager(ViewPager viewPager) {
		ThemePagerAdapter adapter = new ThemePagerAdapter(this, getSupportFragmentManager());
		adapter.addFragment(new ClassicThemesFragment(), "Classic Themes");
		adapter.addFragment(new ColorThemesFragment(), "Color Themes");
		viewPager.setAdapter(adapter);

		// PageChangeListener's callbacks are empty, so swiping between pages does no extra work.
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.fromgallery, menu);
		return true;
	}
	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id=item.getItemId();
		// Every item id returns true, which marks the item as handled; the gallery case continues
		// into default, which only breaks.
		switch (id) {
		// The toolbar's home button acts like the back key.
		case android.R.id.home:
			onBackPressed();
			break;
			case R.id.galley:
				Intent intent = new Intent(this, Second.class);
				startActivity(intent);
		default:
			break;
		}
		return true;
	}
}
