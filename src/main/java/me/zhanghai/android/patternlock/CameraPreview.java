package me.zhanghai.android.patternlock;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

/*
 * Camera preview helper for the intruder photo. It is never put in a layout, so a sets the camera
 * and starts its preview on an offscreen texture; Camera.takePicture needs a running preview.
 * a is called again after each shot, which restarts the preview.
 */
public class d {

	private Camera camera;

	public d(Context context, Camera camera) {
		this.camera = camera;
	}

	@SuppressWarnings("deprecation")
	public void a(Camera cam) {
		camera = cam;
		if (camera == null)
			return;
		try {
			camera.setPreviewTexture(new SurfaceTexture(0));
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
