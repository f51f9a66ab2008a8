/*
 * OK-button handler for the EULA dialog that records acceptance under the version-specific key
 * built by EulaDialog, then dismisses the dialog.
 */
package com.telterio.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class EulaAcceptListener implements DialogInterface.OnClickListener
{
    final EulaDialog owner;
    private final SharedPreferences preferences;
    private final String eulaKey;

    EulaAcceptListener(EulaDialog eulaDialog, SharedPreferences preferences, String eulaKey)
    {
        owner = eulaDialog;
        this.preferences = preferences;
        this.eulaKey = eulaKey;
    }

    public void onClick(DialogInterface dialog, int click)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(eulaKey, true);
        // commit writes synchronously, so the flag is stored before the dialog closes.
        editor.commit();
        dialog.dismiss();
    }

}
