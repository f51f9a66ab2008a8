/*
 * Click handler for Second's preview image; onClick is empty, so tapping the image has no effect.
 */
package com.telterio.theam;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
	final Second activity;

	PreviewClickListener(Second activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// tapping the preview image does nothing
	}
}
