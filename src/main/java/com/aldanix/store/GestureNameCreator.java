/*
 * Rebuilds a GestureName from a parcel by parsing the single string that writeToParcel wrote, so
 * the parcel holds the same dash-separated text as toString.
 */
package com.aldanix.store;

import android.os.Parcel;
import android.os.Parcelable;

class GestureNameCreator implements Parcelable.Creator {
    
	public GestureName[] newNameArray(int size) {
		return new GestureName[size];
	}

	public GestureName readName(Parcel source) {
		return GestureName.parse(source.readString());
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readName(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newNameArray(size);
	}
}
