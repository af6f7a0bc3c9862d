// Stand-in for Google AdMob (play-services-ads) com.google.android.gms.ads.formats.NativeAd: only the members
// the project calls.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
