/*
 * Draws the color-theme grid. Every cell shows the same image over a background tinted from
 * hexColors by position, and the cell whose position equals the saved color theme gets a tick.
 * Cells are recycled through a ColorItemHolder stored in the view tag. Showing a tick also saves
 * counter 1000, a value no classic position reaches, so the classic grid shows no tick while a
 * color theme is active. Each getView call installs ColorThemeApplyListener on the grid.
 */
package com.telterio.theam;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.settings.PreferenceHelper;

import java.util.ArrayList;

import supers.applock2.patternlock.applock.R;

public class ColorThemeAdapter extends ArrayAdapter {
	ArrayList items = new ArrayList();
	/**
	 * One colour per cell, indexed by position, so the adapter must hold at most eight items.
	 */
	String[] hexColors = { "#2E2E2E", "#67CBB7", "#2196F3", "#60C95B", "#610B21", "#F78181", "#8000FF", "#5F4C0B" };
	Context context;
	ColorItemHolder holder = null;
	GridView gridView;
	ColorThemeAdapter adapter;
	int layoutRes;

	public ColorThemeAdapter(Context context, int layoutRes, ArrayList items, GridView gridView) {

		super(context, layoutRes, items);
		this.layoutRes = layoutRes;
		this.context = context;
		this.items = items;
		this.gridView = gridView;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		if (convertView == null) {
			// The context is cast to Activity, so the adapter must be built with an Activity.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			view = inflater.inflate(this.layoutRes, parent, false);

			holder = new ColorItemHolder();
			holder.title = (TextView) view.findViewById(R.id.item_text);
			holder.image = (ImageView) view.findViewById(R.id.item_image);
			holder.tickButton = (ImageView) view.findViewById(R.id.tickbutton);
			holder.tickButton.setVisibility(View.INVISIBLE);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ColorItemHolder) view.getTag();
		}
		ThemeItem item = (ThemeItem) items.get(position);
		holder.title.setText(item.getTitle());
		holder.image.setImageBitmap(item.getBitmap());
		holder.image.setBackgroundColor(Color.parseColor(hexColors[position]));
		if (PreferenceHelper.getColorTheme(context) == position){
			holder.tickButton.setVisibility(View.VISIBLE);
			PreferenceHelper.saveCounter(context, 1000);
		}
		else
			holder.tickButton.setVisibility(View.INVISIBLE);

		// This runs on every getView call, so the listener replaces any listener set on the grid
		// before its cells were drawn.
		gridView.setOnItemClickListener(new ColorThemeApplyListener(this));
		return view;
	}

}
