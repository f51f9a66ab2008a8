// Stands in for Facebook Audience Network's banner AdView; ads are not rebuilt here:
// a view that shows nothing and takes no space, and a load that loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    public void loadAd() {
    }
}
