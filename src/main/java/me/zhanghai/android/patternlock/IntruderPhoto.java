package me.zhanghai.android.patternlock;

import android.graphics.Bitmap;

public class e {

	public static Bitmap M;
}
