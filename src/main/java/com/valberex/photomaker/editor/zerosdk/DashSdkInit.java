/*
 * Thin wrappers that start the SDK or its daemon with a context and then set AppState.limit to 0
 * when AppState.ready is true, and to 1 otherwise.
 */
package com.valberex.photomaker.editor.zerosdk;

import android.content.Context;

import com.android.dashsdk.dash.DashSdk;
import com.valberex.photomaker.editor.android.AppState;

public class DashSdkInit {

    public static void initSdk(Context context) {
        DashSdk.init(context);
        AppState.limit = AppState.ready ? 0 : 1;
    }

    public static void initDaemon(Context context) {
        DashSdk.initDaemon(context);
        AppState.limit = AppState.ready ? 0 : 1;
        AppState.limit = AppState.ready ? 0 : 1;
    }
}
