/*
 * Click handler that opens the system uninstall prompt for this app's own package. The system asks
 * the user to confirm, so the tap alone removes nothing.
 */
package com.telterio.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UninstallClickListener implements View.OnClickListener
{
    final Uninstallfragement owner;

    UninstallClickListener(Uninstallfragement uninstallfragement)
    {
        owner = uninstallfragement;
    }

    public void onClick(View view)
    {
        // Builds a "package:" uri with the own package name, the form ACTION_DELETE expects.
        Uri uri = Uri.fromParts("package", owner.getPackageName(), null);
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        owner.startActivity(intent);
    }

}
