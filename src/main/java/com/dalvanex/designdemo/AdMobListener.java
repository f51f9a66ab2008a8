package com.dalvanex.designdemo;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the AdMob interstitial as soon as it loads; errors are only logged.
 */
class AdMobListener extends AdListener {
    private final InterstitialAd interstitialAd;

    AdMobListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        // Showing happens in the load callback, so the ad appears whenever loading finishes.
        interstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("On Erron","~~~~~~~~~~~~~~~~~>>>>" +errorCode);
    }
}
