/*
 * Tab page that shows the twelve classic backgrounds in a grid with ClassicThemeAdapter.
 * onCreateView fills the static items, gridView, adapter and instance fields, and refreshAdapter
 * uses them to rebuild the grid when called from other classes. Before the first onCreateView the
 * adapter is null, so refreshAdapter does nothing.
 */
package com.telterio.theam;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.telterio.loginscreen.LoginScreen;

import java.util.ArrayList;

import supers.applock2.patternlock.applock.R;

public class ClassicThemesFragment extends Fragment {

	public static ClassicThemeAdapter adapter;
	static GridView gridView;
	static ClassicThemesFragment instance;
	public static int selectedIndex = 0;
	boolean firstClick = true;
	View rootView;
	static ArrayList items;

	public static void refreshAdapter() {
		if (adapter != null) {
			adapter = new ClassicThemeAdapter(instance.getContext(), R.layout.row_grid, items, gridView);
			gridView.setAdapter(adapter);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.gridactivity_main, container, false);
		instance = this;
		items = new ArrayList();
		// Decodes LoginScreen.backgroundImages[0] through [11], so that array needs at least
		// twelve entries; the titles are empty.
		for (int i = 0; i < 12; i++) {

			items.add(new ThemeItem(BitmapFactory.decodeResource(getResources(), LoginScreen.backgroundImages[i]),""));

		}
		gridView = (GridView) rootView.findViewById(R.id.gridView1);
		adapter = new ClassicThemeAdapter(getActivity(), R.layout.row_grid, items, gridView);
		gridView.setAdapter(adapter);
		return rootView;
	}

	@Override
	public void onResume() {

		super.onResume();

	}
}
