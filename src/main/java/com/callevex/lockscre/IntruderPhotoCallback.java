/*
 * Camera callback for the intruder photo. It writes the captured bytes to the file from
 * Changepincode.getImageFile and decodes Changepincode.imagePath into Changepincode.bitmap. It
 * then hands the camera back to the preview.
 */
package com.callevex.lockscre;

import android.graphics.BitmapFactory;
import android.hardware.Camera;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class IntruderPhotoCallback
    implements android.hardware.Camera.PictureCallback
{

    @Override
    public void onPictureTaken(byte[] data, Camera camera)
    {
        File file = Changepincode.getImageFile();
        // With no file, nothing is written and the preview is not reset.
        if(file != null)
        {
            try
            {
                FileOutputStream fileoutputstream = new FileOutputStream(file);
                fileoutputstream.write(data);
                fileoutputstream.close();
                // The decode reads imagePath, so it only shows the new photo when that path names
                // the file just written.
                Changepincode.bitmap = BitmapFactory.decodeFile(Changepincode.imagePath);
                System.out.println("aa foto che" + Changepincode.bitmap);
            }
            catch(FileNotFoundException filenotfoundexception) { }
            catch(IOException ioexception) { }
            // This runs even when writing failed, because both exceptions are caught and ignored
            // above it.
            Changepincode.cameraPreview.setCamera(Changepincode.camera);
        }
    }
}
