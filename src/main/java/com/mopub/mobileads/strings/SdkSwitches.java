package com.mopub.mobileads.strings;

import android.util.Log;

// Switches of the SDK.
public class SdkSwitches {

    // whether the SDK log is on: set with "adb shell setprop log.tag.<tag> DEBUG"
    public static boolean isLoggingOn() {
        // True only when the tag's level is DEBUG or lower; checked on each call.
        return Log.isLoggable(SdkLog.c(), Log.DEBUG);
    }
}
