// Stand-in for the MoPub SDK's (mopub-sdk, not served here) com.mopub.nativeads.NativeAd: only the members the
// project calls. The stand-in MoPubNative hands out blank ads.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {
    private final MoPubStaticNativeAdRenderer renderer;
    private MoPubNativeEventListener eventListener;

    NativeAd(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.eventListener = listener;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }

    public void renderAdView(View view) {
        renderer.renderAdView(view);
    }

    // clicks on the ad's view reach the event listener
    public void prepare(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onClick(v);
                }
            }
        });
    }

    /**
     * Lacks MoPub's onImpression callback; this stub never reports impressions.
     */
    public interface MoPubNativeEventListener {
        void onClick(View view);
    }
}
