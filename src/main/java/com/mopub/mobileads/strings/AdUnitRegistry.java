package com.mopub.mobileads.strings;

import com.android.dashsdk.dash.DashSdk;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

// MoPub loads nothing before its SDK is initialized with an ad unit id.
public class AdUnitRegistry {

    public static void register(String unitId) {
        // Only the first unit id to arrive initializes MoPub; later calls do nothing. DashSdk.init
        // must have set the context first.
        if (!MoPub.isSdkInitialized()) {
            MoPub.initializeSdk(DashSdk.getContext(), new SdkConfiguration.Builder(unitId).build(), null);
        }
    }
}
