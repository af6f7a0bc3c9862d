package com.mopub.mobileads.analytics;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

// The SDK's ad events, sent as analytics events.
public class LollipopDa {

    /**
     * Sent on every load call before any check runs. onAdRequestStart is sent only after the
     * checks pass.
     */
    public static void onAdLoadStart(String slotId) {
        send("onAdLoadStart", slotId, null, null);
    }

    public static void onAdRequestStart(String slotId) {
        send("onAdRequestStart", slotId, null, null);
    }

    public static void requestAdError(String slotId, String error) {
        send("requestAdError", slotId, null, error);
    }

    /**
     * Sent for each failed network. onError follows only once the last network has failed.
     */
    public static void onAdFlowError(String slotId, String type, String error) {
        send("onAdFlowError", slotId, type, error);
    }

    public static void onError(String slotId, String type) {
        send("onError", slotId, type, null);
    }

    public static void onAdLoaded(String slotId, String type) {
        send("onAdLoaded", slotId, type, null);
    }

    public static void onAdClicked(String slotId, String type) {
        send("onAdClicked", slotId, type, null);
    }

    public static void onAdShow(String slotId, String type) {
        send("onAdShow", slotId, type, null);
    }

    /**
     * Every event carries the slot. Type and error are added only when non-null, so the load-start
     * events carry the slot alone.
     */
    private static void send(String event, String slotId, String type, String error) {
        Map<String, String> params = new HashMap<>();
        params.put("slot", slotId);
        if (type != null) {
            params.put("type", type);
        }
        if (error != null) {
            params.put("error", error);
        }
        FlurryAgent.logEvent(event, params);
    }
}
