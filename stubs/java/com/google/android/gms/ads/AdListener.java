/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry serves. Only the members the
 * app calls; no ad ever fills: each load reports onAdFailedToLoad later on the main thread.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
