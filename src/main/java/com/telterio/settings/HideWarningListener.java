package com.telterio.settings;

import android.view.View;

/**
 * Hides the warning; 4 is View.INVISIBLE, so the view keeps its layout space.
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
        // Cleared first so MarketLinkListener stops acting while the warning is hidden.
        owner.initialized = false;
        owner.addImage.setVisibility(4);
    }

}
