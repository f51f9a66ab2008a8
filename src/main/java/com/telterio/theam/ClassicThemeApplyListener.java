/*
 * Applies the tapped classic theme. It saves the position as the counter and the theme type as
 * TWO, then rebuilds the classic grid so the tick moves. It then sets color theme 1000 and
 * refreshes ColorThemesFragment, so the color grid matches no position and loses its tick.
 * setSelection scrolls the grid to the tapped cell.
 */
package com.telterio.theam;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.telterio.settings.PreferenceHelper;

import supers.applock2.patternlock.applock.R;

/***
 * Class to handle tap event of classical theme.
 *
 */
class ClassicThemeApplyListener implements AdapterView.OnItemClickListener {
		final ClassicThemeAdapter adapter;
		ClassicThemeApplyListener(ClassicThemeAdapter adapter) {
			this.adapter = adapter;
		}
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

			PreferenceHelper.saveCounter(adapter.context, position);
			PreferenceHelper.saveThemeType(adapter.context, "TWO");
			adapter.adapter = new ClassicThemeAdapter(adapter.context, R.layout.row_grid, adapter.items, adapter.gridView);
			adapter.gridView.setAdapter(adapter.adapter);
			adapter.gridView.setSelection(position);
			PreferenceHelper.saveColorTheme(adapter.context, 1000);
			Toast.makeText(adapter.context, "Classic Theme applied", Toast.LENGTH_SHORT).show();
			ColorThemesFragment.refreshAdapter();
		}
		
	}
