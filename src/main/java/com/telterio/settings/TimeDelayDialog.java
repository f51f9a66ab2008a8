package com.telterio.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import supers.applock2.patternlock.applock.R;

/**
 * Popup that stores the delay before the app locks again and refreshes the settings list to show
 * it.
 */
public class TimeDelayDialog extends Dialog implements
		android.view.View.OnClickListener {
	public Activity act;
	LinearLayout oneMinuteView ;
	LinearLayout zeroSecondView;
	LinearLayout fifteenSecondView;
	LinearLayout thirtySecondView; 
	LinearLayout threeMinuteView ;
	LinearLayout fiveMinuteView ;
	LinearLayout multiOptionView;
	public static Animation animation;
	public TimeDelayDialog(Activity a) {
		super(a);
		this.act = a;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.backpressadd);
		multiOptionView =(LinearLayout) findViewById(R.id.multiop);
		zeroSecondView = (LinearLayout) findViewById(R.id.zerosec) ;
		fifteenSecondView = (LinearLayout) findViewById(R.id.fifteensec) ;
		thirtySecondView = (LinearLayout) findViewById(R.id.thrteensec);
		oneMinuteView = (LinearLayout) findViewById(R.id.oneminte) ;
		threeMinuteView = (LinearLayout) findViewById(R.id.threeemints);
		fiveMinuteView = (LinearLayout) findViewById(R.id.fivemints) ;
		// Kept in a static field, so the latest animation is shared across instances.
		animation=AnimationUtils.loadAnimation(act, R.anim.animationpoup);
		multiOptionView.startAnimation(animation);
		zeroSecondView.setOnClickListener(this);
		fifteenSecondView.setOnClickListener(this);
		thirtySecondView.setOnClickListener(this);
		oneMinuteView.setOnClickListener(this);
		threeMinuteView.setOnClickListener(this);
		fiveMinuteView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Delays are stored in milliseconds, e.g. 3 minutes = 180000; the label passed alongside
		// must match it.
		switch (v.getId()) {
		case R.id.zerosec:
			PreferenceHelper.setLockDelay(act, 0);
			populateDelayList("0 Second");
			dismiss();
			break;

		case R.id.fifteensec:

			PreferenceHelper.setLockDelay(act, 15000);
			populateDelayList("15 Second");
			dismiss();
			break;
		case R.id.thrteensec:
			PreferenceHelper.setLockDelay(act, 30000);
			populateDelayList("30 Second");
			dismiss();
			break;
		case R.id.oneminte:
			PreferenceHelper.setLockDelay(act, 60000);
			populateDelayList("1 Minute");
			dismiss();
			break;
		case R.id.threeemints:
			PreferenceHelper.setLockDelay(act, 180000);
			populateDelayList("3 Minutes");
			dismiss();
			break;
		case R.id.fivemints:
			PreferenceHelper.setLockDelay(act, 300000);
			populateDelayList("5 Minutes");
			dismiss();
			break;
		}
	}

	/**
	 * Rebuilds the whole settings list so the "Time Delay" row shows the new label. Row order has
	 * to match the position checks in SettingsAdapter and CheckChangeListener: 0, 4 and 10 are
	 * section headers and 1 to 3 are switches.
	 */
	private void populateDelayList(String timedelay) {
		// A true "LOCKTYPE" is shown as Pattern and anything else as Password.
		String locktype=PreferenceHelper.getBoolean(act, "LOCKTYPE")?"Pattern":"Password";
		SettingsAdapter adapter = new SettingsAdapter(
				this.act,
				act,
				R.layout.listview_item_row,
				new SettingsItem[] {
						new SettingsItem("ss", "space"),
						new SettingsItem("Ask after installation",
								"Lock new app"),
						new SettingsItem("Show notification", "Notification"),
						new SettingsItem("For more protection",
								"Prevent Uninstaller"),
						new SettingsItem("ss", "space"),
						new SettingsItem(locktype,
								"Lock Type"),
						new SettingsItem("Change AppLock Password",
								"Change Password"),
						new SettingsItem("Change AppLock Pattern",
								"Change Pattern"),
						new SettingsItem("Change Email ID ",
								"Change Email ID"),
						new SettingsItem(timedelay, "Time Delay"),
						new SettingsItem("ss", "space"),
						new SettingsItem("Please support it with your good rating.", "Submit Review"),
						new SettingsItem("Do you want to share this app with your friends?", "Share"),
						new SettingsItem("Kindly send your feedback ", "Email"),
						new SettingsItem(Settings.packageInfo.versionName,
								"Version"),
						new SettingsItem("Current Version "
								+ Settings.packageInfo.versionName,
								"Check for update"),
						new SettingsItem("Licence Agreement",
								"EULA") });
		Settings.settingsList.setFocusable(false);
		Settings.settingsList.setAdapter(adapter);
		// Resizes the list to fit its new rows.
		ListViewHelper.adjustHeight(Settings.settingsList);
		
		
	}
	@Override
	public void onBackPressed() {
		// The listener is attached after dismiss and start, so it may miss the animation start
		// callback.
		animation=AnimationUtils.loadAnimation(act, R.anim.animationpoupback);
		multiOptionView.startAnimation(animation);
		dismiss();
		animation.setAnimationListener(new BackAnimationListener(this));
		
	}

}
