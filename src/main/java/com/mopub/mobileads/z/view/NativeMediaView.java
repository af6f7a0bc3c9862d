package com.mopub.mobileads.z.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import dash.res.R;

// The media container of a native ad's view. It holds the main image MoPub's renderer fills, hidden until a
// MoPub ad is shown; the other networks add their own media view.
public class NativeMediaView extends RelativeLayout {

    public NativeMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView mainImage = new ImageView(context);
        // The renderer looks the image up by this id, so it must keep this id.
        mainImage.setId(R.id.dash_native_ad_media_image);
        mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // GONE also keeps the image out of layout, so another network's media view can take the
        // space.
        mainImage.setVisibility(GONE);
        addView(mainImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
