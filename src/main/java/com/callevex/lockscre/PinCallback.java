/*
 * Home-key callback with separate short-press and long-press hooks, given to HomeWatcher.
 */
package com.callevex.lockscre;

public  interface PinCallback {
		
	    public abstract void onHomePressed();
	    
	    public abstract void onHomeLongPressed();
	    
	
}
