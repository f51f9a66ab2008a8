/*
 * Outcomes of gesture storage operations, each paired with the string resource for its error
 * message. SUCCESS has no message, so its resource id is 0.
 */
package com.aldanix.store;

import supers.applock2.patternlock.applock.R;

public enum GestureStatus {
	SUCCESS, 
	STORAGE_BAD(R.string.error_external_storage_bad), 
	STORAGE_READ_ONLY(R.string.error_external_storage_read_only), 
	ERROR_GESTURE_LIBRARY_NOT_LOADED(R.string.error_gesture_library_not_loaded), 
	ERROR_GESTURE_LIBRARY_NOT_SAVED(R.string.error_gesture_library_not_saved);

	private int messageRes;
    
	GestureStatus() {    
		this(0);
	}   
	GestureStatus(int messageRes) {
		this.messageRes = messageRes;
	}

	public int getMessageRes() {
		return this.messageRes;
	}
}
