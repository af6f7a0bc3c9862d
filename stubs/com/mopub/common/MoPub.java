// Stand-in for the MoPub SDK's (mopub-sdk, not served here) com.mopub.common.MoPub: only the members the
// project calls. failLoads makes every stand-in MoPub load fail (tests).
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    public static boolean failLoads;

    private static boolean sdkInitialized;

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration,
                                     SdkInitializationListener listener) {
        // Sets initialized at once and never notifies the listener, unlike MoPub's.
        sdkInitialized = true;
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    // runs a stand-in load's report on the main thread: loaded, or failed while failLoads is set
    public static void report(final Runnable loaded, final Runnable failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                (failLoads ? failed : loaded).run();
            }
        });
    }
}
