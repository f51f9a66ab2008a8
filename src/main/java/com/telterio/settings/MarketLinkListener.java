/*
 * Opens the store page for one package from owner.packageNames and then finishes the owner screen.
 * The package is picked by the index fixed when the listener was built.
 */
package com.telterio.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MarketLinkListener implements View.OnClickListener
{
    final Uninstallfragement owner;
    private final int index;

    MarketLinkListener(Uninstallfragement owner, int index)
    {
        this.owner = owner;
        this.index = index;
    }

    public void onClick(View view)
    {
        // Clicks do nothing unless the image is still shown.
        if(owner.adImageShown)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + owner.packageNames[index]));

            owner.startActivity(intent);
            // finish follows startActivity, so leaving the store does not return to this screen.
            owner.finish();
        }
    }

}
