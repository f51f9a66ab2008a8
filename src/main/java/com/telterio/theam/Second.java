/*
 * Screen that lets the user pick a picture from the device gallery and shows it. Tapping the
 * button runs ImageClickListener, which starts the picker with requestCode. The picker's result
 * comes back to onActivityResult, which resolves the chosen content URI to a file path and decodes
 * it into the image view. requestCode is static, so both ends use the same value (1).
 */
package com.telterio.theam;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;

import supers.applock2.patternlock.applock.R;

public class Second extends Activity {
	
	private ImageView imageView;
	static int requestCode= 1;
	public static int [] images={R.drawable.ct1,R.drawable.ct2,R.drawable.ct3,R.drawable.ct4,R.drawable.img1,R.drawable.img2,};
	
	private Bitmap bitmap;

	private Button button;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The parameter shadows the static field, so this.requestCode is needed to compare against
		// the field; cancelled picks and a null intent are ignored.
		if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			// Get the cursor
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			// Move to first row
			cursor.moveToFirst();

			// The DATA column holds the file path on disk that BitmapFactory.decodeFile needs; the
			// cursor is closed before decoding because only that one string is read from it.
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String imgDecodableString = cursor.getString(columnIndex);
			cursor.close();
			bitmap = BitmapFactory.decodeFile(imgDecodableString);
			imageView.setImageBitmap(bitmap);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridiiyem);
		imageView = (ImageView) findViewById(R.id.imagegallery);
		button = (Button) findViewById(R.id.gbutton1);
		button.setOnClickListener(new ImageClickListener(this));
		imageView.setOnClickListener(new PreviewClickListener(this));		
	}
}
