/*
 * Grid cell data that pairs a preview bitmap with a title; both adapters read it through the
 * getters.
 */
package com.telterio.theam;

import android.graphics.Bitmap;

public class ThemeItem {
	Bitmap bitmap;
	String title;

	public ThemeItem(Bitmap bitmap, String title) {
		super();
		this.bitmap = bitmap;
		this.title = title;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getTitle() {
		return title;
	}
}
