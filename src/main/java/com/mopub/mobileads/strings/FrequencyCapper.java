package com.mopub.mobileads.strings;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.dashsdk.dash.DashSdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Counts each day's load attempts per key; the counts are kept across restarts.
public class FrequencyCapper {

    private static SharedPreferences preferences() {
        return DashSdk.getContext().getSharedPreferences("dash_frequency", Context.MODE_PRIVATE);
    }

    /**
     * The key is the device-local date as yyyyMMdd followed by the caller's key. A new day reads a
     * fresh key, so its count starts at 0.
     */
    private static String today(String key) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + key;
    }

    public static int getDailyCount(String key) {
        return preferences().getInt(today(key), 0);
    }

    /**
     * apply writes to disk later, but the in-memory preferences hold the new count at once, so the
     * next read sees it.
     */
    public static void recordAttempt(String key) {
        preferences().edit().putInt(today(key), getDailyCount(key) + 1).apply();
    }
}
