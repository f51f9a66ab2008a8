/*
 * Cell views that ColorThemeAdapter keeps in each view's tag for reuse.
 */
package com.telterio.theam;

import android.widget.ImageView;
import android.widget.TextView;

class ColorItemHolder {
	TextView title;
	ImageView image, tickButton;
}
