// Stand-in for the MoPub SDK's (mopub-sdk, not served here) banner view com.mopub.mobileads.MoPubView: only
// the members the project calls. A load reports back on the main thread with a blank banner.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;

public class MoPubView extends FrameLayout {
    private String adUnitId;
    private boolean autorefreshEnabled = true;
    private BannerAdListener bannerAdListener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    /**
     * Stored only: this stub never reloads by itself, while MoPub's view refreshes when this is
     * enabled.
     */
    public void setAutorefreshEnabled(boolean enabled) {
        this.autorefreshEnabled = enabled;
    }

    public void loadAd() {
        MoPub.report(new Runnable() {
            @Override
            public void run() {
                bannerAdListener.onBannerLoaded(MoPubView.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                bannerAdListener.onBannerFailed(MoPubView.this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
