/*
 * Stand-in for the ad service's listener: empty bodies for the app's overrides to call super.
 * The stand-in never calls it, since no ad ever loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
