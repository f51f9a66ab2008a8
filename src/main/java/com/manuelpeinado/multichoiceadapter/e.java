/*
 * Styleable attribute arrays, plus the index of each attribute inside them, as read through
 * obtainStyledAttributes.
 */
package com.manuelpeinado.multichoiceadapter;

public final class e {
	/**
	 * Zero because foreground is the array's only entry.
	 */
	public static final int CheckableImageView_android_foreground = 0;
	public static final int MultiChoiceAdapter_itemClickInActionMode = 0;
	public static final int[] CheckableImageView = { android.R.attr.foreground };
	public static final int[] MultiChoiceAdapter = { 0x7f010114 };
}
