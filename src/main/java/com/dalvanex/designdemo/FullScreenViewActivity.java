/*
 * Full-screen image pager that loads the stored image paths and opens at the index sent in the
 * intent's "position" extra.
 */
package com.dalvanex.designdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import supers.applock2.patternlock.applock.R;

// class representing fullscreen pager activity
public 	class FullScreenViewActivity extends Activity {

	private FullScreenPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private ImageFileHelper imageFileHelper;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.fullscreenactivty);
		viewPager = (ViewPager) findViewById(R.id.pager);
		
		imageFileHelper=new ImageFileHelper(getApplicationContext());
		Intent i = getIntent();
		// Defaults to 0, the first image, when the launching intent carries no position.
		int Current_pos = i.getIntExtra("position", 0);
		pagerAdapter=new FullScreenPagerAdapter(this,this, imageFileHelper.loadImagePaths());
		viewPager.setAdapter(pagerAdapter);
		// Called after setAdapter so the pager already has pages to move to.
		viewPager.setCurrentItem(Current_pos);
		
		
	}

}
