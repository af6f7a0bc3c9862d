package com.mopub.mobileads.strings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.dashsdk.dash.ads.NativeTrigger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.mopub.mobileads.analytics.LollipopDa;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import java.util.ArrayList;

import dash.res.R;

// The native waterfall, shaped like BannerLoader's.
public class f {

    public static void a(Context context, String slotId, int layoutId, NativeTrigger.NativeListener listener,
                         NativeTrigger trigger) {
        LollipopDa.onAdLoadStart(slotId);

        if (listener == null) listener = new NoOpNativeListener();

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

        AdConfigManager.AdSlot slot = e.findPlacement(slots, slotId);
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

        loadNetworkAt(context, 0, entries, listener, slotId, trigger, new b(layoutId));
    }

    private static void fail(NativeTrigger.NativeListener listener, String slotId, String errorCode,
                             String logCategory, String logAction, String logMessage, String errorMessage) {
        LollipopDa.requestAdError(slotId, errorCode);
        g.b(logCategory, logAction, logMessage + slotId);
        listener.onError(errorMessage + slotId);
    }

    // Tries the network at the given index; capped networks fall through to the next one.
    private static void loadNetworkAt(Context context, int index, ArrayList<AdConfigManager.DspEntry> entries,
                                      NativeTrigger.NativeListener listener, String slotId, NativeTrigger trigger,
                                      b builder) {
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
                loadNetworkAt(context, index + 1, entries, listener, slotId, trigger, builder);
            } else {
                fail(listener, slotId, BannerLoader.noFallbackErrorCode(), BannerLoader.noFallbackLogCategory(),
                        BannerLoader.noFallbackLogAction(), BannerLoader.noFallbackLogMessage(), BannerLoader.noFallbackErrorMessage());
            }
            return;
        }

        if (networkName.equals(BannerLoader.admobNetworkType())) {
            createAdMobNative(context, index, entries, listener, slotId, trigger, builder);
        } else if (networkName.equals(BannerLoader.facebookNetworkType())) {
            createFacebookNative(context, index, entries, listener, slotId, trigger, builder);
        } else if (networkName.equals(BannerLoader.mopubNetworkType())) {
            AdUnitRegistry.register(dsp.adUnitId);
            createMoPubNative(context, index, entries, listener, slotId, trigger, builder);
        } else {
            g.b(BannerLoader.unknownNetworkLogCategory(), BannerLoader.unknownNetworkLogAction(),
                    BannerLoader.unknownNetworkLogMessage() + networkName + BannerLoader.unknownNetworkLogSuffix() + slotId);
        }
    }

    // a network's failure: the next network, or the listener's onError after the last one
    private static void onNetworkFailed(Context context, int index, ArrayList<AdConfigManager.DspEntry> entries,
                                        NativeTrigger.NativeListener listener, String slotId, NativeTrigger trigger,
                                        b builder, String type, String errorMessage) {
        LollipopDa.onAdFlowError(slotId, type, errorMessage);
        if (index + 1 < entries.size()) {
            loadNetworkAt(context, index + 1, entries, listener, slotId, trigger, builder);
        } else {
            LollipopDa.onError(slotId, type);
            listener.onError(errorMessage);
        }
    }

    private static void onNetworkLoaded(Object nativeObj, NativeTrigger.NativeListener listener, String slotId,
                                        NativeTrigger trigger, b builder, String type) {
        LollipopDa.onAdLoaded(slotId, type);
        trigger.setAdShower(nativeObj, builder, type);
        listener.onAdLoaded(trigger);
    }

    private static void onNetworkClicked(NativeTrigger.NativeListener listener, String slotId, String type) {
        LollipopDa.onAdClicked(slotId, type);
        listener.onAdClicked();
    }

    private static void createAdMobNative(final Context context, final int index,
                                          final ArrayList<AdConfigManager.DspEntry> entries,
                                          final NativeTrigger.NativeListener listener, final String slotId,
                                          final NativeTrigger trigger, final b builder) {
        final String type = NativeTrigger.decodeAdmobType();
        AdLoader adLoader = new AdLoader.Builder(context, entries.get(index).adUnitId)
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd contentAd) {
                        onNetworkLoaded(contentAd, listener, slotId, trigger, builder, type);
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        onNetworkFailed(context, index, entries, listener, slotId, trigger, builder, type,
                                String.valueOf(errorCode));
                    }

                    @Override
                    public void onAdLeftApplication() {
                        onNetworkClicked(listener, slotId, type);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private static void createFacebookNative(final Context context, final int index,
                                             final ArrayList<AdConfigManager.DspEntry> entries,
                                             final NativeTrigger.NativeListener listener, final String slotId,
                                             final NativeTrigger trigger, final b builder) {
        final String type = NativeTrigger.decodeFacebookType();
        final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, entries.get(index).adUnitId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                onNetworkFailed(context, index, entries, listener, slotId, trigger, builder, type,
                        error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                onNetworkLoaded(nativeAd, listener, slotId, trigger, builder, type);
            }

            @Override
            public void onAdClicked(Ad ad) {
                onNetworkClicked(listener, slotId, type);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    private static void createMoPubNative(final Context context, final int index,
                                          final ArrayList<AdConfigManager.DspEntry> entries,
                                          final NativeTrigger.NativeListener listener, final String slotId,
                                          final NativeTrigger trigger, final b builder) {
        final String type = NativeTrigger.decodeMopubType();
        MoPubNative moPubNative = new MoPubNative(context, entries.get(index).adUnitId,
                new MoPubNative.MoPubNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                        nativeAd.setMoPubNativeEventListener(new com.mopub.nativeads.NativeAd.MoPubNativeEventListener() {
                            @Override
                            public void onImpression(View view) {
                            }

                            @Override
                            public void onClick(View view) {
                                onNetworkClicked(listener, slotId, type);
                            }
                        });
                        onNetworkLoaded(nativeAd, listener, slotId, trigger, builder, type);
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode errorCode) {
                        onNetworkFailed(context, index, entries, listener, slotId, trigger, builder, type,
                                errorCode.toString());
                    }
                });
        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(builder.a)
                .titleId(builder.b)
                .textId(builder.c)
                .callToActionId(builder.d)
                .mainImageId(R.id.dash_native_ad_media_image)
                .iconImageId(builder.f)
                .privacyInformationIconImageId(builder.g)
                .build()));
        moPubNative.makeRequest();
    }

    // The views of a native ad's layout: a layout, b title, c body, d call-to-action text, e media container,
    // f icon, g ad-choices placeholder, h click view.
    public static class b {
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
        public int h;

        public b(int layoutId) {
            this.a = layoutId;
            this.b = R.id.dash_native_ad_title;
            this.c = R.id.dash_native_ad_body;
            this.d = R.id.dash_native_ad_call_to_action;
            this.e = R.id.dash_native_ad_media;
            this.f = R.id.dash_native_ad_icon;
            this.g = R.id.dash_native_ad_choices;
            this.h = R.id.dash_native_ad_call_to_action;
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
