package com.android.dashsdk.dash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.flurry.android.FlurryAgent;
import com.mopub.mobileads.strings.AdConfigManager;

/**
 * init must run before any ad load. The waterfall, the daily counts and MoPub registration all
 * read the context and settings stored here.
 */
public class DashSdk {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void init(Context context) {
        // The application context is stored, not the caller's, so this static field keeps no
        // Activity alive.
        sContext = context.getApplicationContext();
        // If this hasn't run, getAdConfigs is null and every load ends with the missing-settings
        // error.
        AdConfigManager.getInstance().loadConfigs();
        new FlurryAgent.Builder().build(sContext, DashConfig.flurryKey);
        putShortcut();
    }

    // puts the launcher shortcut once
    private static void putShortcut() {
        // The flag is kept in preferences, so the pin request is made at most once per install,
        // even across restarts.
        SharedPreferences preferences = sContext.getSharedPreferences("dash_sdk", Context.MODE_PRIVATE);
        if (preferences.getBoolean("shortcut", false)) {
            return;
        }
        Intent intent = new Intent(sContext, DashConfig.launchActivity).setAction(Intent.ACTION_MAIN);
        // The shortcut name is used as both the shortcut's id and its label.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(sContext, DashConfig.shortCutName)
                .setShortLabel(DashConfig.shortCutName)
                .setIcon(IconCompat.createWithResource(sContext, DashConfig.shortCutIcon))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(sContext, shortcut, null);
        // The flag is set whatever requestPinShortcut returns, so the request is not repeated.
        preferences.edit().putBoolean("shortcut", true).apply();
    }

    // starts the keep-alive foreground service
    public static void initDaemon(Context context) {
        Intent intent = new Intent(context, DaemonService.class);
        // From Android O, startForegroundService is used instead of startService. The service must
        // then call startForeground soon, which DaemonService does in onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
