/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the callbacks that
 * InterstitialAd reports to, each doing nothing until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
