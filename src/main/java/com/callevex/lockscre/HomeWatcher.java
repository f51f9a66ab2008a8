package com.callevex.lockscre;

import android.content.Context;
import android.content.IntentFilter;

public class HomeWatcher {

	 static final String TAG = "HomeWatcher";
	    private IntentFilter intentFilter;
	    private Context context;
	    PinCallback listener;
	    private HomeKeyReceiver receiver;

	    public HomeWatcher(Context paramContext)
	    {
	        context = paramContext;
	        intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
	    }

	    public void setOnHomePressedListener(PinCallback paramOnHomePressedListener)
	    {
	        listener = paramOnHomePressedListener;
	        receiver = new HomeKeyReceiver(this);
	    }

	    public void startWatching()
	    {
	        if (receiver != null)
	        {
	        	System.out.println("-----------"+context);
	            context.registerReceiver(receiver, intentFilter);
	            System.out.println("-------------"+context);
	        }
	    }
}
