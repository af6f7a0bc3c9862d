package com.mopub.mobileads.strings;

import android.util.Log;

// Switches of the SDK.
public class h {

    // whether the SDK log is on: set with "adb shell setprop log.tag.<tag> DEBUG"
    public static boolean b() {
        return Log.isLoggable(g.c(), Log.DEBUG);
    }
}
