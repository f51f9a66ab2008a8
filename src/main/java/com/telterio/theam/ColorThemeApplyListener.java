/*
 * Handles a tap on a color-theme cell by saving it as the active theme and redrawing both grids.
 * The preferences are written first, so the fresh ColorThemeAdapter and the later
 * ClassicThemesFragment.refreshAdapter both read the new values. Counter 1000 matches no classic
 * position, which clears the classic tick.
 */
package com.telterio.theam;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.telterio.settings.PreferenceHelper;

import supers.applock2.patternlock.applock.R;

/***
 * Class to apply selected color theme.
 *
 */
class ColorThemeApplyListener implements AdapterView.OnItemClickListener {
		final ColorThemeAdapter adapter;
		ColorThemeApplyListener(ColorThemeAdapter adapter) {
			this.adapter = adapter;
		}
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

			PreferenceHelper.saveCounter(adapter.context, 1000);
			PreferenceHelper.saveThemeType(adapter.context, "ONE");
			PreferenceHelper.saveColorTheme(adapter.context, position);
			// A new adapter over the same items makes every cell re-check the saved theme, which
			// moves the tick to the tapped position.
			adapter.adapter = new ColorThemeAdapter(adapter.context, R.layout.row_grid, adapter.items, adapter.gridView);
			adapter.gridView.setAdapter(adapter.adapter);
			adapter.gridView.setSelection(position);
			Toast.makeText(adapter.context, "Color Theme applied", Toast.LENGTH_SHORT).show();
			ClassicThemesFragment.refreshAdapter();
		}
	}
