package me.zhanghai.android.patternlock;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

/*
 * Camera preview helper for the intruder photo. It is never put in a layout, so setCamera sets the
 * camera and starts its preview on an offscreen texture; Camera.takePicture needs a running
 * preview. setCamera is called again after each shot, which restarts the preview.
 */
public class CameraPreview {

	private Camera camera;

	public CameraPreview(Context context, Camera camera) {
		this.camera = camera;
	}

	@SuppressWarnings("deprecation")
	public void setCamera(Camera cam) {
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
