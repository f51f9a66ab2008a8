/*
 * PIN keypad logic shared by the lock screens. bindKeys wires ten digit keys, backspace and exit
 * to listeners that call onDigitEntered or change the shared pinBuffer. onDigitEntered compares
 * the buffer with the password from SessionStore. On a match, it broadcasts the pass action, which
 * AppLockManager's receiver turns into a relock timeout, and then closes the lock screen. On a
 * miss, it shakes the view, clears the buffer after a delay, and after enough full-length failures
 * tries to photograph with the front camera.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvanex.designdemo.DatabaseHelper;
import com.telterio.loginscreen.SessionStore;
import com.telterio.settings.PreferenceHelper;
import supers.applock2.patternlock.applock.R;

public class PinKeypad {
	
    /**
     * Broadcast action matched by the receiver AppLockManager registers. A correct PIN sends it.
     */
    public static final String ACTION_APPLICATION_PASSED = "com.dalvanex.designdemo.applicationpassedtest";
    /**
     * Extra key set on the pass broadcast. AppPassedReceiver reads DatabaseHelper.lastPackage
     * instead of this extra.
     */
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    public static final String BlockedPackageName = "locked package name";
    public static final String BlockedActivityName = "locked activity name";
    EditText  pinField;
    static  public  String savedPin = "";
	/**
	 * Static, so every key listener, the backspace handler and both clear tasks share the same
	 * typed digits.
	 */
	public static  String  pinBuffer = "";
	Activity activity;
	String lockedPackage = "";
	
	
	/**
	 * Must run before any key is pressed, because onDigitEntered writes to pinField and
	 * openMainApp reads the activity field set here.
	 */
	public  void bindKeys(TextView button0, TextView button1, TextView button2, TextView button3,
			TextView button4, TextView button5, TextView button6, TextView button7, TextView button8, TextView button9,
			ImageView exitButton, ImageView deleteButton, EditText pinField, Activity activity, String paclkageame) {
		this.pinField = pinField;
		this.activity = activity;
		this.lockedPackage = paclkageame;
		button0.setOnClickListener(new ZeroKeyListener(this, pinField, activity));
		
		button1.setOnClickListener(new OneKeyListener(this, pinField, activity));
		
		button2.setOnClickListener(new TwoKeyListener(this, pinField, activity));
		
		button3.setOnClickListener(new ThreeKeyListener(this, pinField,activity));
		
		button4.setOnClickListener(new FourKeyListener(this, pinField, activity));
		
		button5.setOnClickListener(new FiveKeyListener(this, pinField,activity));
		
		button6.setOnClickListener(new SixKeyListener(this, pinField, activity));
		
		button7.setOnClickListener(new SevenKeyListener(this, pinField,activity));
		
		button8.setOnClickListener(new EightKeyListener(this,  pinField,activity));
		
		button9.setOnClickListener(new NineKeyListener(this, pinField,activity));
		
		deleteButton.setOnClickListener(new BackspaceKeyListener(this));
		
		exitButton.setOnClickListener(new ExitKeyListener(this, activity));

	}

	
			
	    /**
	     * Appends the digit and checks the buffer against the stored password in this order: too
	     * long, equal ignoring case, then same length but different. A shorter prefix only updates
	     * the field. Example with password "1234": 1, 2, 3, 4 matches on the fourth key, while 1,
	     * 2, 3, 5 is a miss at length 4 and adds one failed attempt.
	     */
	    public  void onDigitEntered(String digit,  Activity activity)
	    {
	    	 Animation animShake;
	    	 animShake = AnimationUtils.loadAnimation(activity, R.anim.shake);
	    	 String password = SessionStore.getPassword(activity);
		    	pinBuffer += digit;
	    		pinField.setText(pinBuffer);		
	    	System.out.println("passset_offscreen+="+pinBuffer.length());
	    	// This branch is reached when a fifth key lands within 500 ms of a four-digit miss,
	    	// before the buffer is cleared. It is also reached on the first key when the stored
	    	// password is empty, since a length of 1 is greater than 0. It does not count a failed
	    	// attempt.
	    	if (pinBuffer.length() > password.length()) {
	    		Toast.makeText(activity, "Wrong Password",
	    				Toast.LENGTH_SHORT).show();
	    		pinField.setText(pinBuffer);
	    		Changepincode.lockView.startAnimation(animShake);
	    		// The 500 ms delay keeps the wrong entry visible while the shake plays.
	    		new Handler().postDelayed(new ClearWrongPinRunnable(this), 500);
	    	} else if ( pinBuffer.equalsIgnoreCase(password)) {
	    		
	    		// The broadcast goes out before the buffer is reset, so the receiver starts the
	    		// relock countdown for DatabaseHelper.lastPackage.
	    		activity.sendBroadcast(new Intent().setAction(ACTION_APPLICATION_PASSED).putExtra(EXTRA_PACKAGE_NAME, DatabaseHelper.lastPackage));
	    		System.out
				.println("sfvsjdvc"+DetectorService.suppressed);
	    		pinField.setText("");
	    		pinBuffer = "";
	    		DetectorService.suppressed = true;
	    		// Uses the activity stored by bindKeys, not the parameter.
	    		openMainApp();		
	    		Changepincode.closeLockScreen();
	    		activity.finish();
	    	} else if(pinBuffer.length() == password.length())
	    	{
	    		Toast.makeText(activity, "Wrong Password",
	    				Toast.LENGTH_SHORT).show();
	    		pinField.setAnimation(animShake);
	    		pinField.setText(pinBuffer);
	    		Changepincode.lockView.startAnimation(animShake);
	    		// The counter is static on Changepincode and is not reset anywhere in this method,
	    		// even after a correct PIN.
	    		new Handler().postDelayed(new ClearPinDelayRunnable(this), 500);
	    		Changepincode.numFailedAttempts++;
	    		System.out.println("--------------change pin num-----------"+Changepincode.numFailedAttempts);
	    		// After three wrong PINs, photograph the intruder once.
	    		if (Changepincode.numFailedAttempts > 2) {
					try

					{
						// The null check opens the camera only once. After the first shot the
						// camera stays non-null, so later failures take no new photo. Any
						// exception while opening or shooting is caught and ignored, so typing
						// continues.
						if (Changepincode.camera == null) {
							Changepincode.camera = Camera.open(Changepincode.findFrontCamera());
							System.out
							.println("----camera------------"+Changepincode.camera);
							Changepincode.pictureCallback = Changepincode.createPictureCallback();
							System.out
							.println("----picture------------"+Changepincode.pictureCallback);
							Changepincode.cameraPreview.setCamera(Changepincode.camera);
							System.out
							.println("----preview------------"+Changepincode.cameraPreview);
							Changepincode.camera.takePicture(null, null, Changepincode.pictureCallback);
							// Records in preferences that a photo was taken.
							PreferenceHelper.saveBoolean(Changepincode.instance,
									"CAMERA", true);
							System.out
							.println("----camera------------"+Changepincode.camera);
						}
					} catch (Exception exception) {
					
					}}
	    	}
	    	
	    	
	    	
	    }


		/**
		 * Opens the designdemo MainActivity only when the locked package is this app itself. For
		 * any other package, finishing the lock screen uncovers that app.
		 */
		private void openMainApp() {
		
		// The intent must carry extras with a PAKAGENAME string, as launchLockScreen supplies.
		if(activity.getIntent().getExtras().getString("PAKAGENAME").equalsIgnoreCase(activity.getPackageName()))
		{
			Intent mainIntent = new Intent(activity,com.dalvanex.designdemo.MainActivity.class);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(mainIntent);
		
		}			
		}
}
