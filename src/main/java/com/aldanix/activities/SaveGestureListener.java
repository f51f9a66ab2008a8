/*
 * Tracks drawing on the lock-pattern overlay for savelockpattern. Each motion marks the gesture
 * unfinished. When a stroke ends, the overlay's gesture is copied into the activity, marked
 * finished, and the save button is shown. onGestureUpdated is called after each of these changes.
 */
package com.aldanix.activities;

import android.gesture.GestureOverlayView;
import android.view.MotionEvent;

class SaveGestureListener implements GestureOverlayView.OnGestureListener {
	final savelockpattern activity;

	SaveGestureListener(savelockpattern activity) {
		this.activity = activity;
	}

	@Override
	public void onGesture(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
		activity.gestureEnded = false;
		activity.onGestureUpdated();
	}

	@Override
	public void onGestureCancelled(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
	}

	@Override
	public void onGestureEnded(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {

		

		activity.gesture = gestureOverlayView.getGesture();
		activity.gestureEnded = true;
		activity.onGestureUpdated();
	    activity.floatingButton.show();  
		
	}

	@Override
	public void onGestureStarted(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
	}
}
