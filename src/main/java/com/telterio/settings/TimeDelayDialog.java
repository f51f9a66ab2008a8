/*
 * Popup that lets the user pick the relock delay from six fixed choices. onCreate inflates the
 * layout, plays the opening animation on the container and sends each option's clicks to onClick.
 * onClick saves the delay in milliseconds, asks the owning activity to rebuild its settings list
 * and dismisses. The owner must be a Settings activity, because populateDelayList casts it. Back
 * starts a reverse animation and then dismisses.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import supers.applock2.patternlock.applock.R;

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
	/**
	 * Static, so one field is shared by every instance; each open and each back press overwrites
	 * it.
	 */
	public static Animation animation;
	public TimeDelayDialog(Activity a) {
		super(a);
		this.act = a;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.backpressadd);
		// Container that both the opening and the closing animations run on.
		multiOptionView =(LinearLayout) findViewById(R.id.multiop);
		zeroSecondView = (LinearLayout) findViewById(R.id.zerosec) ;
		fifteenSecondView = (LinearLayout) findViewById(R.id.fifteensec) ;
		thirtySecondView = (LinearLayout) findViewById(R.id.thrteensec);
		oneMinuteView = (LinearLayout) findViewById(R.id.oneminte) ;
		threeMinuteView = (LinearLayout) findViewById(R.id.threeemints);
		fiveMinuteView = (LinearLayout) findViewById(R.id.fivemints) ;
		// Loaded on every onCreate, so each showing replays the popup animation.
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
		// Delays are stored in milliseconds, e.g. 3 minutes = 180000; the row label is read back
		// from the stored value.
		switch (v.getId()) {
		case R.id.zerosec:
			PreferenceHelper.saveRelockTimer(act, 0);
			populateDelayList("0 Second");
			// The list is rebuilt before dismissing, so the row already shows the new delay when
			// the popup closes.
			dismiss();
			break;

		case R.id.fifteensec:

			// 15 seconds × 1000 = 15000 ms.
			PreferenceHelper.saveRelockTimer(act, 15000);
			populateDelayList("15 Second");
			dismiss();
			break;
		case R.id.thrteensec:
			PreferenceHelper.saveRelockTimer(act, 30000);
			populateDelayList("30 Second");
			dismiss();
			break;
		case R.id.oneminte:
			PreferenceHelper.saveRelockTimer(act, 60000);
			populateDelayList("1 Minute");
			dismiss();
			break;
		case R.id.threeemints:
			PreferenceHelper.saveRelockTimer(act, 180000);
			populateDelayList("3 Minutes");
			dismiss();
			break;
		case R.id.fivemints:
			PreferenceHelper.saveRelockTimer(act, 300000);
			populateDelayList("5 Minutes");
			dismiss();
			// Clicks from any other view id save nothing and leave the dialog open.
			break;
		}
	}

	/**
	 * Rebuilds the whole settings list through Settings.loadItems, which reads the stored delay
	 * back, so the "Time Delay" row shows the new label in the current row order.
	 */
	private void populateDelayList(String timedelay) {
		((Settings) act).loadItems();
	}
	@Override
	public void onBackPressed() {
		animation=AnimationUtils.loadAnimation(act, R.anim.animationpoupback);
		multiOptionView.startAnimation(animation);
		dismiss();
		// The listener is set after startAnimation; the animation runs over later frames, so its
		// callbacks still arrive.
		animation.setAnimationListener(new BackAnimationListener(this));
		
	}

}
