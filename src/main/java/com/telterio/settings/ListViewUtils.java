/*
 * Sets a ListView's height to the sum of its rows' measured heights plus dividers.
 */
package com.telterio.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {
	public static void setListViewHeightToContent(ListView listview) {
		ListAdapter listAdapter = listview.getAdapter();

		if (listAdapter != null) {

			int height = 0;
			View layout;
			for (int i = 0; i < listAdapter.getCount(); i++) {
				layout = listAdapter.getView(i, null, listview);
				layout.measure(0, 0);
				height += layout.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = listview.getLayoutParams();
			// Adds one divider per row, e.g. three 100-pixel rows with a 2-pixel divider give 306.
			params.height = height
					+ (listview.getDividerHeight() * (listAdapter.getCount()));

			listview.setLayoutParams(params);
		}
	}
}
