/*
 * Watches for the system's close-system-dialogs broadcast and passes it to a PinCallback through a
 * HomeKeyReceiver built around this watcher. Callers set a listener first and then call
 * startWatching.
 */
package com.callevex.lockscre;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HomeWatcher {

	 static final String TAG = "HomeWatcher";
	    private IntentFilter intentFilter;
	    private Context context;
	    PinCallback listener;
	    private HomeKeyReceiver receiver;

	    public HomeWatcher(Context context)
	    {
	        this.context = context;
	        intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	    }

	    /**
	     * The receiver is created only here, so startWatching does nothing until a listener has
	     * been set.
	     */
	    public void setOnHomePressedListener(PinCallback listener)
	    {
	        this.listener = listener;
	        receiver = new HomeKeyReceiver(this);
	    }

	    /**
	     * Registers on the context given to the constructor. Calling this twice registers the same
	     * receiver twice.
	     */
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
