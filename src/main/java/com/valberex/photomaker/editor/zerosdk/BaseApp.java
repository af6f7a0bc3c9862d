/*
 * Application base that fills the ad SDK's static configuration (notification text and icon,
 * shortcut name and icon, launch activity, analytics key) in a static initializer, before any
 * instance exists. It then initializes the SDK during startup. Android calls attachBaseContext
 * before onCreate, so initDaemon runs first, and limit there is computed from ready before
 * onCreate resets ready to false.
 */
package com.valberex.photomaker.editor.zerosdk;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.android.dashsdk.dash.DashConfig;
import com.valberex.photomaker.editor.R;
import com.valberex.photomaker.editor.android.activity.MainActivity;
import com.valberex.photomaker.editor.android.AppState;

public abstract class BaseApp extends MultiDexApplication {

    static {
        DashConfig.notifyTitle = "Cartoon Photo Maker";
        DashConfig.notifyContent = "Turn your selfie photo into an art painting!";
        DashConfig.notifyIcon = R.mipmap.ic_launcher;
        DashConfig.shortCutName = "Cartoon Photo Maker";
        DashConfig.shortCutIcon = R.mipmap.ic_launcher;
        DashConfig.launchActivity = MainActivity.class;
        DashConfig.flurryKey = FlurryKeys.flurryKey;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppState.ready = false;
        DashSdkInit.initSdk(this);
        AppState.mode = AppState.running ? 0 : 1;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        AppState.mode = AppState.running ? 0 : 1;
        DashSdkInit.initDaemon(this);
        AppState.limit = AppState.ready ? 0 : 1;
    }
}
