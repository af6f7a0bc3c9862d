// Stand-in for Google AdMob (play-services-ads) com.google.android.gms.ads.AdView, the banner view: only the
// members the project calls. A load reports back on the main thread with a blank banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports a load but shows nothing, unlike AdMob's real banner.
     */
    public void loadAd(AdRequest adRequest) {
        AdRequest.report(adListener);
    }
}
