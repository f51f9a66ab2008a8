// Stands in for Facebook Audience Network's InterstitialAd; ads are not rebuilt here:
// nothing is loaded, so the listener is never called and there is nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void show() {
    }
}
