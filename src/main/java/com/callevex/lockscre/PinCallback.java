package com.callevex.lockscre;

public  interface PinCallback {
		
	    public abstract void onPinCorrect();
	    
	    public abstract void onPinWrong();
	    
	
}
