// Stand-in for Google AdMob (play-services-ads) com.google.android.gms.ads.InterstitialAd: only the members
// the project calls. A load reports back on the main thread with a blank ad; show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.report(adListener);
    }

    public void show() {
    }
}
