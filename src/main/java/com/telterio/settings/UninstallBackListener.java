/*
 * Click handler that forwards a tap to the owner's onBackPressed, so this button acts like the
 * system Back key.
 */
package com.telterio.settings;

import android.view.View;

class UninstallBackListener implements View.OnClickListener
{
    final Uninstallfragement owner;

    UninstallBackListener(Uninstallfragement uninstallfragement)
    {
        owner = uninstallfragement;
    }

    public void onClick(View view)
    {
        owner.onBackPressed();
    }

}
