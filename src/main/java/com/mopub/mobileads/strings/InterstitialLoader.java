package com.mopub.mobileads.strings;

import android.content.Context;

import com.android.dashsdk.dash.ads.InterstitialTrigger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

// The interstitial waterfall (AdWaterfall): how each network loads an interstitial, and the listener's calls.
public class InterstitialLoader extends AdWaterfall {

    private final InterstitialTrigger.InterstitialListener listener;
    private final InterstitialTrigger trigger;

    private InterstitialLoader(Context context, String slotId, InterstitialTrigger.InterstitialListener listener,
                               InterstitialTrigger trigger) {
        super(context, slotId);
        this.listener = listener;
        this.trigger = trigger;
    }

    /**
     * trigger must be non-null, since a successful load calls setAdShower on it.
     */
    public static void loadInterstitial(Context context, String slotId,
                                        InterstitialTrigger.InterstitialListener listener, InterstitialTrigger trigger) {
        // A null listener is replaced with a no-op one, so the callbacks need no null checks.
        new InterstitialLoader(context, slotId, listener != null ? listener : new NoOpInterstitialListener(),
                trigger).load();
    }

    @Override
    void onError(String message) {
        listener.onError(message);
    }

    @Override
    void onLoaded(Object ad, String type) {
        // The trigger receives the ad before the listener hears of it, so the listener can show it
        // right away.
        trigger.setAdShower(ad, type);
        listener.onAdLoaded(trigger);
    }

    @Override
    void onClicked() {
        listener.onAdClicked();
    }

    @Override
    void createAdMob(final int index) {
        // The type goes with the ad to the trigger and into every analytics event for this
        // attempt.
        final String type = InterstitialTrigger.SYMBOL_ADMOB_INTERS;
        // A new ad object per attempt. The listener captures index, so a failure resumes the
        // waterfall after this network.
        final com.google.android.gms.ads.InterstitialAd ad = new com.google.android.gms.ads.InterstitialAd(context);
        ad.setAdUnitId(entries.get(index).adUnitId);
        ad.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                onNetworkFailed(index, type, String.valueOf(errorCode));
            }

            @Override
            public void onAdLoaded() {
                onNetworkLoaded(ad, type);
            }

            @Override
            public void onAdLeftApplication() {
                onNetworkClicked(type);
            }

            @Override
            public void onAdClosed() {
                // Closing goes straight to the listener, with no analytics event.
                listener.onAdClosed();
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
    }

    @Override
    void createFacebook(final int index) {
        final String type = InterstitialTrigger.SYMBOL_FACEBOOK_INTERS;
        final com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(context, entries.get(index).adUnitId);
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad a, AdError error) {
                onNetworkFailed(index, type, error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad a) {
                // The outer ad object is passed on, not the callback's argument.
                onNetworkLoaded(ad, type);
            }

            @Override
            public void onAdClicked(Ad a) {
                onNetworkClicked(type);
            }

            // Impressions are not reported.
            @Override
            public void onLoggingImpression(Ad a) {
            }

            // Display is not reported; only the dismissal reaches the listener.
            @Override
            public void onInterstitialDisplayed(Ad a) {
            }

            @Override
            public void onInterstitialDismissed(Ad a) {
                listener.onAdClosed();
            }
        });
        ad.loadAd();
    }

    @Override
    void createMoPub(final int index) {
        final String type = InterstitialTrigger.SYMBOL_MOPUB_INTERS;
        // MoPub must already be initialized; the waterfall registers the unit id just before
        // calling this.
        MoPubInterstitial ad = new MoPubInterstitial(context, entries.get(index).adUnitId);
        ad.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                onNetworkLoaded(interstitial, type);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                onNetworkFailed(index, type, errorCode.toString());
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                onNetworkClicked(type);
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                listener.onAdClosed();
            }
        });
        ad.load();
    }

    /**
     * Used when the caller passes no listener; every callback does nothing.
     */
    public static class NoOpInterstitialListener implements InterstitialTrigger.InterstitialListener {
        @Override
        public void onAdLoaded(InterstitialTrigger trigger) {
        }

        @Override
        public void onError(String message) {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdClicked() {
        }
    }
}
