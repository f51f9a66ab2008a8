package com.telterio.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page for one entry of packageNames.
 */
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
        // Clicks do nothing unless the warning is currently shown.
        if(owner.initialized)
        {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse((new StringBuilder("market://details?id=")).append(owner.packageNames[index]).toString()));

            owner.startActivity(intent);
            // Finishes the screen after handing off to the store.
            owner.finish();
        }
    }

}
