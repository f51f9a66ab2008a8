/*
 * Button handler in Second that opens the gallery picker for images and asks for the result under
 * Second's requestCode, which onActivityResult then checks.
 */
package com.telterio.theam;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

class ImageClickListener implements OnClickListener {
	private final Second activity;

	ImageClickListener(Second activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		i.setType("image");
		i.setType("image/*");
		activity.startActivityForResult(i, activity.requestCode);
	}
}
