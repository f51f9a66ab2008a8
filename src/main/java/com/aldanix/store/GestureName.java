package com.aldanix.store;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import supers.applock2.patternlock.applock.R;

public class GestureName implements Parcelable, Comparable {
	
	private String label;  
	private String action;
	private String extra;
	
	public static final Parcelable.Creator CREATOR = new GestureNameCreator();
	static final String SPACE = " ";  
	private static final String DELIMITER_REPLACEMENT = String.valueOf('\u0000');
	private static final String DELIMITER = "-";

            
	static final String LEGACY_PACKAGE_NAME_SITE = "com.aldanix.site";
	static final String LEGACY_PACKAGE_NAME_PHONE = "com.aldanix.phone";
	private static final String ELLIPSES = "...";
	
	GestureName(String gestureName, String gesturePackage, String extra) {
		this.label = gestureName;
		this.action = gesturePackage;
		this.extra = extra;
		
	}
	  
	public static GestureName createUnlock(String label) {
		return new GestureUnlock(label);
	}
	
	public static GestureName parse(String gestureNameString) {
		String[] names = gestureNameString.split(DELIMITER);
		if (names.length != 3) {
			throw new IllegalArgumentException("Invalid gestureName: " + gestureNameString);
		}
		
		    
		String name = names[0].replaceAll(DELIMITER_REPLACEMENT, DELIMITER);
		String pakageName = names[1].replaceAll(DELIMITER_REPLACEMENT, DELIMITER);
		String extra = names[2].replaceAll(DELIMITER_REPLACEMENT, DELIMITER);
        System.out.println("hello sam"+pakageName);
		GestureName gesture = null;
		if (GestureUnlock.PACKAGE_NAME.equals(pakageName)) {
		    System.out.println("gesture name line num 146");
			gesture = new GestureUnlock(name);
		} else {
			gesture = new GestureName(name, pakageName, extra);
		}
		return gesture;
	}
	public int compareNames(GestureName secondName) {
		int result = 0;
		if (secondName != null) {
			    
			if (this.getLabel() != null) {
				if (secondName.getLabel() != null) {
					result = this.getLabel().compareTo(secondName.getLabel());
				}
			} else if (secondName.getLabel() != null) {
				result = 1;
			}
		} else {
			result = -1;
		}

		return result;
	}

	public String getAction() {
		return action;
	}
    


	public String getDisplayLabel(Resources resources) {
		    
		return getLabel();
	}
    
	public String getLabel() {
		return this.label;
	}

	public String getShortcutMessage(Resources resources) {
		return String.format(resources.getString(R.string.create_shortcut_message), getDisplayLabel(resources));
	}

	@Override    
	public int compareTo(Object another) {
		return compareNames((GestureName) another);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		String gName = this.label.replaceAll(DELIMITER, DELIMITER_REPLACEMENT);
		String pName = this.action.replaceAll(DELIMITER, DELIMITER_REPLACEMENT);
		String extra = this.extra.replaceAll(DELIMITER, DELIMITER_REPLACEMENT);
		return gName  + DELIMITER + pName + DELIMITER + extra;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.toString());
	}
}
