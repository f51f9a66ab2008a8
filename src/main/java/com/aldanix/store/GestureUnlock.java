/*
 * A gesture name whose action marks it as an unlock gesture, with the fixed extra "LockKey".
 */
package com.aldanix.store;

public class GestureUnlock extends GestureName {
	public static final String PACKAGE_NAME = "com.aldanix.unlock";
	
	public GestureUnlock(String label) {
		super(label, PACKAGE_NAME, "LockKey");
	}
	

}
