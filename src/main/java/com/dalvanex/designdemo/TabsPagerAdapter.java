/*
 * Pager adapter for the main screen that holds a single page with the apps list.
 */
package com.dalvanex.designdemo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

class TabsPagerAdapter extends FragmentStatePagerAdapter {

    public TabsPagerAdapter(android.support.v4.app.FragmentManager fm) {

        super(fm);
    }

    @Override
    public Fragment getItem(int index) {

        // Every index yields a new AppsFragment, so the switch has no effect on the result.
        switch (index) {
            case 0:
                return new AppsFragment();

        }

        return new AppsFragment();
    }

    @Override
    public int getCount() {

        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return "Tab " + position;
    }

}
