// Stand-in for the MoPub SDK's (mopub-sdk, not served here) com.mopub.mobileads.MoPubInterstitial: only the
// members the project calls (the real one takes an Activity). A load reports back on the main thread with a
// blank ad; show() shows nothing.
package com.mopub.mobileads;

import android.content.Context;

import com.mopub.common.MoPub;

public class MoPubInterstitial {
    private final Context context;
    private final String adUnitId;
    private InterstitialAdListener listener;

    public MoPubInterstitial(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike MoPub's, this never contacts a server; the outcome follows MoPub.failLoads alone.
     */
    public void load() {
        MoPub.report(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialLoaded(MoPubInterstitial.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public void show() {
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
