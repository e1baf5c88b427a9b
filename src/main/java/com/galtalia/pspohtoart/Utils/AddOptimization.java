/*
 * Manages two interstitial ads, one from com.facebook.ads and one from Google Mobile Ads, through
 * static state shared by every caller. A caller first constructs an AddOptimization to store the
 * Context used by every later load. It then calls loadAM or loadADAudiounce repeatedly: with
 * AddLoadedFlag false a call starts a load and sets the flag, and with the flag true a later call
 * shows a loaded ad and clears it. A failed Facebook load falls back to loading the AdMob ad. A
 * failed AdMob load or a dismissed Facebook ad clears the flag, so the next call loads again.
 */
package com.galtalia.pspohtoart.Utils;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AddOptimization {

    /**
     * True from the start of a load until that ad is shown or fails. While the ad is still loading
     * the flag stays true, so a call finds nothing ready and does nothing.
     */
    public static boolean AddLoadedFlag;
    static Context mContext;
    private static InterstitialAd interstitial;
    private static com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Only sets the static mContext. It must run before any static load method, since each of them
     * builds its ad from that Context.
     */
    public AddOptimization(Context mCTX) {
        mContext = mCTX;
    }

    public static void loadAM() {
        if (AddLoadedFlag) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                AddLoadedFlag = false;
            }
        } else {
            AddLoadedFlag = true;
            displayAdMobInAd();
        }
    }


    /**
     * Prefers the Facebook ad and shows the AdMob one only when the Facebook ad is not ready.
     * Every exception is swallowed, so a failing call simply has no effect.
     */
    public static void loadADAudiounce() {
        try {
            if (AddLoadedFlag) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    AddLoadedFlag = false;

                } else {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                        AddLoadedFlag = false;
                    }
                }
            } else {
                AddLoadedFlag = true;
                loadInterstitialAd();
            }
        } catch (Exception e) {
        }
    }

    public static void loadInterstitialAd() {

        interstitialAd = new com.facebook.ads.InterstitialAd(mContext, CommonUtilities.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                AddOptimization.displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                AddLoadedFlag = false;
            }
        });

        interstitialAd.loadAd();
    }

    public static void displayAdMobInAd() {

        try {
            // Replaces any previous AdMob interstitial on each call, so an older pending or loaded
            // ad is dropped.
            interstitial = new InterstitialAd(mContext);
            interstitial.setAdUnitId(CommonUtilities.AM_INTERTITIAL); // set add unit id //
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(CommonUtilities.TestDeviceID)
                .build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
            }

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("AM", "Add Error");
                AddLoadedFlag = false;
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("AM", "Add Loaded");
            }

            public void onAdOpened() {
                super.onAdOpened();

            }
        });
    }

    public static void displayInterstitial() {
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {
        }
    }
}
