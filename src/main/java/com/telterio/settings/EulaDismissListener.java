/*
 * Cancel-button handler for the EULA dialog; it only dismisses, so no acceptance flag is written.
 */
package com.telterio.settings;

import android.content.DialogInterface;

class EulaDismissListener implements DialogInterface.OnClickListener
{
    final EulaDialog owner;

    EulaDismissListener(EulaDialog eulaDialog)
    {
        owner = eulaDialog;
    }

    public void onClick(DialogInterface dialog, int click)
    {
        dialog.dismiss();
    }

}
