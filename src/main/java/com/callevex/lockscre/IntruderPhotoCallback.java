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
    public void onPictureTaken(byte abyte0[], Camera camera)
    {
        File file = Changepincode.getImageFile();
        if(file != null)
        {
            try
            {
                FileOutputStream fileoutputstream = new FileOutputStream(file);
                fileoutputstream.write(abyte0);
                fileoutputstream.close();
                Changepincode.bitmap = BitmapFactory.decodeFile(Changepincode.imagePath);
                System.out.println((new StringBuilder("aa foto che")).append(Changepincode.bitmap).toString());
            }
            catch(FileNotFoundException filenotfoundexception) { }
            catch(IOException ioexception) { }
            Changepincode.cameraPreview.setCamera(Changepincode.camera);
        }
    }
}
