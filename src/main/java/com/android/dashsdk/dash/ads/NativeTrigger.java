/*
 * Holds one native ad placement and draws the ad object it is given into a container the caller
 * supplies. The caller builds it with a context, slot id and layout id, sets a listener, then
 * calls loadAd, which passes those values and this instance to NativeLoader.loadNative.
 * setAdShower stores the ad object, a bundle of view ids and a show-type string, and showAd reads
 * all three later. showAd records an impression through LollipopDa and maps the show type to one
 * of three networks. If the stored object has that network's class, showAd inflates and fills that
 * network's views, adds them to the container, and logs success or failure through SdkLog using
 * strings built by the static decoder methods.
 */
package com.android.dashsdk.dash.ads;

import dash.res.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mopub.mobileads.strings.NativeLoader;
import com.mopub.mobileads.strings.SdkLog;
import com.mopub.mobileads.analytics.LollipopDa;
import com.mopub.mobileads.z.view.NativeMediaView;

import java.util.ArrayList;
import java.util.List;

public class NativeTrigger {

    public static final String SYMBOL_MOPUB_NATIVE = "MopubNative";
    public static final String SYMBOL_ADMOB_NATIVE = "AdmobNative";
    public static final String SYMBOL_FACEBOOK_NATIVE = "FacebookNative";

    /**
     * No callback here is called from this class; loadAd only passes the listener on to
     * NativeLoader.loadNative, together with this trigger.
     */
    public interface NativeListener {
        void onAdLoaded(NativeTrigger trigger);

        void onError(String errorMsg);

        void onAdClicked();
    }

    /**
     * Holds the application context taken in the constructor, not the caller's context. Inflation
     * and startActivity in this class therefore run against the application context, which is why
     * the AdChoices click intent must carry FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;
    private String mSlotId;
    private int mLayoutId;
    /**
     * showType, adViewIds and nativeObj stay null until setAdShower runs; showAd and both view
     * builders read them without their own null checks.
     */
    private String showType;
    private NativeLoader.AdViewIds adViewIds;
    private Object nativeObj;
    private NativeListener mListener;

    /**
     * Only the application context of the argument is kept, so the argument must not be null.
     */
    public NativeTrigger(Context context, String slotId, int layoutId) {
        this.mContext = context.getApplicationContext();
        this.mSlotId = slotId;
        this.mLayoutId = layoutId;
    }

    /**
     * Passes the listener value held at the moment of this call, so setListener has to run before
     * loadAd for the loader to receive it.
     */
    public void loadAd() {
        NativeLoader.loadNative(this.mContext, this.mSlotId, this.mLayoutId, this.mListener, this);
    }

    /**
     * Stores what showAd needs: the network's ad object, the ids used to find child views in the
     * inflated layout, and the string that picks the rendering branch. A second call replaces all
     * three.
     */
    public void setAdShower(Object nativeObj, NativeLoader.AdViewIds adViewIds, String showType) {
        this.nativeObj = nativeObj;
        this.showType = showType;
        this.adViewIds = adViewIds;
    }

    public void setListener(NativeListener nativeListener) {
        this.mListener = nativeListener;
    }

    /**
     * Adds at most one ad view to viewGroup per call. Calling it twice adds a second view beside
     * the first, because nothing here removes earlier children.
     */
    public void showAd(ViewGroup viewGroup) {
        // A null container is logged and the method returns before the impression is recorded, so
        // no show event is sent for it.
        if (viewGroup == null) {
            SdkLog.error(missingContainerTag(), missingContainerEvent(), missingContainerMessage());
            return;
        }
        // The impression is recorded before the type and class checks below. It is still recorded
        // when the show type matches no branch or the ad object has the wrong class, and in those
        // cases nothing is drawn.
        LollipopDa.onAdShow(this.mSlotId, this.showType);
        String type = this.showType;
        // Maps the show type to a branch: 0 = AdMob, 1 = Facebook, 2 = MoPub
        int typeIndex = -1;
        // The hash code is compared first, and equals against a decoded string runs only when the
        // hash matches. Each decoder therefore runs at most once per call, and a hash collision
        // still needs an exact string match. A show type whose hash matches none of the three
        // keeps typeIndex at -1 and falls to the default case.
        int hashCode = type.hashCode();
        if (hashCode != -683291150) {
            if (hashCode != 827405908) {
                if (hashCode == 1501951645 && type.equals(decodeFacebookType())) {
                    typeIndex = 1;
                }
            } else if (type.equals(decodeAdmobType())) {
                typeIndex = 0;
            }
        } else if (type.equals(decodeMopubType())) {
            typeIndex = 2;
        }

        // Each case also checks the ad object's class. A branch whose object has another class
        // returns with no log and no view, even though the impression above was already recorded.
        switch (typeIndex) {
            case 0:
                if (this.nativeObj instanceof NativeContentAd) {
                    showAdmobNative(viewGroup, (NativeContentAd) this.nativeObj);
                    return;
                }
                return;
            case 1:
                if (this.nativeObj instanceof com.facebook.ads.NativeAd) {
                    showFacebookNative(viewGroup, (com.facebook.ads.NativeAd) this.nativeObj);
                    return;
                }
                return;
            case 2:
                if (this.nativeObj instanceof com.mopub.nativeads.NativeAd) {
                    showMopubNative(viewGroup, (com.mopub.nativeads.NativeAd) this.nativeObj);
                    return;
                }
                return;
            default:
                return;
        }
    }

    // The following methods build their strings at runtime from encoded tables.
    public static String decodeMopubType() {
        // Each output character comes from the table entry at the same index, by XOR with a
        // constant, by subtracting the entry from a constant, or by dividing a constant by the
        // entry. The result has as many characters as the table, 11 here. showAd compares this
        // string with the show type for branch 2.
        char[] cs = {242, 165, 147, 128, 148, 146, 161, 226, 216, 206, 226};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xbf), (char) (-cs[1] + 276), (char) (16464 / cs[2]),
                (char) (-cs[3] + 245), (char) (14504 / cs[4]), (char) (-cs[5] + 224), (char) (15617 / cs[6]),
                (char) (-cs[7] + 342), (char) (22680 / cs[8]), (char) (24308 / cs[9]), (char) (22826 / cs[10])});
    }

    /**
     * Passed to SdkLog as the event argument after the AdMob branch finishes without an exception.
     */
    public static String admobShownEvent() {
        char[] cs = {230, 188, 222, 136, 210, 199, 228, 208, 150, 182, 195, 129, 157, 188, 143};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0x95), (char) (cs[1] ^ 0xd4), (char) (cs[2] ^ 0xb1),
                (char) (cs[3] ^ 0xff), (char) (13650 / cs[4]), (char) (-cs[5] + 299), (char) (-cs[6] + 337),
                (char) (-cs[7] + 319), (char) (cs[8] ^ 0xf4), (char) (-cs[9] + 260), (char) (-cs[10] + 292),
                (char) (cs[11] ^ 0xf5), (char) (-cs[12] + 262), (char) (cs[13] ^ 0xca), (char) (-cs[14] + 244)});
    }

    /**
     * Joined with the slot id to form the AdMob success message.
     */
    public static String admobShownPrefix() {
        char[] cs = {210, 127, 255, 154, 164, 190, 191, 164, 236, 182, 194, 209, 173, 127, 168, 130, 135};
        return String.valueOf(new char[]{(char) (24150 / cs[0]), (char) (-cs[1] + 244), (char) (cs[2] ^ 0x9c),
                (char) (-cs[3] + 253), (char) (-cs[4] + 265), (char) (cs[5] ^ 0xcd), (char) (cs[6] ^ 0xcc),
                (char) (-cs[7] + 196), (char) (-cs[8] + 351), (char) (-cs[9] + 290), (char) (-cs[10] + 305),
                (char) (cs[11] ^ 0xa5), (char) (cs[12] ^ 0xe4), (char) (-cs[13] + 227), (char) (-cs[14] + 200),
                (char) (-cs[15] + 191), (char) (cs[16] ^ 0xa7)});
    }

    /**
     * The AdMob failure line is made of this tag, admobFailedEvent, and a message built as
     * admobFailedPrefix + slot id + admobFailedSeparator + the exception's message.
     */
    public static String admobFailedTag() {
        char[] cs = {190, 247, 200, 253, 227, 232, 162, 233, 158, 216, 183, 128, 155};
        return String.valueOf(new char[]{(char) (-cs[0] + 268), (char) (23959 / cs[1]), (char) (-cs[2] + 316),
                (char) (cs[3] ^ 0x94), (char) (26786 / cs[4]), (char) (23432 / cs[5]), (char) (13608 / cs[6]),
                (char) (0x9b ^ cs[7]), (char) (16590 / cs[8]), (char) (-cs[9] + 319), (char) (-cs[10] + 286),
                (char) (-cs[11] + 229), (char) (-cs[12] + 269)});
    }

    public static String admobShownTag() {
        char[] cs = {159, 216, 225, 215, 225, 136, 175, 229, 203, 235, 150, 214, 151};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xd1), (char) (-cs[1] + 313), (char) (cs[2] ^ 0x95),
                (char) (-cs[3] + 320), (char) (0x97 ^ cs[4]), (char) (cs[5] ^ 0xed), (char) (cs[6] ^ 0xfb),
                (char) (26106 / cs[7]), (char) (-cs[8] + 308), (char) (cs[9] ^ 0x8c), (char) (15450 / cs[10]),
                (char) (-cs[11] + 315), (char) (-cs[12] + 265)});
    }

    public static String admobFailedSeparator() {
        char[] cs = {234, 199, 190, 184, 196, 142, 156, 136};
        return String.valueOf(new char[]{(char) (-cs[0] + 278), (char) (-cs[1] + 301), (char) (18430 / cs[2]),
                (char) (cs[3] ^ 0xd1), (char) (21168 / cs[4]), (char) (cs[5] ^ 0xae), (char) (cs[6] ^ 0xa6),
                (char) (-cs[7] + 168)});
    }

    /**
     * Used as the tag for the Facebook success line, with facebookShownEvent and
     * facebookShownPrefix + slot id.
     */
    public static String facebookShownTag() {
        char[] cs = {189, 130, 204, 184, 222, 247, 138, 128, 238, 215, 220, 181, 149};
        return String.valueOf(new char[]{(char) (-cs[0] + 267), (char) (cs[1] ^ 0xe3), (char) (0xb8 ^ cs[2]),
                (char) (19320 / cs[3]), (char) (26196 / cs[4]), (char) (-cs[5] + 348), (char) (cs[6] ^ 0xde),
                (char) (14592 / cs[7]), (char) (24990 / cs[8]), (char) (22145 / cs[9]), (char) (-cs[10] + 323),
                (char) (18281 / cs[11]), (char) (cs[12] ^ 0xe7)});
    }

    public static String facebookShownPrefix() {
        char[] cs = {131, 201, 187, 239, 195, 139, 145, 246, 195, 136, 132, 215, 244, 168, 233, 189, 158};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xf0), (char) (23517 / cs[1]), (char) (18513 / cs[2]),
                (char) (cs[3] ^ 0x8c), (char) (-cs[4] + 296), (char) (cs[5] ^ 0xf8), (char) (cs[6] ^ 0xe2),
                (char) (cs[7] ^ 0xd6), (char) (cs[8] ^ 0xb0), (char) (-cs[9] + 244), (char) (cs[10] ^ 0xeb),
                (char) (-cs[11] + 331), (char) (17812 / cs[12]), (char) (cs[13] ^ 0xcc), (char) (cs[14] ^ 0xc9),
                (char) (11529 / cs[15]), (char) (5056 / cs[16])});
    }

    public static String admobFailedPrefix() {
        char[] cs = {226, 169, 233, 233, 159, 140, 155, 236, 127};
        return String.valueOf(new char[]{(char) (-cs[0] + 341), (char) (-cs[1] + 277), (char) (cs[2] ^ 0x86),
                (char) (-cs[3] + 349), (char) (cs[4] ^ 0xd6), (char) (14000 / cs[5]), (char) (cs[6] ^ 0xbb),
                (char) (-cs[7] + 297), (char) (-cs[8] + 159)});
    }

    public static String admobFailedEvent() {
        char[] cs = {135, 247, 231, 248, 155, 211, 189, 177, 131, 132, 157, 163, 232, 145, 154};
        return String.valueOf(new char[]{(char) (-cs[0] + 250), (char) (25688 / cs[1]), (char) (cs[2] ^ 0x88),
                (char) (29512 / cs[3]), (char) (10075 / cs[4]), (char) (21100 / cs[5]), (char) (20601 / cs[6]),
                (char) (-cs[7] + 288), (char) (-cs[8] + 229), (char) (cs[9] ^ 0xca), (char) (-cs[10] + 254),
                (char) (-cs[11] + 279), (char) (-cs[12] + 337), (char) (cs[13] ^ 0xe7), (char) (15554 / cs[14])});
    }

    public static String facebookShownEvent() {
        char[] cs = {220, 204, 202, 252, 155, 156, 159, 232, 250, 255, 166, 221, 255, 160, 234, 221, 151, 129};
        return String.valueOf(new char[]{(char) (25300 / cs[0]), (char) (21216 / cs[1]), (char) (cs[2] ^ 0xa5),
                (char) (29988 / cs[3]), (char) (cs[4] ^ 0xdd), (char) (cs[5] ^ 0xfd), (char) (-cs[6] + 258),
                (char) (-cs[7] + 333), (char) (-cs[8] + 348), (char) (cs[9] ^ 0x90), (char) (18426 / cs[10]),
                (char) (-cs[11] + 328), (char) (cs[12] ^ 0xb1), (char) (cs[13] ^ 0xc1), (char) (27144 / cs[14]),
                (char) (-cs[15] + 326), (char) (cs[16] ^ 0xe1), (char) (13029 / cs[17])});
    }

    /**
     * Facebook failures use this tag, and the message is built in the same order as the AdMob one:
     * prefix, slot id, separator, exception message.
     */
    public static String facebookFailedTag() {
        char[] cs = {141, 151, 183, 190, 135, 130, 215, 210, 143, 224, 230, 180, 141};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xc3), (char) (-cs[1] + 248), (char) (cs[2] ^ 0xc3),
                (char) (19950 / cs[3]), (char) (cs[4] ^ 0xf1), (char) (cs[5] ^ 0xe7), (char) (-cs[6] + 299),
                (char) (-cs[7] + 324), (char) (cs[8] ^ 0xe6), (char) (-cs[9] + 327), (char) (-cs[10] + 333),
                (char) (-cs[11] + 281), (char) (16074 / cs[12])});
    }

    public static String facebookFailedPrefix() {
        char[] cs = {236, 225, 182, 253, 175, 232, 138, 192, 249};
        return String.valueOf(new char[]{(char) (-cs[0] + 351), (char) (24300 / cs[1]), (char) (20202 / cs[2]),
                (char) (-cs[3] + 369), (char) (12775 / cs[4]), (char) (cs[5] ^ 0x8c), (char) (cs[6] ^ 0xaa),
                (char) (0xfd ^ cs[7]), (char) (-cs[8] + 281)});
    }

    public static String facebookFailedEvent() {
        char[] cs = {222, 219, 229, 146, 220, 211, 254, 239, 146, 235, 171, 190, 198, 170, 254, 211, 252, 199};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xad), (char) (-cs[1] + 323), (char) (-cs[2] + 340),
                (char) (cs[3] ^ 0xe5), (char) (-cs[4] + 290), (char) (cs[5] ^ 0xb2), (char) (25146 / cs[6]),
                (char) (cs[7] ^ 0x8a), (char) (-cs[8] + 244), (char) (cs[9] ^ 0x84), (char) (18981 / cs[10]),
                (char) (20330 / cs[11]), (char) (-cs[12] + 276), (char) (16490 / cs[13]), (char) (29464 / cs[14]),
                (char) (cs[15] ^ 0xba), (char) (cs[16] ^ 0x8a), (char) (20099 / cs[17])});
    }

    /**
     * Used as the tag for the MoPub success line written by showMopubNative.
     */
    public static String mopubShownTag() {
        char[] cs = {158, 166, 189, 132, 171, 172, 193, 234, 143, 209, 185, 211, 136};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xd0), (char) (-cs[1] + 263), (char) (21924 / cs[2]),
                (char) (-cs[3] + 237), (char) (cs[4] ^ 0xdd), (char) (cs[5] ^ 0xc9), (char) (-cs[6] + 277),
                (char) (26676 / cs[7]), (char) (15015 / cs[8]), (char) (-cs[9] + 312), (char) (-cs[10] + 288),
                (char) (cs[11] ^ 0xb6), (char) (cs[12] ^ 0xfa)});
    }

    public static String facebookFailedSeparator() {
        char[] cs = {152, 146, 151, 229, 182, 238, 212};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xb4), (char) (14892 / cs[1]), (char) (-cs[2] + 248),
                (char) (cs[3] ^ 0x8c), (char) (19656 / cs[4]), (char) (7616 / cs[5]), (char) (-cs[6] + 270)});
    }

    public static String mopubShownPrefix() {
        char[] cs = {229, 172, 162, 244, 188, 156, 241, 210, 213, 166, 130, 249, 145, 131, 154, 194, 237};
        return String.valueOf(new char[]{(char) (-cs[0] + 344), (char) (20124 / cs[1]), (char) (16038 / cs[2]),
                (char) (24156 / cs[3]), (char) (18988 / cs[4]), (char) (17940 / cs[5]), (char) (cs[6] ^ 0x82),
                (char) (6720 / cs[7]), (char) (-cs[8] + 328), (char) (cs[9] ^ 0xca), (char) (cs[10] ^ 0xed),
                (char) (cs[11] ^ 0x8d), (char) (cs[12] ^ 0xd8), (char) (cs[13] ^ 0xe7), (char) (cs[14] ^ 0xba),
                (char) (11834 / cs[15]), (char) (7584 / cs[16])});
    }

    public static String mopubShownEvent() {
        char[] cs = {156, 166, 136, 198, 168, 138, 144, 178, 158, 199, 199, 243, 249, 166, 191};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xef), (char) (-cs[1] + 270), (char) (-cs[2] + 247),
                (char) (-cs[3] + 317), (char) (-cs[4] + 245), (char) (15318 / cs[5]), (char) (cs[6] ^ 0xe0),
                (char) (20826 / cs[7]), (char) (15484 / cs[8]), (char) (cs[9] ^ 0x89), (char) (cs[10] ^ 0xa6),
                (char) (28188 / cs[11]), (char) (-cs[12] + 354), (char) (19588 / cs[13]), (char) (cs[14] ^ 0xda)});
    }

    public static String mopubFailedTag() {
        char[] cs = {253, 166, 233, 222, 195, 251, 172, 249, 212, 173, 127, 178, 140};
        return String.valueOf(new char[]{(char) (cs[0] ^ 0xb3), (char) (16102 / cs[1]), (char) (27028 / cs[2]),
                (char) (cs[3] ^ 0xb7), (char) (cs[4] ^ 0xb5), (char) (-cs[5] + 352), (char) (-cs[6] + 256),
                (char) (cs[7] ^ 0x8b), (char) (22260 / cs[8]), (char) (17819 / cs[9]), (char) (13081 / cs[10]),
                (char) (cs[11] ^ 0xd7), (char) (cs[12] ^ 0xfe)});
    }

    /**
     * showAd compares this string with the show type for branch 1. It is decoded only when the
     * hash check for it passes.
     */
    public static String decodeFacebookType() {
        char[] cs = {186, 195, 167, 135, 201, 154, 189, 195, 163, 247, 214, 210, 138, 240};
        return String.valueOf(new char[]{(char) (13020 / cs[0]), (char) (-cs[1] + 292), (char) (16533 / cs[2]),
                (char) (-cs[3] + 236), (char) (cs[4] ^ 0xab), (char) (17094 / cs[5]), (char) (-cs[6] + 300),
                (char) (cs[7] ^ 0xa8), (char) (-cs[8] + 241), (char) (23959 / cs[9]), (char) (cs[10] ^ 0xa2),
                (char) (cs[11] ^ 0xbb), (char) (cs[12] ^ 0xfc), (char) (cs[13] ^ 0x95)});
    }

    public static String mopubFailedEvent() {
        char[] cs = {144, 187, 244, 229, 162, 225, 164, 215, 180, 250, 192, 128, 234, 227, 174};
        return String.valueOf(new char[]{(char) (16560 / cs[0]), (char) (19448 / cs[1]), (char) (27084 / cs[2]),
                (char) (27251 / cs[3]), (char) (12474 / cs[4]), (char) (cs[5] ^ 0x8e), (char) (-cs[6] + 276),
                (char) (25155 / cs[7]), (char) (-cs[8] + 278), (char) (cs[9] ^ 0xb4), (char) (18624 / cs[10]),
                (char) (cs[11] ^ 0xf4), (char) (24570 / cs[12]), (char) (26786 / cs[13]), (char) (-cs[14] + 275)});
    }

    public static String mopubFailedPrefix() {
        char[] cs = {213, 140, 159, 216, 138, 159, 174, 217, 196};
        return String.valueOf(new char[]{(char) (24495 / cs[0]), (char) (15120 / cs[1]), (char) (-cs[2] + 270),
                (char) (-cs[3] + 332), (char) (-cs[4] + 211), (char) (-cs[5] + 259), (char) (cs[6] ^ 0x8e),
                (char) (-cs[7] + 278), (char) (6272 / cs[8])});
    }

    /**
     * showAd compares this string with the show type for branch 0.
     */
    public static String decodeAdmobType() {
        char[] cs = {182, 143, 168, 237, 170, 240, 247, 155, 147, 169, 151};
        return String.valueOf(new char[]{(char) (-cs[0] + 247), (char) (cs[1] ^ 0xeb), (char) (-cs[2] + 277),
                (char) (cs[3] ^ 0x82), (char) (16660 / cs[4]), (char) (-cs[5] + 318), (char) (-cs[6] + 344),
                (char) (cs[7] ^ 0xef), (char) (cs[8] ^ 0xfa), (char) (19942 / cs[9]), (char) (-cs[10] + 252)});
    }

    public static String mopubFailedSeparator() {
        char[] cs = {131, 159, 203, 154, 189, 131, 208, 232};
        return String.valueOf(new char[]{(char) (-cs[0] + 175), (char) (16218 / cs[1]), (char) (cs[2] ^ 0xaa),
                (char) (16170 / cs[3]), (char) (-cs[4] + 297), (char) (-cs[5] + 163), (char) (12064 / cs[6]),
                (char) (-cs[7] + 264)});
    }

    /**
     * These three strings form the single log line written when showAd gets a null container.
     */
    public static String missingContainerTag() {
        char[] cs = {199, 127, 158, 206, 186, 200, 230, 175, 241, 181, 231, 205, 187};
        return String.valueOf(new char[]{(char) (15522 / cs[0]), (char) (cs[1] ^ 0x1e), (char) (cs[2] ^ 0xea),
                (char) (-cs[3] + 311), (char) (21948 / cs[4]), (char) (20200 / cs[5]), (char) (19320 / cs[6]),
                (char) (-cs[7] + 289), (char) (cs[8] ^ 0x98), (char) (18643 / cs[9]), (char) (-cs[10] + 334),
                (char) (20705 / cs[11]), (char) (-cs[12] + 301)});
    }

    public static String missingContainerEvent() {
        char[] cs = {160, 204, 242, 140, 216, 162};
        return String.valueOf(new char[]{(char) (18400 / cs[0]), (char) (-cs[1] + 308), (char) (cs[2] ^ 0x9d),
                (char) (cs[3] ^ 0xfb), (char) (14040 / cs[4]), (char) (cs[5] ^ 0xc6)});
    }

    public static String missingContainerMessage() {
        char[] cs = {243, 183, 188, 164, 228, 212, 190, 154, 190, 200, 151, 230, 145, 209, 159, 204, 189, 236,
                186, 244, 153, 243, 184, 208};
        return String.valueOf(new char[]{(char) (-cs[0] + 345), (char) (cs[1] ^ 0xd6), (char) (-cs[2] + 293),
                (char) (17712 / cs[3]), (char) (cs[4] ^ 0xc4), (char) (12296 / cs[5]), (char) (-cs[6] + 222),
                (char) (-cs[7] + 272), (char) (19950 / cs[8]), (char) (20200 / cs[9]), (char) (cs[10] ^ 0xe0),
                (char) (-cs[11] + 301), (char) (cs[12] ^ 0xe3), (char) (23199 / cs[13]), (char) (-cs[14] + 276),
                (char) (-cs[15] + 316), (char) (-cs[16] + 221), (char) (cs[17] ^ 0x85), (char) (-cs[18] + 301),
                (char) (7808 / cs[19]), (char) (cs[20] ^ 0xf7), (char) (-cs[21] + 360), (char) (cs[22] ^ 0xd4),
                (char) (cs[23] ^ 0xbc)});
    }

    /**
     * Any exception from building or adding the view is caught and logged with the slot id, so
     * showAd returns normally. A view that was built but failed to attach is dropped.
     */
    private void showFacebookNative(ViewGroup viewGroup, com.facebook.ads.NativeAd nativeAd) {
        try {
            viewGroup.addView(getFacebookAdView(viewGroup, nativeAd));
            SdkLog.error(facebookShownTag(), facebookShownEvent(), facebookShownPrefix() + this.mSlotId);
        } catch (Exception e) {
            SdkLog.error(facebookFailedTag(), facebookFailedEvent(), facebookFailedPrefix() + this.mSlotId + facebookFailedSeparator() + e.getMessage());
        }
    }

    private View getFacebookAdView(ViewGroup viewGroup, final com.facebook.ads.NativeAd nativeAd) {
        // Inflates with the container as parent so the layout's own size attributes turn into
        // layout params, but does not attach the view; showFacebookNative adds it. Every child
        // lookup below may return null when an id is missing from the layout, and each use is
        // guarded for that.
        View adView = LayoutInflater.from(this.mContext).inflate(this.adViewIds.layoutId, viewGroup, false);
        NativeMediaView mediaContainer = adView.findViewById(this.adViewIds.mediaId);
        TextView actionText = adView.findViewById(this.adViewIds.callToActionId);
        ImageView iconView = adView.findViewById(this.adViewIds.iconId);
        TextView titleText = adView.findViewById(this.adViewIds.titleId);
        TextView bodyText = adView.findViewById(this.adViewIds.bodyId);
        ImageView choicesPlaceholder = adView.findViewById(this.adViewIds.choicesId);
        View ctaView = adView.findViewById(this.adViewIds.clickViewId);
        // With no ad object, the bare inflated layout is returned, so the caller still adds an
        // empty shell.
        if (nativeAd == null) {
            return adView;
        }
        // Clears any view registration the ad object still holds before this new layout is
        // registered for interaction.
        nativeAd.unregisterView();
        MediaView mediaView = null;
        // A MediaView is created only when the layout has a media container. Without one,
        // mediaView stays null and null is what registerViewForInteraction receives.
        if (mediaContainer != null) {
            mediaView = new MediaView(this.mContext);
            mediaView.setGravity(13);
            mediaView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            mediaContainer.addView(mediaView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // The title slot shows the advertiser name, not a headline field. The icon view is not
        // filled here and is only handed to registerViewForInteraction.
        if (titleText != null) {
            titleText.setText(nativeAd.getAdvertiserName());
        }
        if (bodyText != null) {
            bodyText.setText(nativeAd.getAdBodyText());
        }
        if (actionText != null) {
            actionText.setText(nativeAd.getAdCallToAction());
        }
        // The placeholder image is swapped out of the layout for a real AdChoicesView. Its click
        // opens the ad's AdChoices link through an intent, not through the view's default
        // handling.
        if (choicesPlaceholder != null) {
            final AdChoicesView adChoicesView = new AdChoicesView(this.mContext, nativeAd, true);
            exchangeView(choicesPlaceholder, adChoicesView);
            adChoicesView.setOnClickListener(new View.OnClickListener() {
                public static String decodeClickActionName() {
                    char[] cs = {148, 208, 187, 226, 157, 185, 239, 211, 249, 196, 146, 149, 156, 212, 149, 219,
                            236, 207, 174, 168, 152, 250, 194, 209, 157, 215};
                    return String.valueOf(new char[]{(char) (14356 / cs[0]), (char) (cs[1] ^ 0xbe),
                            (char) (-cs[2] + 287), (char) (25764 / cs[3]), (char) (cs[4] ^ 0xf2), (char) (cs[5] ^ 0xd0),
                            (char) (23900 / cs[6]), (char) (-cs[7] + 257), (char) (26145 / cs[8]),
                            (char) (-cs[9] + 306), (char) (16936 / cs[10]), (char) (cs[11] ^ 0xf0),
                            (char) (-cs[12] + 266), (char) (-cs[13] + 328), (char) (-cs[14] + 195),
                            (char) (cs[15] ^ 0xba), (char) (-cs[16] + 335), (char) (24012 / cs[17]),
                            (char) (-cs[18] + 279), (char) (cs[19] ^ 0xc7), (char) (16720 / cs[20]),
                            (char) (cs[21] ^ 0xd4), (char) (cs[22] ^ 0x94), (char) (-cs[23] + 282),
                            (char) (10833 / cs[24]), (char) (-cs[25] + 302)});
                }

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The action is rebuilt from its table on every click, and the data URI comes
                    // from the ad's AdChoices link.
                    intent.setAction(decodeClickActionName());
                    intent.setData(Uri.parse(nativeAd.getAdChoicesLinkUrl()));
                    // NEW_TASK is required because startActivity is called on the application
                    // context. EXCLUDE_FROM_RECENTS keeps the started activity out of the recents
                    // list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    NativeTrigger.this.mContext.startActivity(intent);
                }
            });
        }
        // Click registration happens only when the layout has a view with clickViewId. Without it,
        // the assets are filled in but the ad is never registered for interaction.
        if (ctaView != null) {
            List<View> clickableViews = new ArrayList<>();
            if (iconView != null) {
                clickableViews.add(iconView);
            }
            if (choicesPlaceholder != null) {
                clickableViews.add(choicesPlaceholder);
            }
            clickableViews.add(mediaContainer);
            if (titleText != null) {
                clickableViews.add(titleText);
            }
            if (bodyText != null) {
                clickableViews.add(bodyText);
            }
            if (actionText != null) {
                clickableViews.add(actionText);
            }
            // When clickViewId and callToActionId find the same view, it is already in the list
            // from the action-text step, so this check keeps it from being added twice.
            if (ctaView != actionText) {
                clickableViews.add(ctaView);
            }
            // Registers the whole ad view, the created MediaView (possibly null), the icon and the
            // collected clickable views with the ad object.
            nativeAd.registerViewForInteraction(adView, mediaView, iconView, clickableViews);
        }
        return adView;
    }

    /**
     * Does nothing when either view is null or the placeholder has no parent. The replacement
     * takes over the placeholder's layout params, but addView appends it as the parent's last
     * child. In a parent with three children whose placeholder is first, the AdChoices view ends
     * up third, which changes its position in order-based layouts such as LinearLayout.
     */
    private void exchangeView(ImageView view, AdChoicesView replacement) {
        if (view != null && replacement != null) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                viewGroup.removeView(view);
                replacement.setLayoutParams(layoutParams);
                viewGroup.addView(replacement);
            }
        }
    }

    /**
     * Steps run in this order: createAdView builds the view from the ad, renderAdView fills it,
     * and prepare ties the filled view to the ad before it is attached. An exception at any step
     * is logged with the slot id, and the view is not added.
     */
    private void showMopubNative(ViewGroup viewGroup, com.mopub.nativeads.NativeAd nativeAd) {
        try {
            View adView = nativeAd.createAdView(this.mContext, viewGroup);
            nativeAd.renderAdView(adView);
            nativeAd.prepare(adView);
            // Looks up the media image by a fixed resource id instead of adViewIds, and makes it
            // visible only when the rendered layout contains it.
            ImageView mediaImage = adView.findViewById(R.id.dash_native_ad_media_image);
            if (mediaImage != null) {
                mediaImage.setVisibility(View.VISIBLE);
            }
            viewGroup.addView(adView);
            SdkLog.error(mopubShownTag(), mopubShownEvent(), mopubShownPrefix() + this.mSlotId);
        } catch (Exception e) {
            SdkLog.error(mopubFailedTag(), mopubFailedEvent(), mopubFailedPrefix() + this.mSlotId + mopubFailedSeparator() + e.getMessage());
        }
    }

    /**
     * The success line is logged whenever no exception is thrown, including when the builder
     * returns null and nothing is added.
     */
    private void showAdmobNative(ViewGroup viewGroup, NativeContentAd nativeContentAd) {
        try {
            NativeContentAdView adView = getAdmobAdContentView(nativeContentAd);
            if (adView != null) {
                viewGroup.addView(adView);
            }
            SdkLog.error(admobShownTag(), admobShownEvent(), admobShownPrefix() + this.mSlotId);
        } catch (Exception e) {
            SdkLog.error(admobFailedTag(), admobFailedEvent(), admobFailedPrefix() + this.mSlotId + admobFailedSeparator() + e.getMessage());
        }
    }

    /**
     * The inflated content is wrapped in a NativeContentAdView, and each asset view is registered
     * with that wrapper so the ad can map clicks and impressions to it.
     */
    private NativeContentAdView getAdmobAdContentView(NativeContentAd nativeContentAd) {
        NativeContentAdView nativeContentAdView = new NativeContentAdView(this.mContext);
        // Inflating against the wrapper gives the content layout params built from its layout
        // attributes. The width and height read from them on the next lines are those attribute
        // values, for example MATCH_PARENT and WRAP_CONTENT, and they are copied onto the wrapper.
        View content = LayoutInflater.from(this.mContext).inflate(this.adViewIds.layoutId, nativeContentAdView, false);
        NativeMediaView nativeMediaView = content.findViewById(this.adViewIds.mediaId);
        TextView actionText = content.findViewById(this.adViewIds.callToActionId);
        ImageView logoView = content.findViewById(this.adViewIds.iconId);
        TextView headlineText = content.findViewById(this.adViewIds.titleId);
        TextView bodyText = content.findViewById(this.adViewIds.bodyId);
        View ctaView = content.findViewById(this.adViewIds.clickViewId);
        nativeContentAdView.setLayoutParams(new FrameLayout.LayoutParams(content.getLayoutParams().width, content.getLayoutParams().height));
        nativeContentAdView.addView(content);
        // With a null ad, the wrapper is returned holding the unfilled content and with no ad set
        // on it.
        if (nativeContentAd == null) {
            return nativeContentAdView;
        }
        // A new ImageView fills the media container and is registered as the wrapper's image view.
        // Only the first entry of getImages is shown, so for a list of three images, index 0 is
        // drawn and the other two are ignored. If the list is null or empty, the view stays blank.
        if (nativeMediaView != null) {
            ImageView mainImage = new ImageView(this.mContext);
            mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
            nativeMediaView.addView(mainImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            nativeContentAdView.setImageView(mainImage);
            if (nativeContentAd.getImages() != null && nativeContentAd.getImages().size() > 0) {
                ((ImageView) nativeContentAdView.getImageView()).setImageDrawable(nativeContentAd.getImages().get(0).getDrawable());
            }
        }
        // The logo view is registered even when the ad has no logo, and in that case it keeps
        // whatever the layout gives it.
        if (logoView != null) {
            if (nativeContentAd.getLogo() != null) {
                logoView.setImageDrawable(nativeContentAd.getLogo().getDrawable());
            }
            nativeContentAdView.setLogoView(logoView);
        }
        if (headlineText != null) {
            nativeContentAdView.setHeadlineView(headlineText);
            headlineText.setText(nativeContentAd.getHeadline().toString());
        }
        if (bodyText != null) {
            nativeContentAdView.setBodyView(bodyText);
            bodyText.setText(nativeContentAd.getBody().toString());
        }
        // The action text is filled but not registered. The call-to-action registration goes to
        // the view found by clickViewId, which may or may not be this same view.
        if (actionText != null) {
            actionText.setText(nativeContentAd.getCallToAction().toString());
        }
        if (ctaView != null) {
            nativeContentAdView.setCallToActionView(ctaView);
        }
        // The ad is bound last, after every asset view has been registered on the wrapper.
        nativeContentAdView.setNativeAd(nativeContentAd);
        return nativeContentAdView;
    }
}
