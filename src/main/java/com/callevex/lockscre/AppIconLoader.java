/*
 * Looks up the icon of an installed package through the activity's package manager. If the package
 * is not found, it returns the system's default activity icon and shows a short error toast. The
 * constructor also stores the default display's width and height in static fields.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.widget.Toast;

public class AppIconLoader {

	/**
	 * Static, so it holds the last icon any loader returned and each call overwrites it.
	 */
	static public  Drawable appIcon ;
	Activity activity;
	/**
	 * Static and set by every constructor call, so the newest loader's display size wins.
	 */
	static int screenWidth,screenHeight;
	
	
	public AppIconLoader(Activity activity)
	{
		Display display = activity.getWindowManager().getDefaultDisplay(); 
		 screenWidth = display.getWidth(); 
		 screenHeight = display.getHeight();
		this.activity=activity;
		
	}
	
	public Drawable loadAppIcon(String pakageName)
	{
		 try {
			appIcon = activity.getPackageManager().getApplicationIcon(pakageName);
		} catch (PackageManager.NameNotFoundException e) {
			appIcon = activity.getPackageManager().getDefaultActivityIcon();
			Toast.makeText(activity, "error in getting icon", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
		
		return  appIcon; 
			
		
	}
}
