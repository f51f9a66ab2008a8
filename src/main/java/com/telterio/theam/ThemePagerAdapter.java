/*
 * Supplies the theme tabs' pages from two parallel lists that addFragment keeps in step, so index
 * i gives both the fragment returned by getItem(i) and its tab title. getCount follows the fragment
 * list. Theamemain adds both pages before it hands the adapter to the pager.
 */
package com.telterio.theam;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

class ThemePagerAdapter extends FragmentPagerAdapter {
	private final List fragments = new ArrayList();
	private final List titles = new ArrayList();
	final Theamemain activity;
	public ThemePagerAdapter(Theamemain activity,FragmentManager fm) {
		super(fm);
		this.activity= activity;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments .get(position);
	}

	public void addFragment(Fragment fragment, String title) {
		fragments .add(fragment);
		titles .add(title);
	}

	@Override
	public int getCount() {
		return fragments .size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return (CharSequence) titles .get(position);
	}
}
