/*
 * A static holder for one Bitmap that any class can read or replace.
 */
package me.zhanghai.android.patternlock;

import android.graphics.Bitmap;

public class IntruderPhoto {

	public static Bitmap bitmap;
}
