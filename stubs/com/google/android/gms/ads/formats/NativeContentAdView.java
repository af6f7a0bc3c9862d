// Stand-in for Google AdMob (play-services-ads) com.google.android.gms.ads.formats.NativeContentAdView, the
// view that holds a native content ad's views: only the members the project calls.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeContentAdView extends FrameLayout {
    private View imageView;
    private View logoView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setImageView(View view) {
        this.imageView = view;
    }

    public View getImageView() {
        return imageView;
    }

    public void setLogoView(View view) {
        this.logoView = view;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    /**
     * Only stores the ad; AdMob's view also tracks its clicks and impressions.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
