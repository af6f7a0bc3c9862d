// Stand-in for the MoPub SDK's com.mopub.nativeads.MoPubStaticNativeAdRenderer, which builds a native ad's
// view from a ViewBinder: only the members the project calls.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MoPubStaticNativeAdRenderer {
    private final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    // a blank ad: empty texts
    void renderAdView(View view) {
        // Images stay untouched; MoPub's renderer also loads main and icon images.
        int[] textIds = {viewBinder.titleId, viewBinder.textId, viewBinder.callToActionId};
        for (int id : textIds) {
            View text = view.findViewById(id);
            if (text instanceof TextView) {
                ((TextView) text).setText("");
            }
        }
    }
}
