package com.aldanix.store;

public class GestureUnlock extends GestureName {
	public static final String PACKAGE_NAME = "com.aldanix.unlock";
	
	public GestureUnlock(String pakageName) {
		super(pakageName, PACKAGE_NAME, "LockKey");
	}
	

}
