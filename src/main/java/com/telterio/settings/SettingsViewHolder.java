/*
 * Caches one settings row's views. SettingsAdapter.getView fills it once when it inflates a row
 * and then reuses it through the view's tag.
 */
package com.telterio.settings;

import android.support.v7.widget.SwitchCompat;
import android.widget.Button;
import android.widget.TextView;

public class SettingsViewHolder {
	TextView titleView;
	TextView descriptionView;
	SwitchCompat checkBox;
	Button actionButton;

	final SettingsAdapter adapter;

	public SettingsViewHolder(SettingsAdapter adapter) {
		this.adapter = adapter;
	}

}
