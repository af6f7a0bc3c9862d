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
public class f extends AdWaterfall {

    private final NativeTrigger.NativeListener listener;
    private final NativeTrigger trigger;
    private final b builder;

    private f(Context context, String slotId, NativeTrigger.NativeListener listener, NativeTrigger trigger,
              b builder) {
        super(context, slotId);
        this.listener = listener;
        this.trigger = trigger;
        this.builder = builder;
    }

    public static void a(Context context, String slotId, int layoutId, NativeTrigger.NativeListener listener,
                         NativeTrigger trigger) {
        new f(context, slotId, listener != null ? listener : new NoOpNativeListener(), trigger, new b(layoutId)).load();
    }

    @Override
    void onError(String message) {
        listener.onError(message);
    }

    @Override
    void onLoaded(Object nativeObj, String type) {
        trigger.setAdShower(nativeObj, builder, type);
        listener.onAdLoaded(trigger);
    }

    @Override
    void onClicked() {
        listener.onAdClicked();
    }

    @Override
    void createAdMob(final int index) {
        final String type = NativeTrigger.decodeAdmobType();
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
                onNetworkLoaded(nativeAd, type);
            }

            @Override
            public void onAdClicked(Ad ad) {
                onNetworkClicked(type);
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

    @Override
    void createMoPub(final int index) {
        final String type = NativeTrigger.decodeMopubType();
        MoPubNative moPubNative = new MoPubNative(context, entries.get(index).adUnitId,
                new MoPubNative.MoPubNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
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
