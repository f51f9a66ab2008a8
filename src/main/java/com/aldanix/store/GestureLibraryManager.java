/*
 * Holds one process-wide GestureLibrary backed by a file named "gestures" in the app's files
 * folder, and wraps its loading, saving and recognition. Callers share the single instance from
 * getInstance. loadLibrary must run before recognize so the saved entries are in memory.
 * saveGesture replaces any entry of the same name and writes the file, and each outcome is
 * reported as a GestureStatus.
 */
package com.aldanix.store;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.Prediction;
import android.os.Environment;

import java.io.File;
import java.util.List;

public class GestureLibraryManager {
	private static GestureLibraryManager instance;
	private GestureLibrary library;  

	private GestureLibraryManager(Context context) {
		// Gestures are kept in the app's private files folder, out of other apps' reach
		File directory = context.getFilesDir();
		if (!directory.exists() && getStorageState() == GestureStatus.SUCCESS) {
			directory.mkdirs();

		}
		File libraryFile = new File(directory, "gestures");     
		library = GestureLibraries.fromFile(libraryFile);
	}

	private GestureName parseName(String string) {
		System.out.println("name is ="+string);
		return GestureName.parse(string);
	}
	/**
	 * Later calls ignore their context and return the instance built with the first context.
	 */
	public static GestureLibraryManager getInstance(Context context) {
		if (instance == null) {
			instance = new GestureLibraryManager(context);
		}

		return instance;
	}

	private GestureStatus saveLibrary() {
		return library.save() ? GestureStatus.SUCCESS : GestureStatus.ERROR_GESTURE_LIBRARY_NOT_SAVED;
	}

	/**
	 * Maps the external storage state to a status: mounted gives SUCCESS, mounted read-only gives
	 * STORAGE_READ_ONLY, and any other state gives STORAGE_BAD.
	 */
	private GestureStatus getStorageState() {
		GestureStatus status = GestureStatus.STORAGE_BAD;
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			status = GestureStatus.SUCCESS;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			status = GestureStatus.STORAGE_READ_ONLY;
		}
		return status;
	}

	public GestureName recognize(Context context, Gesture gesture, float threshold) {
		System.out.println("111");
		List<Prediction> predictions = library.recognize(gesture);
		System.out.println("---------------------library-----------"+library);
		System.out.println("-----------------gesturev-----------"+gesture);
		if (predictions.size() > 0) {
			// Only the top prediction is checked, since the library returns predictions sorted
			// best first. With a threshold of 2.0, a best score of 3.1 returns its parsed name,
			// while 1.5 returns null.
			Prediction bestMatch = predictions.get(0);
			System.out.println("-----------------bestMatch-----------"+bestMatch);
			   
			if (bestMatch.score > threshold) {
				System.out.println("222");
				System.out.println("-----------------bestMatch.score-----------"+bestMatch.score);
				// parse throws IllegalArgumentException when the entry name does not split into
				// exactly three dash-separated parts.
				return parseName(bestMatch.name);
			}
		}

		return null;
	}

	public GestureStatus loadLibrary() {
		return library.load() ? GestureStatus.SUCCESS : GestureStatus.ERROR_GESTURE_LIBRARY_NOT_LOADED;
	}

	public GestureStatus saveGesture(Context context, GestureName gestureName, Gesture gesture) {
		GestureStatus status = getStorageState();
		System.out.println(GestureStatus.SUCCESS);
		System.out.println(getStorageState());
		// If storage is not mounted as writable, its status is returned and the library is left
		// unchanged.
		if (status != GestureStatus.SUCCESS) {
			System.out.println("okay ama ave che");
			   
		} else {
			String name = gestureName.toString();
			System.out.println(name);
			// Removing the entry first keeps one gesture per name, since addGesture appends to an
			// existing entry.
			library.removeEntry(name);
			library.addGesture(name, gesture);
			System.out.println("-------------libry save gesture ------------"+library);
			status = saveLibrary();
		}
        
		return status;
	}
}
