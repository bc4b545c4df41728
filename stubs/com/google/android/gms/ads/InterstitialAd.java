/*
 * Stand-in for the ad service's interstitial: there is no ad server, so no ad ever loads,
 * isLoaded() stays false and the app opens its screens straight away. loadAd never calls the
 * listener back: the app asks for another ad on every failure.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
