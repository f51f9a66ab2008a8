/*
 * Handles a finished camera capture: writes the JPEG bytes to the file from createImageFile,
 * decodes it into the static capturedBitmap and shows a toast, then calls cameraPreview.setCamera
 * with the service's camera.
 */
package com.aldanix.activities;

import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class PictureSaveCallback implements Camera.PictureCallback {

  final PasswordLockService service;

  PictureSaveCallback(PasswordLockService serv) {
    service = serv;
  }

  @Override
  public void onPictureTaken(byte[] data, Camera c) {
    File pictureFile = PasswordLockService.createImageFile();
    // If the folder cannot be created the callback returns here, so nothing is saved and
    // cameraPreview is not called.
    if (pictureFile == null)
      return;

    try {
      FileOutputStream fos = new FileOutputStream(pictureFile);
      try {
        fos.write(data);
      } finally {
        fos.close();
      }

      Toast toast = Toast.makeText(service.appContext,
          "Picture saved: " + pictureFile.getName(), Toast.LENGTH_LONG);
      PasswordLockService.capturedBitmap = BitmapFactory.decodeFile(PasswordLockService.imagePath);
      System.out.println("aa foto che"+PasswordLockService.capturedBitmap);
      toast.show();

    } catch (FileNotFoundException e) {

    } catch (IOException e) {
    }
    // Runs after a successful write and also after a swallowed I/O error.
    service.cameraPreview.setCamera(service.camera);
  }
}
