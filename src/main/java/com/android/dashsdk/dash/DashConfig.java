package com.android.dashsdk.dash;

// Settings the app sets before the SDK starts.
public class DashConfig {
    /**
     * These have no defaults: unset strings read as null and ints as 0.
     */
    public static String notifyTitle;
    public static String notifyContent;
    public static int notifyIcon;
    public static String shortCutName;
    public static int shortCutIcon;
    public static Class<?> launchActivity;
    public static String flurryKey;
}
