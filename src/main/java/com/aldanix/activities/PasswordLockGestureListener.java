/*
 * Checks a gesture drawn on the lock screen against the saved gestures and either unlocks or
 * counts a failure. The library is reloaded for every gesture, and if loading fails, a toast shows
 * the status message and nothing else happens. A match whose action is the unlock action finishes
 * the lock screen, broadcasts that the locked package passed, sets DetectorService.suppressed and
 * opens MainActivity when the locked app is this one. A miss raises the service's failure count,
 * and from the third miss onward a picture is taken with a camera kept on the service.
 */
package com.aldanix.activities;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.hardware.Camera;
import android.widget.Toast;

import com.dalvanex.designdemo.DatabaseHelper;
import com.dalvanex.designdemo.MainActivity;
import com.aldanix.GestureThreshold;
import com.aldanix.store.GestureLibraryManager;
import com.aldanix.store.GestureName;
import com.aldanix.store.GestureStatus;
import com.aldanix.store.GestureUnlock;
import com.telterio.settings.PreferenceHelper;
import com.callevex.lockscre.DetectorService;
import com.callevex.lockscre.PinKeypad;

import supers.applock2.patternlock.applock.R;

public class PasswordLockGestureListener implements GestureOverlayView.OnGesturePerformedListener {

	/**
	 * The lock screen whose intent, failure counter, camera, callback and preview this listener
	 * reads and writes.
	 */
	final PasswordLockService service;

	PasswordLockGestureListener(PasswordLockService service) {
		this.service = service;
	}
	
	/**
	 * Reads the locked package from the "PAKAGENAME" extra of the service's intent, which must
	 * carry that extra. MainActivity is started only when that package matches this app's own
	 * package, ignoring case, so unlocking this app itself opens its main screen.
	 */
	private void launchMainIfSelf() {
		    
		
		final String packageName = service.getIntent().getExtras().getString("PAKAGENAME");
		
		if (packageName.equalsIgnoreCase(service.getPackageName()))
		{
	    final Intent mainIntent = new Intent(service, MainActivity.class);
		    service.startActivity(mainIntent);
		}

	}

	@Override
	public void onGesturePerformed(GestureOverlayView gestureOverlayView, Gesture gesture) {
		GestureLibraryManager libraryManager = GestureLibraryManager.getInstance(service);
		GestureStatus status = libraryManager.loadLibrary();
		if (status != GestureStatus.SUCCESS) {
			Toast.makeText(service, status.getMessageRes(), Toast.LENGTH_LONG).show();
		} else {
			System.out.println("---------------------------" + gesture);
			System.out.println("---------------------------" + gestureOverlayView);
			// A match must score strictly above this threshold, or recognize returns null and the
			// gesture counts as a failure.
			float threshold = GestureThreshold.getRecognitionThreshold(service);

			
			
			GestureName name = libraryManager.recognize(service, gesture, threshold);
			System.out.println("---------------------------" + name);
			if (name != null) {
				System.out.println(name.getAction());
				System.out.println("hello sam doe");

				     // Only gestures saved under the unlock action unlock the screen; a recognized
				     // gesture with any other action does nothing.
				     if (name.getAction().equals(GestureUnlock.PACKAGE_NAME)) {
                         
	                   service.setResult(Activity.RESULT_OK);
                       service.finish();
                         
				       // The package reported as passed comes from DatabaseHelper.lastPackage, not
				       // from this service's intent.
				       service.sendBroadcast(new Intent().setAction(  
                        PinKeypad.ACTION_APPLICATION_PASSED)  
                        .putExtra(PinKeypad.EXTRA_PACKAGE_NAME, DatabaseHelper.lastPackage)); 
	
	                     // Sets the suppressed flag before the self check, so it is set whichever
	                     // app was locked.
	                     DetectorService.suppressed =true;
			             launchMainIfSelf();
			            service.finish();
			          }
				
			} else {
				Toast.makeText(service, R.string.error_gesture_not_recognized, Toast.LENGTH_SHORT).show();
                // The count lives on the service, so it keeps growing across gestures for as long
                // as that service object lives.
                service.failedAttempts++;
				System.out.println("detect number of gesture========== "+service.failedAttempts);
				// After repeated failures, take a picture with the camera
				if(service.failedAttempts>2)
				{  
				// Reached only once failedAttempts is above 2. For example, misses one and two
				// only show the toast, and miss three starts the camera.
				try {

		                
	                   // A picture is taken only while no camera is stored on the service, and the
	                   // opened camera stays in service.camera, so later misses skip this block
	                   // while it stays set.
	                   if (service.camera == null)
			            {  
	                   service.camera = Camera.open(service.findFrontCamera());

	                   System.out.println("----camera------------"+String.valueOf(service.camera));
		   	           // The callback and the preview must be in place before takePicture, which
		   	           // hands the image to this callback.
		   	           service.pictureCallback = service.createPictureCallback();

					   System.out.println("----picture------------"+String.valueOf(service.pictureCallback));
			      
					   service.cameraPreview.setCamera(service.camera);
				      
					   System.out.println("----preview------------"+String.valueOf(service.cameraPreview));

					   service.camera.takePicture(null, null, service.pictureCallback);    	
			           
					   // Records under the "CAMERA" preference that a picture was requested.
					   PreferenceHelper.saveBoolean(service.appContext,"CAMERA",true);
					   System.out.println("----camera------------"+String.valueOf(service.camera));
					  
			           
			            }
		                
				}
			  catch (Exception ex) {}  
                   
				}  

			}
		}
	}
}
