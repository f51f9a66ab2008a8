/*
 * Chooses an ad network and loads ads from it. A static list of config maps decides the network:
 * the first map's "ads" value picks Facebook when it equals "F" in any case, and AdMob otherwise.
 * Any failure while reading that value also falls back to AdMob. Banners are appended to a layout
 * the caller supplies, and interstitials are built, loaded and handed to a listener.
 */
package com.dalvanex.designdemo;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import supers.applock2.patternlock.applock.R;

public class AdManager {


    public static final String KEY_ADS = "ads";
    public static final String KEY_APP = "app";
    public static final String KEY_APPName = "AppName";
    /**
     * Raw list of HashMap entries, of which only element 0 and its "ads" key are read here. A null
     * list, an empty list or a missing key throws, and the caller then falls back to AdMob.
     */
    public static ArrayList adConfigs;


    public static void loadInterstitial(Context context) {
        try {

            // For example, "f" or "F" loads Facebook, while "A", or no value at all, ends in
            // AdMob.
            if(((String) ((HashMap) adConfigs.get(0)).get(KEY_ADS)).equalsIgnoreCase("F")) {
                loadFacebookInterstitial(context);
            } else {
                loadAdMobInterstitial(context);
            }
        } catch (Exception e) {
            loadAdMobInterstitial(context);
        }

    }

    public static void loadBanner(Context context, View mainview) {

        try {
            System.out.println("~~~~~~~~~~~~~~~~~~~~~~~>>>>mainview >>" + mainview);

            if(((String) ((HashMap) adConfigs.get(0)).get(KEY_ADS)).equalsIgnoreCase("F")) {
                loadFacebookBanner(context, mainview);
            } else {
                loadAdMobBanner(context, mainview);
            }
        } catch (Exception e) {
            loadAdMobBanner(context, mainview);
        }

    }

    public static void loadFacebookInterstitial(Context context) {
        InterstitialAd interstitialAd = new InterstitialAd(context,
                context.getString(R.string.fb_bb));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialListener(interstitialAd));
    }

    public static void loadAdMobBanner(Context context, View mainview) {

        System.out.println("~~~~~~View~>>>>>>>>>>>"+mainview);

        // The view passed in must be a LinearLayout. The banner is added to it as its last child
        // before the request is sent.
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(context.getString(R.string.admob_bb));
        ((LinearLayout)mainview).addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public static void loadAdMobInterstitial(Context context) {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_ii));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdMobListener(interstitialAd));
    }

    public static void loadFacebookBanner(Context context, View mainview) {
        // A Facebook banner with the fixed 50 dp height, added to the same LinearLayout slot that
        // AdMob would use.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, context.getString(R.string.fb_bb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        ((LinearLayout)mainview).addView(adView);
        adView.loadAd();
    }
}
