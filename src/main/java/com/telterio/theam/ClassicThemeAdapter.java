/*
 * Draws the classic-theme grid of background images and puts a tick on the cell whose position
 * equals the saved counter. Recycled cells reuse the ClassicItemHolder kept in their tag. Showing
 * a tick also saves color theme 1000, which is outside the color grid's positions, so only one
 * grid shows a tick. Each getView call also installs ClassicThemeApplyListener on the grid.
 */
package com.telterio.theam;

import android.app.Activity;
import android.content.Context;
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

public class ClassicThemeAdapter extends ArrayAdapter {
	ArrayList items = new ArrayList();
	String[] hexColors = {"#1CFF2E","#007BFF","#58CF65","#001342","#00897A","#007EFF"};
	Context context;
	ClassicItemHolder holder = null;
	GridView gridView;
	ClassicThemeAdapter adapter;
	int layoutRes;
	public ClassicThemeAdapter(Context context, int layoutRes, ArrayList items, GridView gridView) {

		super(context, layoutRes, items);
		this.layoutRes = layoutRes;
		this.context = context;
		this.items = items;
		this.gridView = gridView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (convertView == null) {
			// Needs an Activity context because of this cast.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			view = inflater.inflate(this.layoutRes, parent, false);

			holder = new ClassicItemHolder();
			holder.title = (TextView) view.findViewById(R.id.item_text);
			holder.image = (ImageView) view.findViewById(R.id.item_image);
			holder.tickButton = (ImageView) view.findViewById(R.id.tickbutton);
			holder.tickButton.setVisibility(View.INVISIBLE);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ClassicItemHolder) view.getTag();
		}
		ThemeItem item = (ThemeItem) items.get(position);
		holder.title.setText(item.getTitle());
		holder.image.setImageBitmap(item.getBitmap());
		// Example: after a classic tap at position 4 the counter is 4, so only cell 4 shows the
		// tick; after a color tap the counter is 1000 and no cell shows it.
		if (PreferenceHelper.getCounter(context) == position){
			holder.tickButton.setVisibility(View.VISIBLE);
			PreferenceHelper.saveColorTheme(context, 1000);
		
		}
		else
			holder.tickButton.setVisibility(View.INVISIBLE);
		// This is reset on every getView call, so the latest adapter's listener is the one that
		// handles taps.
		gridView.setOnItemClickListener(new ClassicThemeApplyListener(this));
		return view;
	}
}
