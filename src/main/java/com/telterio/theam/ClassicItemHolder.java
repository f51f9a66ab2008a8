/*
 * Cell views that ClassicThemeAdapter caches in each view's tag for recycling.
 */
package com.telterio.theam;

import android.widget.ImageView;
import android.widget.TextView;

class ClassicItemHolder {
	TextView title;
	ImageView image;
	ImageView tickButton;
}
