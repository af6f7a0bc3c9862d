/*
 * Holds one interstitial ad from one of three ad networks and shows it on demand. loadAd hands the
 * application context, slot id, current listener and this trigger to InterstitialLoader.
 * setAdShower stores an ad object and a type label, and show picks the right call by checking the
 * object's runtime class. setListener must run before loadAd, and show does nothing until an ad
 * object has been set. The log text is rebuilt from char arrays each time it is used.
 */
package com.android.dashsdk.dash.ads;

import android.content.Context;

import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.strings.InterstitialLoader;
import com.mopub.mobileads.strings.SdkLog;
import com.mopub.mobileads.analytics.LollipopDa;

public class InterstitialTrigger {
    /**
     * Builds a zero-length string from an empty char array; it is showType's starting value, so
     * getShowType returns empty rather than null before setAdShower runs.
     */
    public static String emptyString(){
        return String.valueOf(new char[0]);
    }

    /**
     * Labels for the three networks that show handles; a caller can pass one as the type argument
     * of setAdShower.
     */
    public final static String SYMBOL_ADMOB_INTERS = "AdmobInters";
    public final static String SYMBOL_FACEBOOK_INTERS = "FacebookInters";
    public final static String SYMBOL_MOPUB_INTERS = "MoPubInters";

    /**
     * This method and the seven below each build a string at call time by applying a fixed
     * subtraction, division or XOR to each element of a local char array; the success strings are
     * used after a show completes, the error strings in show's catch block.
     */
    public static String successLogTag(){
        char c[] = {210, 205, 177, 241, 218, 173, 142, 227, 154, 216, 135, 180, 174, 146, 172, 133, 164, 198};
        return String.valueOf(new char[]{(char) (283 - c[0]), (char) (315 - c[1]),
                (char) (20532 / c[2]), (char) (24341 / c[3]), (char) (24852 / c[4]),
                (char) (288 - c[5]), (char) (16472 / c[6]), (char) (23835 / c[7]),
                (char) (17864 / c[8]), (char) (c[9] ^ 177), (char) (232 - c[10]),
                (char) (19440 / c[11]), (char) (13224 / c[12]), (char) (257 - c[13]),
                (char) (16684 / c[14]), (char) (13300 / c[15]), (char) (c[16] ^ 193),
                (char) (22572 / c[17])});
    }

    public static String successLogTitle(){
        char c[] = {218, 212, 141, 180, 213, 146, 152, 170, 242, 183, 176};
        return String.valueOf(new char[]{(char) (25070 / c[0]), (char) (22048 / c[1]),
                (char) (c[2] ^ 226), (char) (299 - c[3]), (char) (c[4] ^ 134),
                (char) (c[5] ^ 231), (char) (15048 / c[6]), (char) (269 - c[7]),
                (char) (24442 / c[8]), (char) (298 - c[9]), (char) (291 - c[10])});
    }

    public static String successMessagePrefix(){
        char c[] = {146, 206, 255, 165, 192, 202, 204, 202, 238};
        return String.valueOf(new char[]{(char) (261 - c[0]), (char) (c[1] ^ 162),
                (char) (c[2] ^ 144), (char) (c[3] ^ 209), (char) (14016 / c[4]),
                (char) (c[5] ^ 174), (char) (6528 / c[6]), (char) (c[7] ^ 247),
                (char) (c[8] ^ 206)});
    }

    public static String successMessageSuffix(){
        char c[] = {247, 199, 230, 238, 225, 224, 226, 193, 239, 134, 211, 226};
        return String.valueOf(new char[]{(char) (c[0] ^ 219), (char) (22885 / c[1]),
                (char) (23920 / c[2]), (char) (26418 / c[3]), (char) (c[4] ^ 150),
                (char) (18816 / c[5]), (char) (347 - c[6]), (char) (21616 / c[7]),
                (char) (340 - c[8]), (char) (166 - c[9]), (char) (c[10] ^ 238),
                (char) (c[11] ^ 194)});
    }

    public static String errorLogTag(){
        char c[] = {218, 133, 169, 161, 249, 194, 151, 220, 184, 129, 174, 138, 180, 162, 174,
                182, 181, 193};
        return String.valueOf(new char[]{(char) (15914 / c[0]), (char) (14630 / c[1]),
                (char) (19604 / c[2]), (char) (c[3] ^ 196), (char) (363 - c[4]),
                (char) (309 - c[5]), (char) (c[6] ^ 227), (char) (23100 / c[7]),
                (char) (c[8] ^ 204), (char) (c[9] ^ 232), (char) (c[10] ^ 207),
                (char) (246 - c[11]), (char) (256 - c[12]), (char) (c[13] ^ 205),
                (char) (271 - c[14]), (char) (c[15] ^ 210), (char) (282 - c[16]),
                (char) (c[17] ^ 179)});
    }

    public static String errorLogTitle(){
        char c[] = {209, 211, 240, 139, 162, 152, 151, 224};
        return String.valueOf(new char[]{(char) (324 - c[0]), (char) (315 - c[1]),
                (char) (c[2] ^ 159), (char) (16541 / c[3]), (char) (c[4] ^ 228),
                (char) (249 - c[5]), (char) (256 - c[6]), (char) (c[7] ^ 140)});
    }

    public static String errorMessagePrefix(){
        char c[] = {136, 253, 141, 145, 196, 224, 186, 147, 236};
        return String.valueOf(new char[]{(char) (c[0] ^ 251), (char) (27324 / c[1]),
                (char) (c[2] ^ 226), (char) (261 - c[3]), (char) (14308 / c[4]),
                (char) (22400 / c[5]), (char) (5952/c[6]), (char) (8967 / c[7]),
                (char) (c[8] ^ 204)});
    }

    public static String errorMessageMiddle(){
        char c[] = {215, 175, 171, 195, 243, 232, 152, 147, 232, 139, 177, 174};
        return String.valueOf(new char[]{(char) (9460 / c[0]), (char) (20125 / c[1]),
                (char) (275 - c[2]), (char) (c[3] ^ 172), (char) (c[4] ^ 132),
                (char) (316 - c[5]), (char) (c[6] ^ 225), (char) (16464 / c[7]),
                (char) (333 - c[8]), (char) (c[9] ^ 171), (char) (10797 / c[10]),
                (char) (c[11] ^ 142)});
    }

    public static String errorMessageSuffix(){
        char c[] = {149, 230, 196, 188, 232, 166, 230, 169};
        return String.valueOf(new char[]{(char) (193 - c[0]), (char) (344 - c[1]),
                (char) (c[2] ^ 161), (char) (c[3] ^ 221), (char) (347 - c[4]),
                (char) (18426 / c[5]), (char) (c[6] ^ 136), (char) (230 - c[7])});
    }

    /**
     * Typed as Object so it can hold any of the three networks' interstitial classes; show chooses
     * the cast with instanceof.
     */
    private Object interstitialAd;

    private String showType = emptyString();
    private InterstitialListener mListener;
    private Context mContext;
    private String mSlotId;

    /**
     * Only the application context is kept, so the trigger holds no reference to the caller's
     * Activity; a null context throws NullPointerException here.
     */
    public InterstitialTrigger(Context context, String slotId) {
        this.mContext = context.getApplicationContext();
        this.mSlotId = slotId;
    }

    public String getShowType() {
        return showType;
    }

    /**
     * mListener is read at the moment of the call, so a listener set after loadAd is not the one
     * passed to the loader; this trigger is passed along with it.
     */
    public void loadAd(){
        InterstitialLoader.loadInterstitial(mContext, mSlotId, mListener, this);
    }

    /**
     * Overwrites any earlier ad and label; type is not used to choose the show call, only in the
     * analytics event and the log messages.
     */
    public void setAdShower(Object ad, String type) {
        this.interstitialAd = ad;
        this.showType = type;
    }

    public void setListener(InterstitialListener listener) {
        this.mListener = listener;
    }

    public void show() {
        try {
            // Checks run in a fixed order (Google, Facebook, MoPub); a null ad fails every
            // instanceof test and falls through to the early return.
            if (interstitialAd instanceof com.google.android.gms.ads.InterstitialAd) {
                ((com.google.android.gms.ads.InterstitialAd) interstitialAd).show();
            } else if (interstitialAd instanceof com.facebook.ads.InterstitialAd){
                ((com.facebook.ads.InterstitialAd) interstitialAd).show();
            } else if (interstitialAd instanceof MoPubInterstitial){
                ((MoPubInterstitial) interstitialAd).show();
            } else {
                // Returning here skips both the analytics event and the success log, so a show
                // with no ad set leaves no record.
                return; // no ad was loaded
            }
            // Reached only when the network's show() returned without throwing; the event carries
            // the slot id and whatever label setAdShower stored.
            LollipopDa.onAdShow(mSlotId, showType);
            SdkLog.error(successLogTag(), successLogTitle(), successMessagePrefix() + mSlotId + successMessageSuffix() + showType);
        } catch (Exception e) {
            // Catches exceptions from the show call, the analytics call or the success log alike;
            // if e.getMessage() is null, string concatenation appends the text "null".
            SdkLog.error(errorLogTag(), errorLogTitle(), errorMessagePrefix() + mSlotId + errorMessageMiddle() + showType + errorMessageSuffix() + e.getMessage());
        }
    }

    /**
     * Callbacks for the load cycle: onAdLoaded receives the trigger itself, so the receiver can
     * call show on it, while onError carries only a text message.
     */
    public interface InterstitialListener {

        void onAdLoaded(InterstitialTrigger trigger);

        void onError(String message);

        void onAdClosed();

        void onAdClicked();
    }
}
