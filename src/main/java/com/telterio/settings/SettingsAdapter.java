/*
 * Binds SettingsItem rows to list views and keeps each row's switch in step with stored
 * preferences. getView recycles views through SettingsViewHolder tags. It shows switches on rows 1
 * to 4, sets their state from preferences through updateCheckState, and only then attaches a
 * CheckChangeListener for that position. Rows 0 and 4 also show a header button.
 * showRunningNotification posts the ongoing notification with id 1, and CheckChangeListener calls
 * it when the notification switch is turned on.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dalvanex.designdemo.MainActivity;

import supers.applock2.patternlock.applock.R;

public class SettingsAdapter extends ArrayAdapter {
	int layoutResId;
	Context context;
	Activity act;
	/**
	 * Indexed directly by list position in getView, so its length must cover every position the
	 * list asks for.
	 */
	SettingsItem[] items = null;
	public LayoutInflater inflater;
	PreferenceHelper preferenceHelper;

	public SettingsAdapter(Activity act, Context context, int resource,
			SettingsItem[] _items) {
		super(context, resource, _items);
		this.layoutResId = resource;
		preferenceHelper = new PreferenceHelper();
		this.context = context;
		this.items = _items;
		this.act = act;

		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * Maps rows 1 to 4 to their stored flags. Any other row, or an unset flag, turns the switch
	 * off, which matters because a recycled view keeps the previous row's state.
	 */
	private void updateCheckState(int position, SettingsViewHolder viewHolder) {
		if (position == 1 && PreferenceHelper.getBoolean2(act, "Lock_new_App")) {
			viewHolder.checkBox.setChecked(true);
		} else if (position == 2 && PreferenceHelper.getBoolean2(act, "NOTIFACTION")) {
			viewHolder.checkBox.setChecked(true);
		} else if (position == 3 && PreferenceHelper.getBoolean2(act, "PREVENTINSTALLER")) {
			viewHolder.checkBox.setChecked(true);
		} else if (position == 4 && PreferenceHelper.getBoolean2(act, "SAVERMADE")) {
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(false);
		}
	}

	/**
	 * Posts only while the NOTIFACTION flag is on, so a call made after the flag was cleared does
	 * nothing.
	 */
	public void showRunningNotification() {

		if (PreferenceHelper.getBoolean2(act, "NOTIFACTION")) {
			NotificationManager notificationManager = (NotificationManager) act
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new NotificationCompat.Builder(act)
					.setSmallIcon(R.drawable.icon)
					.setContentTitle(act.getString(R.string.app_name))
					.setStyle(new NotificationCompat.BigTextStyle().bigText("AppLock is running"))
					.setContentText("AppLock is running").build();
			// Stops the user's clear-all action from removing the notification, so it stays until
			// cancelled by id 1.
			notification.flags = Notification.FLAG_NO_CLEAR;
			notificationManager.notify(1, notification);

		}
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SettingsViewHolder viewHolder = null;

		// A view is inflated only when none is recycled. The holder goes into the tag, so later
		// binds skip the findViewById lookups.
		if (convertView == null) {
			viewHolder = new SettingsViewHolder(this);
			convertView = inflater.inflate(R.layout.listview_item_row, null,
					false);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.txtTitle);
			viewHolder.descriptionView = (TextView) convertView
					.findViewById(R.id.discrption);
			viewHolder.actionButton = (Button) convertView
					.findViewById(R.id.button1);
			viewHolder.actionButton.setVisibility(View.INVISIBLE);
			viewHolder.checkBox = (SwitchCompat) convertView
					.findViewById(R.id.settingcheckbox);
			viewHolder.checkBox.setVisibility(View.INVISIBLE);
			// A smaller switch is used on screens 900 pixels tall or less.
			if (MainActivity.screenHeight <= 900) {
				viewHolder.checkBox.setSwitchMinWidth(45);
				viewHolder.checkBox.setWidth(45);
				viewHolder.checkBox.setHeight(25);
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SettingsViewHolder) convertView.getTag();
		}

		// Only rows 1 through 4 show a switch.
		if (position == 1 || position == 2 || position == 3 || position == 4) {
			viewHolder.checkBox.setVisibility(View.VISIBLE);
			// The previous row's listener is dropped first, so setting the state does not fire it.
			viewHolder.checkBox.setOnCheckedChangeListener(null);
			updateCheckState(position, viewHolder);
		} else {
			viewHolder.checkBox.setVisibility(View.INVISIBLE);
		}
		// Rows other than 1 to 4 still get their title and description from items.
		SettingsItem item = items[position];

		viewHolder.titleView.setText(item.title);
		viewHolder.descriptionView.setText(item.description);
		// section headers
		if (position == 0 || position == 4) {
			viewHolder.actionButton.setVisibility(View.VISIBLE);
			viewHolder.actionButton.setBackgroundResource(R.drawable.chatlock);
			// Row 0 swaps in the chatlock2 drawable and the "Advanced" label; row 4 keeps chatlock
			// with "General", so it is both a header and a switch row.
			if (position == 0) {
				viewHolder.actionButton.setBackgroundResource(R.drawable.chatlock2);
				viewHolder.actionButton.setText("   Advanced");
			} else if (position == 4) {
				viewHolder.actionButton.setText("   General");
			} else if (position == 10) {
				viewHolder.actionButton.setText("   About");
			}
		} else {
			viewHolder.actionButton.setVisibility(View.INVISIBLE);
		}
		// The listener is attached after updateCheckState, so the setChecked calls during binding
		// save nothing. Each bind makes a new listener tied to the current position.
		viewHolder.checkBox
				.setOnCheckedChangeListener(new CheckChangeListener(this,
						position, viewHolder));
		return convertView;
	}
}
