package com.telterio.settings;

import android.view.View;

/**
 * Hides the promotional image; INVISIBLE keeps its layout space.
 */
class HideWarningListener implements View.OnClickListener
{
    final Uninstallfragement owner;

    HideWarningListener(Uninstallfragement uninstallfragement)
    {
        owner = uninstallfragement;
    }

    public void onClick(View view)
    {
        // Cleared first so MarketLinkListener stops acting while the image is hidden.
        owner.adImageShown = false;
        owner.addImage.setVisibility(View.INVISIBLE);
    }

}
