/*
 * Handler for the password-sending step. Any message it gets shows a centered short toast saying
 * the password was sent, and the message content is not read.
 */
package com.callevex.lockscre;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

class SendPasswordHandler extends Handler {
    final Changepincode changePinActivity;
    
    SendPasswordHandler(Changepincode changepincode)
    {
        changePinActivity = changepincode;
    }

    @Override
    public void handleMessage(Message message)
    {
        Toast toast;
        super.handleMessage(message);
        toast = Toast.makeText(changePinActivity.getApplicationContext(), "Password Send Successfully", Toast.LENGTH_SHORT);
        // Offsets of zero place the toast exactly at the screen center.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
