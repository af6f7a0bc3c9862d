package com.mopub.mobileads.strings;

import android.content.Context;
import android.view.View;

import com.android.dashsdk.dash.ads.NativeTrigger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import dash.res.R;

// The native waterfall (AdWaterfall): how each network loads a native ad, and the listener's calls.
public class NativeLoader extends AdWaterfall {

    private final NativeTrigger.NativeListener listener;
    private final NativeTrigger trigger;
    private final AdViewIds viewIds;

    private NativeLoader(Context context, String slotId, NativeTrigger.NativeListener listener, NativeTrigger trigger,
                         AdViewIds viewIds) {
        super(context, slotId);
        this.listener = listener;
        this.trigger = trigger;
        this.viewIds = viewIds;
    }

    /**
     * layoutId is the caller's ad layout. Its child views must carry the fixed ids set in
     * AdViewIds.
     */
    public static void loadNative(Context context, String slotId, int layoutId, NativeTrigger.NativeListener listener,
                                  NativeTrigger trigger) {
        // A null listener is replaced with a no-op one, so the callbacks need no null checks.
        new NativeLoader(context, slotId, listener != null ? listener : new NoOpNativeListener(), trigger,
                new AdViewIds(layoutId)).load();
    }

    @Override
    void onError(String message) {
        listener.onError(message);
    }

    @Override
    void onLoaded(Object nativeObj, String type) {
        // The trigger gets the ad, the view ids and the type together before the listener is told,
        // so it can render the ad at once.
        trigger.setAdShower(nativeObj, viewIds, type);
        listener.onAdLoaded(trigger);
    }

    @Override
    void onClicked() {
        listener.onAdClicked();
    }

    @Override
    void createAdMob(final int index) {
        // Each network's type travels with its ad, so the trigger can tell which network's object
        // it holds.
        final String type = NativeTrigger.decodeAdmobType();
        // Only content-format ads are requested from this network.
        AdLoader adLoader = new AdLoader.Builder(context, entries.get(index).adUnitId)
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd contentAd) {
                        onNetworkLoaded(contentAd, type);
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        onNetworkFailed(index, type, String.valueOf(errorCode));
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the app is the click signal this listener reports.
                        onNetworkClicked(type);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    void createFacebook(final int index) {
        final String type = NativeTrigger.decodeFacebookType();
        final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, entries.get(index).adUnitId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                onNetworkFailed(index, type, error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The outer NativeAd object is passed on, not the callback's argument.
                onNetworkLoaded(nativeAd, type);
            }

            @Override
            public void onAdClicked(Ad ad) {
                onNetworkClicked(type);
            }

            // Impressions and media downloads are not reported.
            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    @Override
    void createMoPub(final int index) {
        final String type = NativeTrigger.decodeMopubType();
        MoPubNative moPubNative = new MoPubNative(context, entries.get(index).adUnitId,
                new MoPubNative.MoPubNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                        // The click listener is attached before the ad is passed on, so clicks
                        // after showing reach onNetworkClicked.
                        nativeAd.setMoPubNativeEventListener(new com.mopub.nativeads.NativeAd.MoPubNativeEventListener() {
                            @Override
                            public void onClick(View view) {
                                onNetworkClicked(type);
                            }
                        });
                        onNetworkLoaded(nativeAd, type);
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode errorCode) {
                        onNetworkFailed(index, type, errorCode.toString());
                    }
                });
        // The renderer is registered before makeRequest, so MoPub can render the ad it returns.
        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(viewIds.layoutId)
                .titleId(viewIds.titleId)
                .textId(viewIds.bodyId)
                .callToActionId(viewIds.callToActionId)
                .mainImageId(R.id.dash_native_ad_media_image)
                .iconImageId(viewIds.iconId)
                .privacyInformationIconImageId(viewIds.choicesId)
                .build()));
        moPubNative.makeRequest();
    }

    // The ids of a native ad's layout and its views; the click view is the one that takes the ad's clicks.
    public static class AdViewIds {
        public int layoutId;
        public int titleId;
        public int bodyId;
        public int callToActionId;
        public int mediaId;
        public int iconId;
        public int choicesId;
        public int clickViewId;

        /**
         * Only the layout varies. Every other id is fixed, so each layout passed in must contain
         * views with these ids.
         */
        public AdViewIds(int layoutId) {
            this.layoutId = layoutId;
            this.titleId = R.id.dash_native_ad_title;
            this.bodyId = R.id.dash_native_ad_body;
            this.callToActionId = R.id.dash_native_ad_call_to_action;
            this.mediaId = R.id.dash_native_ad_media;
            this.iconId = R.id.dash_native_ad_icon;
            this.choicesId = R.id.dash_native_ad_choices;
            // The click view is the call-to-action view itself.
            this.clickViewId = R.id.dash_native_ad_call_to_action;
        }
    }

    public static class NoOpNativeListener implements NativeTrigger.NativeListener {
        @Override
        public void onAdLoaded(NativeTrigger trigger) {
        }

        @Override
        public void onError(String errorMsg) {
        }

        @Override
        public void onAdClicked() {
        }
    }
}
