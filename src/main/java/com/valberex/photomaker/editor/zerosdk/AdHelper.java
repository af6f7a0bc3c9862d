/*
 * Static shortcuts that forward to the shared AdPreloader instance, so call sites need not fetch
 * the singleton. They never call init, so the activity and flags must be set up elsewhere.
 */
package com.valberex.photomaker.editor.zerosdk;

import com.android.dashsdk.dash.ads.BannerTrigger;
import com.android.dashsdk.dash.ads.NativeTrigger;
import com.valberex.photomaker.editor.android.utils.AdPreloader;

public class AdHelper {

    public static void showInterstitial() {
        AdPreloader.getInstance().showInterstitial();
    }

    public static void requestNative(NativeTrigger.NativeListener listener){
        AdPreloader.getInstance().requestNative(listener);
    }

    public static void requestBanner(BannerTrigger.BannerListener listener){
        AdPreloader.getInstance().requestBanner(listener);
    }
}
