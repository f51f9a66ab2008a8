/*
 * Shows the interstitial as soon as it finishes loading and logs load errors; the other ad
 * callbacks do nothing.
 */
package com.dalvanex.designdemo;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {
    private final InterstitialAd interstitialAd;

    InterstitialListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("On Erron","~~~~~~~~~~~~~~~~~>>>>" +adError);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad given to the constructor, so this listener must be attached to that same
        // ad.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }



}
