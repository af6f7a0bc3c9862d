package com.android.dashsdk.dash.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.mobileads.strings.BannerLoader;
import com.mopub.mobileads.analytics.LollipopDa;

public class BannerTrigger {

    private Object bannerView;

    /**
     * This value stays in place until setAdShower is called on a successful load.
     */
    private String showType = InterstitialTrigger.emptyString();
    private BannerListener mListener;
    private Context mContext;
    private String mSlotId;

    public BannerTrigger(Context context, String slotId) {
        this.mContext = context.getApplicationContext();
        this.mSlotId = slotId;
    }

    public void loadAd() {
        // The listener set at the time of this call is the one the load reports to, so call
        // setListener first.
        BannerLoader.loadBanner(mContext, mSlotId, mListener, this);
    }

    public void setAdShower(Object view, String type) {
        this.bannerView = view;
        this.showType = type;
    }

    public void setListener(BannerListener listener) {
        this.mListener = listener;
    }

    // every network's banner is a view
    public void showAd(ViewGroup viewGroup) {
        // Call this only after a load: before setAdShower, bannerView is null. A view can have
        // only one parent.
        viewGroup.addView((View) bannerView);
        LollipopDa.onAdShow(mSlotId, showType);
    }

    public interface BannerListener {

        void onAdLoaded(BannerTrigger trigger);

        void onError(String message);

        void onAdClicked();
    }
}
