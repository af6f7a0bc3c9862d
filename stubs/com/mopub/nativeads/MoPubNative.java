// Stand-in for the MoPub SDK's (mopub-sdk, not served here) native ad loader com.mopub.nativeads.MoPubNative:
// only the members the project calls. A request reports back on the main thread with a blank ad.
package com.mopub.nativeads;

import android.content.Context;

import com.mopub.common.MoPub;

public class MoPubNative {
    private final Context context;
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private MoPubStaticNativeAdRenderer renderer;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * Keeps only the last renderer; MoPub's keeps every registered one.
     */
    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void makeRequest() {
        MoPub.report(new Runnable() {
            @Override
            public void run() {
                listener.onNativeLoad(new NativeAd(renderer));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
            }
        });
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
