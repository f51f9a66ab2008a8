/*
 * Activity that puts the lockscreen2 layout on screen as a separate floating window added through
 * the WindowManager. The window is removed on back press or destroy. It also keeps the screen on
 * while the activity is up and stores itself in a static instance.
 */
package com.callevex.lockscre;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import supers.applock2.patternlock.applock.R;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
WindowManager windowManager;
WindowManager.LayoutParams layoutParams;
View lockView;
 /**
  * Static handle to the latest created instance, set at the end of onCreate.
  */
 public   static MainActivity instance;
	/**
	 * The window is added through the application context's WindowManager, so it is not tied to
	 * this activity's own window. FLAG_NOT_FOCUSABLE with FLAG_NOT_TOUCH_MODAL keeps key focus
	 * elsewhere and lets touches outside the view reach the windows behind it.
	 */
	public void showLockOverlay(Context context)
	{
			
		 windowManager = (WindowManager) context.getApplicationContext()
				.getSystemService(WINDOW_SERVICE);
		 layoutParams = new WindowManager.LayoutParams(
	            WindowManager.LayoutParams.WRAP_CONTENT,
	            WindowManager.LayoutParams.WRAP_CONTENT, 
	            WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
	            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
	            |WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
	            PixelFormat.TRANSPARENT);
		 // Replaces the TRANSPARENT format passed to the constructor with TRANSLUCENT.
		 layoutParams.format = PixelFormat.TRANSLUCENT;
		 layoutParams.gravity = Gravity.CENTER;
		 LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
		 
		 lockView =  inflater.inflate(R.layout.lockscreen2, null);
		 windowManager.addView(lockView, layoutParams); 				

	}
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// After this removal, getParent returns null, so onDestroy does not remove the view a
		// second time.
		windowManager.removeView(lockView); 

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The parent check avoids removing a view that back press already took off the window.
		if (lockView.getParent() != null)
			windowManager.removeView(lockView);
	}
	
	/**
	 * Only delegates to the superclass.
	 */
	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature is requested before super.onCreate and before any content is set, as a
		// window feature must be.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		// The overlay is shown before instance is assigned.
		showLockOverlay(getApplicationContext());
		instance=this;
	
	}
	
	
}
