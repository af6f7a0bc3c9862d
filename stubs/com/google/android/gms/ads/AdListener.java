// Stand-in for Google AdMob (play-services-ads) com.google.android.gms.ads.AdListener: only the members the
// project calls.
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
}
