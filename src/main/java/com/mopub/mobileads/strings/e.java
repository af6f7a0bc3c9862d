package com.mopub.mobileads.strings;

import android.content.Context;
import android.text.TextUtils;

import com.android.dashsdk.dash.ads.InterstitialTrigger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.analytics.LollipopDa;

import java.util.ArrayList;

// The interstitial waterfall, shaped like BannerLoader's.
public class e {

    public static void a(Context context, String slotId, InterstitialTrigger.InterstitialListener listener,
                         InterstitialTrigger trigger) {
        LollipopDa.onAdLoadStart(slotId);

        if (listener == null) listener = new NoOpInterstitialListener();

        AdConfigManager.AdConfigs configs = AdConfigManager.getInstance().getAdConfigs();

        if (TextUtils.isEmpty(slotId)) {
            fail(listener, slotId, BannerLoader.emptyIdErrorCode(), BannerLoader.emptyIdLogCategory(),
                    BannerLoader.emptyIdLogAction(), BannerLoader.emptyIdLogMessage(), BannerLoader.emptyIdErrorMessage());
            return;
        }

        if (configs == null) {
            fail(listener, slotId, BannerLoader.noConfigErrorCode(), BannerLoader.noConfigLogCategory(),
                    BannerLoader.noConfigLogAction(), BannerLoader.noConfigLogMessage(), BannerLoader.noConfigErrorMessage());
            return;
        }

        ArrayList<AdConfigManager.AdSlot> slots = configs.slots;
        if (slots == null || slots.size() == 0) {
            fail(listener, slotId, BannerLoader.noPlacementErrorCode(), BannerLoader.noPlacementLogCategory(),
                    BannerLoader.noPlacementLogAction(), BannerLoader.noPlacementLogMessage(), BannerLoader.noPlacementErrorMessage());
            return;
        }

        AdConfigManager.AdSlot slot = findPlacement(slots, slotId);
        if (slot == null || !slot.isValid()) {
            fail(listener, slotId, BannerLoader.disabledPlacementErrorCode(), BannerLoader.disabledPlacementLogCategory(),
                    BannerLoader.disabledPlacementLogAction(), BannerLoader.disabledPlacementLogMessage(),
                    BannerLoader.disabledPlacementErrorMessage());
            return;
        }

        ArrayList<AdConfigManager.DspEntry> entries = slot.sequenceFlow;
        if (entries == null || entries.size() == 0) {
            fail(listener, slotId, BannerLoader.noNetworksErrorCode(), BannerLoader.noNetworksLogCategory(),
                    BannerLoader.noNetworksLogAction(), BannerLoader.noNetworksLogMessage(), BannerLoader.noNetworksErrorMessage());
            return;
        }

        LollipopDa.onAdRequestStart(slotId);
        g.b(BannerLoader.requestStartLogCategory(), BannerLoader.requestStartLogAction(),
                BannerLoader.requestStartLogMessage() + slotId);

        loadNetworkAt(context, 0, entries, listener, slotId, trigger);
    }

    static AdConfigManager.AdSlot findPlacement(ArrayList<AdConfigManager.AdSlot> items, String target) {
        for (AdConfigManager.AdSlot item : items) {
            if (item != null && target.equals(item.slotId)) {
                return item;
            }
        }
        return null;
    }

    private static void fail(InterstitialTrigger.InterstitialListener listener, String slotId, String errorCode,
                             String logCategory, String logAction, String logMessage, String errorMessage) {
        LollipopDa.requestAdError(slotId, errorCode);
        g.b(logCategory, logAction, logMessage + slotId);
        listener.onError(errorMessage + slotId);
    }

    // Tries the network at the given index; capped networks fall through to the next one.
    private static void loadNetworkAt(Context context, int index, ArrayList<AdConfigManager.DspEntry> entries,
                                      InterstitialTrigger.InterstitialListener listener, String slotId,
                                      InterstitialTrigger trigger) {
        if (index >= entries.size()) {
            fail(listener, slotId, BannerLoader.exhaustedErrorCode(), BannerLoader.exhaustedLogCategory(),
                    BannerLoader.exhaustedLogAction(), BannerLoader.exhaustedLogMessage(), BannerLoader.exhaustedErrorMessage());
            return;
        }

        AdConfigManager.DspEntry dsp = entries.get(index);
        if (dsp == null) {
            fail(listener, slotId, BannerLoader.nullNetworkErrorCode(), BannerLoader.nullNetworkLogCategory(),
                    BannerLoader.nullNetworkLogAction(), BannerLoader.nullNetworkLogMessage(), BannerLoader.nullNetworkErrorMessage());
            return;
        }

        if (!dsp.isValid()) {
            fail(listener, slotId, BannerLoader.disabledNetworkErrorCode(), BannerLoader.disabledNetworkLogCategory(),
                    BannerLoader.disabledNetworkLogAction(), BannerLoader.disabledNetworkLogMessage(),
                    BannerLoader.disabledNetworkErrorMessage());
            return;
        }

        String networkName = dsp.dspName;
        if (!BannerLoader.checkAndRecordImpression(networkName, slotId)) {
            if (index + 1 < entries.size()) {
                loadNetworkAt(context, index + 1, entries, listener, slotId, trigger);
            } else {
                fail(listener, slotId, BannerLoader.noFallbackErrorCode(), BannerLoader.noFallbackLogCategory(),
                        BannerLoader.noFallbackLogAction(), BannerLoader.noFallbackLogMessage(), BannerLoader.noFallbackErrorMessage());
            }
            return;
        }

        if (networkName.equals(BannerLoader.admobNetworkType())) {
            createAdMobInterstitial(context, index, entries, listener, slotId, trigger);
        } else if (networkName.equals(BannerLoader.facebookNetworkType())) {
            createFacebookInterstitial(context, index, entries, listener, slotId, trigger);
        } else if (networkName.equals(BannerLoader.mopubNetworkType())) {
            AdUnitRegistry.register(dsp.adUnitId);
            createMoPubInterstitial(context, index, entries, listener, slotId, trigger);
        } else {
            g.b(BannerLoader.unknownNetworkLogCategory(), BannerLoader.unknownNetworkLogAction(),
                    BannerLoader.unknownNetworkLogMessage() + networkName + BannerLoader.unknownNetworkLogSuffix() + slotId);
        }
    }

    // a network's failure: the next network, or the listener's onError after the last one
    private static void onNetworkFailed(Context context, int index, ArrayList<AdConfigManager.DspEntry> entries,
                                        InterstitialTrigger.InterstitialListener listener, String slotId,
                                        InterstitialTrigger trigger, String type, String errorMessage) {
        LollipopDa.onAdFlowError(slotId, type, errorMessage);
        if (index + 1 < entries.size()) {
            loadNetworkAt(context, index + 1, entries, listener, slotId, trigger);
        } else {
            LollipopDa.onError(slotId, type);
            listener.onError(errorMessage);
        }
    }

    private static void onNetworkLoaded(Object ad, InterstitialTrigger.InterstitialListener listener, String slotId,
                                        InterstitialTrigger trigger, String type) {
        LollipopDa.onAdLoaded(slotId, type);
        trigger.setAdShower(ad, type);
        listener.onAdLoaded(trigger);
    }

    private static void onNetworkClicked(InterstitialTrigger.InterstitialListener listener, String slotId, String type) {
        LollipopDa.onAdClicked(slotId, type);
        listener.onAdClicked();
    }

    private static void createAdMobInterstitial(final Context context, final int index,
                                                final ArrayList<AdConfigManager.DspEntry> entries,
                                                final InterstitialTrigger.InterstitialListener listener,
                                                final String slotId, final InterstitialTrigger trigger) {
        final String type = InterstitialTrigger.SYMBOL_ADMOB_INTERS;
        final com.google.android.gms.ads.InterstitialAd ad = new com.google.android.gms.ads.InterstitialAd(context);
        ad.setAdUnitId(entries.get(index).adUnitId);
        ad.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                onNetworkFailed(context, index, entries, listener, slotId, trigger, type, String.valueOf(errorCode));
            }

            @Override
            public void onAdLoaded() {
                onNetworkLoaded(ad, listener, slotId, trigger, type);
            }

            @Override
            public void onAdLeftApplication() {
                onNetworkClicked(listener, slotId, type);
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
    }

    private static void createFacebookInterstitial(final Context context, final int index,
                                                   final ArrayList<AdConfigManager.DspEntry> entries,
                                                   final InterstitialTrigger.InterstitialListener listener,
                                                   final String slotId, final InterstitialTrigger trigger) {
        final String type = InterstitialTrigger.SYMBOL_FACEBOOK_INTERS;
        final com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(context, entries.get(index).adUnitId);
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad a, AdError error) {
                onNetworkFailed(context, index, entries, listener, slotId, trigger, type, error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad a) {
                onNetworkLoaded(ad, listener, slotId, trigger, type);
            }

            @Override
            public void onAdClicked(Ad a) {
                onNetworkClicked(listener, slotId, type);
            }

            @Override
            public void onLoggingImpression(Ad a) {
            }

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

    private static void createMoPubInterstitial(final Context context, final int index,
                                                final ArrayList<AdConfigManager.DspEntry> entries,
                                                final InterstitialTrigger.InterstitialListener listener,
                                                final String slotId, final InterstitialTrigger trigger) {
        final String type = InterstitialTrigger.SYMBOL_MOPUB_INTERS;
        MoPubInterstitial ad = new MoPubInterstitial(context, entries.get(index).adUnitId);
        ad.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                onNetworkLoaded(interstitial, listener, slotId, trigger, type);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                onNetworkFailed(context, index, entries, listener, slotId, trigger, type, errorCode.toString());
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                onNetworkClicked(listener, slotId, type);
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                listener.onAdClosed();
            }
        });
        ad.load();
    }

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
