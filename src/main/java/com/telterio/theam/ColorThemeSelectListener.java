/*
 * Records only the first tapped position of a ColorThemesFragment in the static selectedIndex,
 * guarded by the fragment's firstClick flag; later taps change nothing.
 */
package com.telterio.theam;

import android.view.View;
import android.widget.AdapterView;

/***
 * Class to handle tap event of color theme.
 *
 */
class ColorThemeSelectListener implements AdapterView.OnItemClickListener {

	final ColorThemesFragment fragment;
	ColorThemeSelectListener(ColorThemesFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (fragment.firstClick) {
			fragment.firstClick = false;
			ColorThemesFragment.selectedIndex = position;
		}

	}
}
