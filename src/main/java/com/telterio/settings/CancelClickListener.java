/*
 * Dialog button handler that cancels its dialog whatever button index it gets, so any cancel
 * listener set on that dialog also runs.
 */
package com.telterio.settings;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
    final Settings settings;

    CancelClickListener(Settings settings)
    {
        this.settings = settings;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
    }

}
