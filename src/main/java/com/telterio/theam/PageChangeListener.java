/*
 * Page-change callbacks that Theamemain attaches to its ViewPager; all three methods are empty, so
 * page changes trigger nothing.
 */
package com.telterio.theam;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final Theamemain activity;

	PageChangeListener(Theamemain activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

}
