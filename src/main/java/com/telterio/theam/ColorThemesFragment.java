/*
 * Tab page that shows eight color-theme cells, all the same image, which ColorThemeAdapter tints
 * by position. Like the classic page, it keeps its grid, items, adapter and instance in static
 * fields. This lets ClassicThemeApplyListener call refreshAdapter to rebuild the grid; the call
 * does nothing until onCreateView has run.
 */
package com.telterio.theam;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

import supers.applock2.patternlock.applock.R;

public class ColorThemesFragment extends Fragment {

	public static ColorThemeAdapter adapter;
	static GridView gridView;
	static ColorThemesFragment instance;
	public static int selectedIndex = 0;
	boolean firstClick = true;
	View rootView;
	static ArrayList items;

	public static void refreshAdapter() {
		if (adapter != null) {
			adapter = new ColorThemeAdapter(instance.getActivity(), R.layout.row_grid, items, gridView);
			gridView.setAdapter(adapter);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.gridactivity_main, container, false);
		instance = this;
		items = new ArrayList();
		// Eight items, one for each entry of ColorThemeAdapter.hexColors.
		for (int i = 0; i < 8; i++) {

			items.add(new ThemeItem(BitmapFactory.decodeResource(getResources(), R.drawable.olorbg),""));
		}
		gridView = (GridView) rootView.findViewById(R.id.gridView1);
		adapter = new ColorThemeAdapter(getActivity(), R.layout.row_grid, items, gridView);
		gridView.setAdapter(adapter);
		// The adapter's getView later installs ColorThemeApplyListener, which replaces this
		// listener once cells are drawn.
		gridView.setOnItemClickListener(new ColorThemeSelectListener(this));
		return rootView;
	}

	@Override
	public void onResume() {

		super.onResume();

	}
}
