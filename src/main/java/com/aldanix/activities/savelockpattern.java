/*
 * Lets the user draw a new unlock gesture and store it under the name passed in the "lock" intent
 * extra. The save button stays hidden until SaveGestureListener reports a finished stroke, which
 * also fills the gesture field. The button then calls saveShortcut, which writes the gesture
 * through GestureLibraryManager, sets the "set" flag and the "Firstges" preference on success, and
 * closes the screen. The cancel menu item clears the overlay instead.
 */
package com.aldanix.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.aldanix.store.GestureLibraryManager;
import com.aldanix.store.GestureName;
import com.aldanix.store.GestureStatus;
import com.telterio.settings.PreferenceHelper;

import supers.applock2.patternlock.applock.R;

public class savelockpattern extends Activity {
	FloatingActionButton floatingButton;  
    public static savelockpattern instance;
	private Menu menu;
	private GestureName lockName;
	/**
	 * True once a stroke has ended; reset to false when drawing resumes or the overlay is cleared.
	 */
	boolean gestureEnded;
	Gesture gesture;
	private GestureOverlayView gestureOverlay;

	protected String buildLabel(GestureName name) {
		return name.getShortcutMessage(getResources());
	}

	public void saveShortcut() {
		System.out.println("in save shortcut");

		// Needs a lock name from the intent and a drawn gesture. The save button only appears
		// after a stroke ends, so gesture is filled by the time this runs.
		GestureStatus status = GestureLibraryManager.getInstance(this).saveGesture(this, getLockName(), gesture);
		System.out.println("==============getgestuew name ---------------" + getLockName());

		System.out.println("==============current gesture  name ---------------" + gesture);

		if (status == GestureStatus.SUCCESS) {
			Toast.makeText(this, R.string.create_shortcut_success, Toast.LENGTH_SHORT).show();
			SharedPreferences pref = getSharedPreferences("lock", MODE_PRIVATE);
			System.out.println("==============sharedpreferences ---------------" + pref);

			Editor edit = pref.edit();

			System.out.println("==============eiddt ---------------" + edit);
			edit.putBoolean("set", true);
			edit.commit();
			PreferenceHelper.saveBoolean(this, "Firstges", true);

		} else {
			Toast.makeText(this, status.getMessageRes(), Toast.LENGTH_LONG).show();
		}
		// The screen returns RESULT_OK and closes whether or not the save worked; a failure shows
		// only the status toast.
		setResult(RESULT_OK);
		finish();

	}

	public void clearGesture() {
		// Passing false clears the stroke without the fade-out animation.
		this.gestureOverlay.clear(false);
		this.gestureEnded = false;
		onGestureUpdated();
	}

	protected GestureName getLockName() {
		return this.lockName;
	}

	// Called whenever the drawn gesture changes; does nothing by default.
	protected void onGestureUpdated() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.savelockpattern);
		this.floatingButton = (FloatingActionButton)this.findViewById(R.id.fab);
		floatingButton.hide();  
		floatingButton.setOnClickListener(new SaveClickListener(this));
		gestureOverlay = (GestureOverlayView) findViewById(R.id.setScreenLock);
		gestureOverlay.addOnGestureListener(new SaveGestureListener(this));

		Intent intent = getIntent();
		// The label above the overlay is filled only if a name was passed.
		lockName = intent.getParcelableExtra("lock");
		TextView editTextView = (TextView) findViewById(R.id.setScreenLockTextView);
		if (lockName != null) {
			editTextView.setText(buildLabel(lockName));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.menu = menu;
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.create_shortcut_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		// Saving is done by the floating button, so the done item only consumes the click.
		case R.id.create_shortcut_done_button:

			break;

		case R.id.create_shortcut_cancel_button:
			clearGesture();

			break;
		default:

			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
