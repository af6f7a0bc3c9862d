/*
 * Loads a banner ad for one configured slot by walking that slot's ordered list of ad network
 * entries, a waterfall, until one loads or none are left. loadBanner checks the slot id and the
 * shared AdConfigManager configuration, then passes the slot's entry list to loadNetworkAt
 * starting at index 0. loadNetworkAt skips entries that are invalid or over their daily attempt
 * cap, which checkAndRecordAttempt checks and counts through FrequencyCapper, and builds an AdMob,
 * Facebook or MoPub banner for the first usable entry. Each banner's listener either hands the
 * view to the BannerTrigger and reports success, or on failure calls loadNetworkAt with the next
 * index, so the waterfall continues from ad SDK callbacks rather than in one loop. Every outcome
 * goes to LollipopDa, SdkLog and the caller's listener, using text that the many small string
 * builder methods assemble at run time.
 */
package com.mopub.mobileads.strings;

import android.content.Context;
import android.text.TextUtils;

import com.android.dashsdk.dash.ads.BannerTrigger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.analytics.LollipopDa;
import com.mopub.mobileads.z.y;

import java.util.ArrayList;

/**
 * Declares no fields, so nothing is shared between requests here. Everything one request needs
 * (context, entry list, index, listener, slot id, trigger) is passed down as parameters and
 * captured by the ad listeners, and two loads for different slots do not touch each other's state
 * in this class.
 */
public class BannerLoader {

    /**
     * Returns the first slot whose slotId equals target, or null if none matches. If several slots
     * share an id, only the earliest in list order is ever used. target must be non-null because
     * equals is called on it; loadBanner meets this by rejecting an empty or null id before
     * calling.
     */
    private static AdConfigManager.AdSlot findPlacement(
            ArrayList<AdConfigManager.AdSlot> items, String target) {
        // Scans the list in order. The cost is linear in the number of slots, which is fine for a
        // config list but means the lookup is repeated on every loadBanner call.
        for (AdConfigManager.AdSlot item : items) {
            // Null entries in the config list are skipped instead of throwing, and target is the
            // receiver of equals so a slot with a null slotId simply does not match.
            if (item != null && target.equals(item.slotId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Entry point for one banner request. It runs a fixed series of guards, each of which on
     * failure reports a distinct error code to LollipopDa, logs through SdkLog, calls
     * listener.onError with a message plus the slot id, and returns. If every guard passes it
     * starts the waterfall at entry 0. The result is never returned; it arrives later through the
     * listener, on success through onAdLoaded with the same trigger that was passed in.
     */
    public static void loadBanner(Context context, String slotId,
                                  BannerTrigger.BannerListener listener,
                                  BannerTrigger trigger) {
        // Recorded before any checks, so analytics see a start event for every call, including
        // calls that fail validation a few lines later.
        LollipopDa.onAdLoadStart(slotId);

        // A null listener is swapped for the do-nothing NoOpBannerListener so that every later
        // path, including the asynchronous ad callbacks, can call the listener without null
        // checks.
        if (listener == null) listener = new NoOpBannerListener();

        // The configuration is read once here and not re-read during the waterfall; the entry list
        // taken from it below is the one every later step and callback works on.
        AdConfigManager.AdConfigs configs =
                AdConfigManager.getInstance().getAdConfigs();

        // TextUtils.isEmpty is true for both null and "", so both are rejected here. The slot id
        // is still appended to the message, which for null yields the text null through string
        // concatenation. This check must come before findPlacement, which calls equals on the id.
        if (TextUtils.isEmpty(slotId)) {
            LollipopDa.requestAdError(slotId, emptyIdErrorCode());
            SdkLog.error(emptyIdLogCategory(), emptyIdLogAction(), emptyIdLogMessage() + slotId);
            listener.onError(emptyIdErrorMessage() + slotId);
            return;
        }

        // No configuration at all means there is nothing to look the slot up in, so the request
        // ends with its own error code rather than falling through to the empty slot list case.
        if (configs == null) {
            LollipopDa.requestAdError(slotId, noConfigErrorCode());
            SdkLog.error(noConfigLogCategory(), noConfigLogAction(), noConfigLogMessage() + slotId);
            listener.onError(noConfigErrorMessage() + slotId);
            return;
        }

        // A missing and an empty slot list are treated the same and reported with the same error
        // code and message.
        ArrayList<AdConfigManager.AdSlot> slots = configs.slots;
        // Checking size here lets findPlacement assume it has a non-null list to iterate.
        if (slots == null || slots.size() == 0) {
            LollipopDa.requestAdError(slotId, noPlacementErrorCode());
            SdkLog.error(noPlacementLogCategory(), noPlacementLogAction(), noPlacementLogMessage() + slotId);
            listener.onError(noPlacementErrorMessage() + slotId);
            return;
        }

        // A slot that is not found and a slot found but failing isValid are reported with the same
        // disabled-placement error, so the caller cannot tell the two apart from the message
        // alone.
        AdConfigManager.AdSlot slot = findPlacement(slots, slotId);
        // The null test must come first, because isValid would otherwise be called on null when no
        // slot matches.
        if (slot == null || !slot.isValid()) {
            LollipopDa.requestAdError(slotId, disabledPlacementErrorCode());
            SdkLog.error(disabledPlacementLogCategory(), disabledPlacementLogAction(), disabledPlacementLogMessage() + slotId);
            listener.onError(disabledPlacementErrorMessage() + slotId);
            return;
        }

        // sequenceFlow holds the slot's networks in the order they are tried; index 0 is attempted
        // first.
        ArrayList<AdConfigManager.DspEntry> entries = slot.sequenceFlow;
        // An empty list is rejected here, which is why loadNetworkAt, when started at index 0,
        // always finds at least one entry.
        if (entries == null || entries.size() == 0) {
            LollipopDa.requestAdError(slotId, noNetworksErrorCode());
            SdkLog.error(noNetworksLogCategory(), noNetworksLogAction(), noNetworksLogMessage() + slotId);
            listener.onError(noNetworksErrorMessage() + slotId);
            return;
        }

        // This second analytics event fires only when all guards pass, so comparing it with the
        // load-start event gives the number of requests rejected by validation.
        LollipopDa.onAdRequestStart(slotId);
        // Despite the method name, this line records a normal event, the start of a real request,
        // not a failure.
        SdkLog.error(requestStartLogCategory(), requestStartLogAction(), requestStartLogMessage() + slotId);

        // Starts the waterfall. From here the call may return before any ad has loaded; the rest
        // of the flow is driven by the ad SDK listeners created in the create*Banner methods.
        loadNetworkAt(context, 0, entries, listener, slotId, trigger);
    }

    /**
     * Decides whether one more load attempt is allowed for a network type today and, if so, counts
     * it. The type is matched against three names, each tied to one cap field in the daily caps
     * and one counter key. The attempt is allowed only when the cap is strictly greater than
     * today's count, and the count is recorded only in that case. For example, with a cap of 3 and
     * a count of 2 the attempt is recorded and true is returned; if the counter then reads 3, the
     * next call returns false. A cap of 0 therefore always refuses.
     */
    static boolean checkAndRecordAttempt(String networkType, String slotId) {
        // The caps come from the shared configuration singleton on every call, so changes to the
        // caps take effect on the next attempt without any state kept here.
        AdConfigManager.DailyCaps caps = AdConfigManager.getInstance().getDailyCaps();
        int dailyCap;
        String capKey;

        // The comparison uses equals on networkType, so the caller must not pass null;
        // loadNetworkAt passes the entry's dspName.
        if (networkType.equals(primaryNetworkType())) {
            dailyCap = caps.admobCap;
            // The counter key chosen here must stay paired with the cap field above; mixing them
            // would measure one network's attempts against another network's limit.
            capKey = BannerLoader.primaryCapKey();
        } else if (networkType.equals(secondaryNetworkType())) {
            dailyCap = caps.facebookCap;
            capKey = BannerLoader.secondaryCapKey();
        } else if (networkType.equals(tertiaryNetworkType())) {
            dailyCap = caps.mopubCap;
            capKey = BannerLoader.tertiaryCapKey();
        } else {
            // An unrecognised type is logged with the type and slot id and refused without
            // touching any counter, so loadNetworkAt moves on to the next entry.
            SdkLog.error(unknownFrequencyLogCategory(), unknownFrequencyLogAction(), unknownFrequencyLogMessage() + networkType + unknownFrequencySuffix() + slotId);
            return false;
        }

        // Reads today's attempt count for this key; the day boundary and storage are handled
        // inside FrequencyCapper.
        int todayAttempts = FrequencyCapper.getDailyCount(capKey);
        // Logs the count, the cap, the slot and the type before the decision, so the log shows the
        // values the comparison below was made with.
        SdkLog.error(frequencyLogCategory(), frequencyLogAction(), frequencyLogPrefix() + todayAttempts + frequencyLogMiddle() + dailyCap + frequencyLogSuffix() + slotId + frequencyLogTail() + networkType);

        // Strict comparison: equal values mean the cap is already reached. Example: cap 5, count 5
        // gives false and nothing is recorded.
        if (dailyCap > todayAttempts) {
            // The attempt is counted before the ad is requested, so a load that later fails still
            // uses up one unit of the daily cap.
            FrequencyCapper.recordAttempt(capKey);
            return true;
        }

        // Refusal leaves the counter unchanged.
        return false;
    }

    // Tries the network at the given index; disabled and capped networks fall through to the next one.
    private static void loadNetworkAt(Context context, int index,
                                      ArrayList<AdConfigManager.DspEntry> entries,
                                      BannerTrigger.BannerListener listener,
                                      String slotId,
                                      BannerTrigger trigger) {
        // Backstop for an index past the end. The only callers, loadBanner with index 0 on a
        // non-empty list and the recursive and callback calls that first test nextIndex against
        // the size, never reach it, but it ends the request with the exhausted error if that ever
        // changes.
        if (index >= entries.size()) {
            LollipopDa.requestAdError(slotId, exhaustedErrorCode());
            SdkLog.error(exhaustedLogCategory(), exhaustedLogAction(), exhaustedLogMessage() + slotId);
            listener.onError(exhaustedErrorMessage() + slotId);
            return;
        }

        // The entry list is the same object taken from the config in loadBanner; later callbacks
        // read from it again by index.
        AdConfigManager.DspEntry dsp = entries.get(index);
        // A null entry ends the whole request with its own error, unlike an invalid entry, which
        // is skipped. Example: entries [valid-but-failing, null, valid] stop at index 1 after the
        // first fails, and the third is never tried.
        if (dsp == null) {
            LollipopDa.requestAdError(slotId, nullNetworkErrorCode());
            SdkLog.error(nullNetworkLogCategory(), nullNetworkLogAction(), nullNetworkLogMessage() + slotId);
            listener.onError(nullNetworkErrorMessage() + slotId);
            return;
        }

        // Invalid entries are skipped without any cap check or attempt being counted.
        if (!dsp.isValid()) {
            // Moves on if another entry exists. Example with 3 entries: an invalid entry at index
            // 0 calls this method with index 1; an invalid entry at index 2 has no successor and
            // falls through to the disabled-network error below.
            if (index + 1 < entries.size()) {
                // Recursion depth grows by one for each skipped entry, bounded by the size of the
                // entry list.
                loadNetworkAt(context, index + 1, entries, listener, slotId, trigger);
                return;
            }
            // Reached only when the last entry is invalid. Earlier invalid entries never produce
            // this error; they are simply skipped.
            LollipopDa.requestAdError(slotId, disabledNetworkErrorCode());
            SdkLog.error(disabledNetworkLogCategory(), disabledNetworkLogAction(), disabledNetworkLogMessage() + slotId);
            listener.onError(disabledNetworkErrorMessage() + slotId);
            return;
        }

        // dspName is used both for the cap lookup and to choose which SDK builds the banner.
        String networkName = dsp.dspName;
        // A false result covers both an exceeded cap and an unknown network type; in either case
        // no ad request is sent for this entry.
        if (!checkAndRecordAttempt(networkName, slotId)) {
            int nextIndex = index + 1;
            // Same skip rule as for invalid entries. Example with entries [A capped, B capped]:
            // index 0 skips to 1, and index 1 has no successor, so the no-fallback error is
            // reported.
            if (nextIndex < entries.size()) {
                loadNetworkAt(context, nextIndex, entries, listener, slotId, trigger);
            } else {
                // The no-fallback error is used only when the last entry is refused by
                // checkAndRecordAttempt; a last entry that is invalid uses the disabled-network
                // error instead.
                LollipopDa.requestAdError(slotId, noFallbackErrorCode());
                SdkLog.error(noFallbackLogCategory(), noFallbackLogAction(), noFallbackLogMessage() + slotId);
                listener.onError(noFallbackErrorMessage() + slotId);
            }
            return;
        }

        // The name is matched against a second set of three names, separate from the ones used in
        // checkAndRecordAttempt; an entry only reaches an SDK if its name passes both.
        if (networkName.equals(admobNetworkType())) {
            // Each create method starts an asynchronous load and returns at once. Success or
            // failure arrives later in its listener, which may call back into this method with
            // index + 1.
            createAdMobBanner(context, index, entries, listener, slotId, trigger);
        } else if (networkName.equals(facebookNetworkType())) {
            createFacebookBanner(context, index, entries, listener, slotId, trigger);
        } else if (networkName.equals(mopubNetworkType())) {
            // The MoPub ad unit is registered with AdUnitRegistry before the view is created and
            // loaded, so the registration is in place when MoPub starts using that id.
            AdUnitRegistry.register(dsp.adUnitId);
            createMoPubBanner(context, index, entries, listener, slotId, trigger);
        } else {
            // An unmatched name is only logged; no banner is created and neither onError nor
            // onAdLoaded is called on the listener for this request, and no later entry is tried.
            SdkLog.error(unknownNetworkLogCategory(), unknownNetworkLogAction(), unknownNetworkLogMessage() + networkName + unknownNetworkLogSuffix() + slotId);
        }
    }


    /**
     * Builds the log message that loadNetworkAt writes, followed by the slot id, when asked for an
     * index past the end of the entry list. Each call rebuilds the string from its table, and
     * nothing is cached.
     */
    public static String exhaustedLogMessage() {
        char[] data = {
                (char)184, (char)249, (char)210, (char)147, (char)210, (char)234, (char)172,
                (char)249, (char)207, (char)199, (char)252, (char)254, (char)219, (char)186,
                (char)128, (char)143, (char)228, (char)178, (char)181, (char)237, (char)222,
                (char)227, (char)239, (char)136, (char)239, (char)130, (char)176, (char)226,
                (char)195, (char)190, (char)157, (char)153, (char)136, (char)177, (char)181,
                (char)206, (char)204, (char)174
        };
        // Each output char comes from the element of data at the same position by exactly one
        // operation: a constant divided by the element (integer division), the element subtracted
        // from a constant, or the element XORed with a constant. Every element in this table is a
        // nonzero value, so none of the divisions can throw, and each int result is narrowed back
        // to char by the cast.
        return String.valueOf(new char[]{(char) (21160 / data[0]), (char) (-data[1] + 357), (char) (data[2] ^ 0xbd),
                (char) (data[3] ^ 0xe7), (char) (6720 / data[4]), (char) (data[5] ^ 0x86), (char) (data[6] ^ 0xc5),
                (char) (-data[7] + 364), (char) (24012 / data[8]), (char) (-data[9] + 231), (char) (28980 / data[10]),
                (char) (26670 / data[11]), (char) (data[12] ^ 0xa1), (char) (-data[13] + 287), (char) (data[14] ^ 0xa0),
                (char) (15015 / data[15]), (char) (data[16] ^ 0x97), (char) (data[17] ^ 0x92), (char) (data[18] ^ 0xdb),
                (char) (26307 / data[19]), (char) (25752 / data[20]), (char) (data[21] ^ 0xc3), (char) (data[22] ^ 0x86),
                (char) (data[23] ^ 0xe6), (char) (7648 / data[24]), (char) (14820 / data[25]), (char) (17072 / data[26]),
                (char) (-data[27] + 336), (char) (data[28] ^ 0xa4), (char) (19190 / data[29]), (char) (data[30] ^ 0xb1),
                (char) (-data[31] + 268), (char) (data[32] ^ 0xe4), (char) (19647 / data[33]), (char) (-data[34] + 297),
                (char) (15038 / data[35]), (char) (20400 / data[36]), (char) (-data[37] + 232)});
    }

    /**
     * Builds the message passed to listener.onError, with the slot id appended, when the waterfall
     * index runs past the end of the entry list.
     */
    public static String exhaustedErrorMessage() {
        char[] data = {
                (char)194, (char)204, (char)164, (char)151, (char)150, (char)153, (char)199, (char)220,
                (char)204, (char)164, (char)133, (char)230, (char)152, (char)188, (char)154, (char)194,
                (char)178, (char)200, (char)198, (char)186, (char)191, (char)244, (char)228, (char)132,
                (char)213, (char)214, (char)234, (char)225, (char)187, (char)167, (char)155, (char)236,
                (char)213, (char)232, (char)210, (char)149, (char)164, (char)188
        };
        // One output char per table element, at the same position. The mix of division,
        // subtraction and XOR differs per position, so changing one table value affects only the
        // char at that position. Editing the text means recomputing the value and operator for
        // each char; changing the table alone yields a different, unrelated string.
        return String.valueOf(new char[]{(char) (-data[0] + 309), (char) (22032 / data[1]), (char) (-data[2] + 275),
                (char) (17516 / data[3]), (char) (4800 / data[4]), (char) (-data[5] + 261), (char) (data[6] ^ 0xae),
                (char) (data[7] ^ 0xaf), (char) (data[8] ^ 0xb8), (char) (-data[9] + 196), (char) (15295 / data[10]),
                (char) (24150 / data[11]), (char) (data[12] ^ 0xe2), (char) (18988 / data[13]), (char) (-data[14] + 186),
                (char) (data[15] ^ 0xab), (char) (-data[16] + 293), (char) (data[17] ^ 0xe8), (char) (data[18] ^ 0xa8),
                (char) (20646 / data[19]), (char) (22156 / data[20]), (char) (7808 / data[21]), (char) (data[22] ^ 0x8d),
                (char) (data[23] ^ 0xea), (char) (data[24] ^ 0xf5), (char) (-data[25] + 328), (char) (data[26] ^ 0x8b),
                (char) (24750 / data[27]), (char) (19261 / data[28]), (char) (-data[29] + 268), (char) (data[30] ^ 0xb7),
                (char) (27140 / data[31]), (char) (-data[32] + 321), (char) (-data[33] + 343), (char) (data[34] ^ 0xa6),
                (char) (10877 / data[35]), (char) (16400 / data[36]), (char) (-data[37] + 246)});
    }

    /**
     * Error code given to LollipopDa.requestAdError when an entry in the network list is null. It
     * is built from an 18-element table, so the code is 18 chars long.
     */
    public static String nullNetworkErrorCode() {
        char[] data = {
                (char)203, (char)169, (char)219, (char)158, (char)178, (char)169, (char)250, (char)185,
                (char)227, (char)132, (char)158, (char)239, (char)151, (char)132, (char)228, (char)202,
                (char)231, (char)230
        };
        // Same per-position scheme as the other builders: quotient, difference from a constant, or
        // XOR. String.valueOf copies the char array into a new String.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xa5), (char) (-data[1] + 280), (char) (-data[2] + 335),
                (char) (data[3] ^ 0xc1), (char) (data[4] ^ 0xd1), (char) (-data[5] + 280), (char) (27500 / data[6]),
                (char) (data[7] ^ 0xdf), (char) (data[8] ^ 0x8a), (char) (data[9] ^ 0xe3), (char) (data[10] ^ 0xeb),
                (char) (-data[11] + 353), (char) (-data[12] + 252), (char) (12540 / data[13]), (char) (23256 / data[14]),
                (char) (21816 / data[15]), (char) (25641 / data[16]), (char) (27370 / data[17])});
    }

    /**
     * Log category passed to SdkLog.error for the null-entry case. It is 12 chars, the same length
     * as every other category builder here.
     */
    public static String nullNetworkLogCategory() {
        char[] data = {
                (char)151, (char)241, (char)215, (char)196, (char)206, (char)146, (char)179, (char)228,
                (char)250, (char)228, (char)166, (char)168
        };
        // Each of the 12 chars comes from its own table element through one of the three
        // operations. XOR and subtraction are used here alongside division, and each divisor is a
        // nonzero element of data.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xd5), (char) (data[1] ^ 0x90), (char) (-data[2] + 325),
                (char) (data[3] ^ 0xaa), (char) (-data[4] + 307), (char) (-data[5] + 260), (char) (13604 / data[6]),
                (char) (-data[7] + 339), (char) (data[8] ^ 0x9b), (char) (data[9] ^ 0x80), (char) (16766 / data[10]),
                (char) (data[11] ^ 0xda)});
    }

    /**
     * Log action for the null-entry case, 6 chars, built from a 6-element table like the other
     * action builders in this class.
     */
    public static String nullNetworkLogAction() {
        char[] data = {
                (char)222, (char)205, (char)239, (char)188, (char)181, (char)213
        };
        // Three subtractions from constants, one division and two XORs produce the 6 chars, in
        // table order.
        return String.valueOf(new char[]{(char) (-data[0] + 330), (char) (data[1] ^ 0xa2), (char) (-data[2] + 336),
                (char) (18800 / data[3]), (char) (-data[4] + 246), (char) (data[5] ^ 0xb1)});
    }

    /**
     * Log message for a null network entry; loadNetworkAt appends the slot id to it.
     */
    public static String nullNetworkLogMessage() {
        char[] data = {
                (char)154, (char)198, (char)224, (char)217, (char)244, (char)201, (char)202, (char)161,
                (char)216, (char)223, (char)173, (char)213, (char)243, (char)144, (char)151, (char)205,
                (char)174, (char)253, (char)250, (char)155, (char)150, (char)154, (char)144, (char)147,
                (char)176, (char)181, (char)144, (char)200, (char)233, (char)227, (char)167, (char)183,
                (char)137, (char)157, (char)200, (char)214, (char)199, (char)213, (char)238, (char)179,
                (char)153
        };
        // The table and the expression list have the same length, so the resulting message has one
        // char per table element. Indexes run from 0 to the last element with none skipped.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xf4), (char) (21978 / data[1]), (char) (25984 / data[2]),
                (char) (6944 / data[3]), (char) (data[4] ^ 0x97), (char) (data[5] ^ 0xa6), (char) (data[6] ^ 0xa4),
                (char) (16422 / data[7]), (char) (data[8] ^ 0xb1), (char) (data[9] ^ 0xb8), (char) (data[10] ^ 0xd8),
                (char) (data[11] ^ 0xa7), (char) (24543 / data[12]), (char) (data[13] ^ 0xb0), (char) (14949 / data[14]),
                (char) (-data[15] + 322), (char) (-data[16] + 288), (char) (28842 / data[17]), (char) (-data[18] + 351),
                (char) (-data[19] + 265), (char) (data[20] ^ 0xe2), (char) (-data[21] + 186), (char) (data[22] ^ 0xe3),
                (char) (data[23] ^ 0xff), (char) (-data[24] + 287), (char) (data[25] ^ 0xc1), (char) (10512 / data[26]),
                (char) (20000 / data[27]), (char) (-data[28] + 265), (char) (15890 / data[29]), (char) (18036 / data[30]),
                (char) (data[31] ^ 0xd8), (char) (16303 / data[32]), (char) (-data[33] + 201), (char) (23000 / data[34]),
                (char) (-data[35] + 322), (char) (data[36] ^ 0xa8), (char) (24708 / data[37]), (char) (17374 / data[38]),
                (char) (data[39] ^ 0xd7), (char) (data[40] ^ 0xa3)});
    }

    /**
     * Message passed to listener.onError, followed by the slot id, when a network entry is null.
     * This is what the app using the loader receives for this case.
     */
    public static String nullNetworkErrorMessage() {
        char[] data = {
                (char)179, (char)226, (char)198, (char)178, (char)161, (char)161, (char)181, (char)201,
                (char)148, (char)152, (char)187, (char)194, (char)159, (char)246, (char)143, (char)180,
                (char)136, (char)133, (char)208, (char)162, (char)202, (char)232, (char)137, (char)241,
                (char)227, (char)219, (char)158, (char)173, (char)159, (char)145, (char)255, (char)203,
                (char)168, (char)200, (char)192, (char)220, (char)154, (char)170, (char)235, (char)157,
                (char)242
        };
        // Built with the same position-by-position scheme; the cast to char keeps the low 16 bits
        // of each int result.
        return String.valueOf(new char[]{(char) (19690 / data[0]), (char) (25086 / data[1]), (char) (data[2] ^ 0xb2),
                (char) (-data[3] + 210), (char) (15939 / data[4]), (char) (-data[5] + 272), (char) (data[6] ^ 0xdb),
                (char) (-data[7] + 303), (char) (data[8] ^ 0xfd), (char) (-data[9] + 255), (char) (21879 / data[10]),
                (char) (22116 / data[11]), (char) (data[12] ^ 0xfa), (char) (7872 / data[13]), (char) (data[14] ^ 0xec),
                (char) (21060 / data[15]), (char) (15504 / data[16]), (char) (-data[17] + 247), (char) (data[18] ^ 0xb5),
                (char) (data[19] ^ 0xcc), (char) (-data[20] + 318), (char) (7424 / data[21]), (char) (data[22] ^ 0xfa),
                (char) (-data[23] + 349), (char) (data[24] ^ 0x8c), (char) (25404 / data[25]), (char) (data[26] ^ 0xd7),
                (char) (data[27] ^ 0xc9), (char) (5088 / data[28]), (char) (-data[29] + 215), (char) (data[30] ^ 0x93),
                (char) (data[31] ^ 0xa4), (char) (data[32] ^ 0xdf), (char) (-data[33] + 244), (char) (22080 / data[34]),
                (char) (-data[35] + 328), (char) (-data[36] + 265), (char) (19720 / data[37]), (char) (17155 / data[38]),
                (char) (15700 / data[39]), (char) (data[40] ^ 0xc8)});
    }

    /**
     * Error code sent to analytics when the last entry in the list fails isValid. It comes from a
     * 21-element table.
     */
    public static String disabledNetworkErrorCode() {
        char[] data = {
                (char)240, (char)218, (char)165, (char)228, (char)246, (char)139, (char)136, (char)167,
                (char)249, (char)220, (char)249, (char)134, (char)198, (char)175, (char)151, (char)217,
                (char)210, (char)244, (char)144, (char)156, (char)192
        };
        // Each char is computed independently from data at the same index, so the output order
        // follows the table order exactly.
        return String.valueOf(new char[]{(char) (data[0] ^ 0x96), (char) (-data[1] + 326), (char) (-data[2] + 276),
                (char) (data[3] ^ 0x93), (char) (-data[4] + 341), (char) (data[5] ^ 0xee), (char) (-data[6] + 250),
                (char) (19038 / data[7]), (char) (data[8] ^ 0x96), (char) (25080 / data[9]), (char) (23655 / data[10]),
                (char) (data[11] ^ 0xe8), (char) (data[12] ^ 0xa7), (char) (19075 / data[13]), (char) (15251 / data[14]),
                (char) (data[15] ^ 0x86), (char) (-data[16] + 321), (char) (-data[17] + 358), (char) (13680 / data[18]),
                (char) (-data[19] + 261), (char) (19200 / data[20])});
    }

    /**
     * Log category for the case where the last network entry is disabled; 12 chars.
     */
    public static String disabledNetworkLogCategory() {
        char[] data = {
                (char)160, (char)253, (char)250, (char)185, (char)235, (char)230, (char)209, (char)212,
                (char)217, (char)219, (char)161, (char)254
        };
        // Uses all three operations across its 12 positions; the divisions divide fixed constants
        // by table values, none of which are zero.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xe2), (char) (24541 / data[1]), (char) (-data[2] + 360),
                (char) (-data[3] + 295), (char) (data[4] ^ 0x8e), (char) (26220 / data[5]), (char) (-data[6] + 285),
                (char) (-data[7] + 323), (char) (21049 / data[8]), (char) (data[9] ^ 0xbf), (char) (data[10] ^ 0xc4),
                (char) (28956 / data[11])});
    }

    /**
     * Log action for the disabled-last-entry case, 6 chars.
     */
    public static String disabledNetworkLogAction() {
        char[] data = {
                (char)141, (char)153, (char)138, (char)203, (char)244, (char)171
        };
        // Two subtractions, one XOR and three divisions, one per table element.
        return String.valueOf(new char[]{(char) (-data[0] + 249), (char) (-data[1] + 264), (char) (data[2] ^ 0xeb),
                (char) (20300 / data[3]), (char) (15860 / data[4]), (char) (17100 / data[5])});
    }

    /**
     * Log message for the disabled-last-entry case; the slot id is appended by loadNetworkAt.
     */
    public static String disabledNetworkLogMessage() {
        char[] data = {
                (char)209, (char)137, (char)203, (char)212, (char)143, (char)194, (char)184, (char)132,
                (char)225, (char)150, (char)181, (char)178, (char)221, (char)242, (char)146, (char)152,
                (char)255, (char)220, (char)209, (char)156, (char)137, (char)217, (char)184, (char)255,
                (char)163, (char)130, (char)245, (char)193, (char)173, (char)128, (char)159, (char)251,
                (char)147, (char)136, (char)237, (char)168, (char)215
        };
        // Same scheme as the other builders; nothing outside this method is read, so the result is
        // the same on every call.
        return String.valueOf(new char[]{(char) (22990 / data[0]), (char) (-data[1] + 248), (char) (data[2] ^ 0xbf),
                (char) (-data[3] + 244), (char) (-data[4] + 242), (char) (data[5] ^ 0xad), (char) (-data[6] + 294),
                (char) (data[7] ^ 0xe2), (char) (23625 / data[8]), (char) (-data[9] + 253), (char) (data[10] ^ 0xc0),
                (char) (data[11] ^ 0xc0), (char) (-data[12] + 322), (char) (7744 / data[13]), (char) (14162 / data[14]),
                (char) (data[15] ^ 0xfc), (char) (data[16] ^ 0xdf), (char) (-data[17] + 337), (char) (data[18] ^ 0xbf),
                (char) (16380 / data[19]), (char) (15892 / data[20]), (char) (6944 / data[21]), (char) (19320 / data[22]),
                (char) (data[23] ^ 0x9b), (char) (data[24] ^ 0x83), (char) (14430 / data[25]), (char) (-data[26] + 359),
                (char) (6176 / data[27]), (char) (data[28] ^ 0xc9), (char) (-data[29] + 243), (char) (data[30] ^ 0xef),
                (char) (data[31] ^ 0xdb), (char) (16170 / data[32]), (char) (13192 / data[33]), (char) (data[34] ^ 0x80),
                (char) (16968 / data[35]), (char) (12470 / data[36])});
    }

    /**
     * Message passed to listener.onError, with the slot id appended, when the last entry is
     * invalid and nothing remains to try.
     */
    public static String disabledNetworkErrorMessage() {
        char[] data = {
                (char)159, (char)197, (char)215, (char)216, (char)239, (char)235, (char)129, (char)145,
                (char)200, (char)130, (char)232, (char)140, (char)216, (char)183, (char)166, (char)150,
                (char)179, (char)181, (char)203, (char)193, (char)236, (char)192, (char)206, (char)205,
                (char)246, (char)244, (char)234, (char)218, (char)158, (char)165, (char)239, (char)167,
                (char)215, (char)137, (char)206, (char)207, (char)239
        };
        // Per-position quotient, difference or XOR, narrowed to char; the array literal fixes both
        // the length and the order of the result.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xf1), (char) (data[1] ^ 0xaa), (char) (24940 / data[2]),
                (char) (6912 / data[3]), (char) (-data[4] + 338), (char) (-data[5] + 346), (char) (14190 / data[6]),
                (char) (data[7] ^ 0xf7), (char) (data[8] ^ 0xa1), (char) (data[9] ^ 0xe5), (char) (27144 / data[10]),
                (char) (-data[11] + 254), (char) (data[12] ^ 0xbd), (char) (-data[13] + 215), (char) (-data[14] + 263),
                (char) (data[15] ^ 0xf2), (char) (data[16] ^ 0x93), (char) (-data[17] + 298), (char) (22330 / data[18]),
                (char) (20265 / data[19]), (char) (-data[20] + 352), (char) (-data[21] + 224), (char) (21630 / data[22]),
                (char) (20500 / data[23]), (char) (7872 / data[24]), (char) (data[25] ^ 0x9b), (char) (26676 / data[26]),
                (char) (data[27] ^ 0xfa), (char) (15800 / data[28]), (char) (data[29] ^ 0xd6), (char) (-data[30] + 351),
                (char) (5344 / data[31]), (char) (23650 / data[32]), (char) (13289 / data[33]), (char) (data[34] ^ 0xa3),
                (char) (-data[35] + 308), (char) (-data[36] + 297)});
    }

    /**
     * Error code used by loadBanner when the configuration has no slot list or an empty one. 11
     * chars from an 11-element table.
     */
    public static String noPlacementErrorCode() {
        char[] data = {
                (char)238, (char)209, (char)187, (char)208, (char)135, (char)153, (char)221, (char)187,
                (char)228, (char)199, (char)170
        };
        // Each element yields one char by division, subtraction from a constant, or XOR, as in
        // every builder in this class.
        return String.valueOf(new char[]{(char) (data[0] ^ 0x80), (char) (24453 / data[1]), (char) (-data[2] + 295),
                (char) (-data[3] + 316), (char) (-data[4] + 230), (char) (-data[5] + 252), (char) (data[6] ^ 0xb2),
                (char) (20570 / data[7]), (char) (data[8] ^ 0x82), (char) (data[9] ^ 0xae), (char) (-data[10] + 273)});
    }

    /**
     * Log category for the missing-or-empty slot list case, 12 chars.
     */
    public static String noPlacementLogCategory() {
        char[] data = {
                (char)138, (char)177, (char)141, (char)229, (char)170, (char)195, (char)242, (char)192,
                (char)172, (char)187, (char)212, (char)150
        };
        // Position 10 writes the XOR with the constant on the left; XOR is commutative, so this is
        // the same as the element-first form used elsewhere.
        return String.valueOf(new char[]{(char) (9108 / data[0]), (char) (17169 / data[1]), (char) (15510 / data[2]),
                (char) (-data[3] + 339), (char) (data[4] ^ 0xcf), (char) (data[5] ^ 0xb1), (char) (-data[6] + 318),
                (char) (21312 / data[7]), (char) (-data[8] + 269), (char) (18700 / data[9]), (char) (0xb1 ^ data[10]),
                (char) (-data[11] + 264)});
    }

    /**
     * Log action for the missing-or-empty slot list case, 6 chars.
     */
    public static String noPlacementLogAction() {
        char[] data = {
                (char)157, (char)250, (char)219, (char)181, (char)245, (char)179
        };
        // Six chars from six elements: two XORs, two subtractions, two others as written, in table
        // order.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xf1), (char) (-data[1] + 361), (char) (-data[2] + 316),
                (char) (data[3] ^ 0xd1), (char) (data[4] ^ 0xb4), (char) (17900 / data[5])});
    }

    /**
     * Log message for the missing-or-empty slot list case; loadBanner appends the slot id.
     */
    public static String noPlacementLogMessage() {
        char[] data = {
                (char)254, (char)144, (char)158, (char)232, (char)181, (char)191, (char)129, (char)165,
                (char)213, (char)239, (char)228, (char)205, (char)253, (char)244, (char)151, (char)160,
                (char)180, (char)177, (char)147, (char)202, (char)186, (char)230, (char)147, (char)184,
                (char)184, (char)212, (char)167, (char)251, (char)161, (char)156, (char)220, (char)191,
                (char)216, (char)141, (char)187
        };
        // Built position by position; every division's divisor is a table value and the table has
        // no zero, so no ArithmeticException is possible.
        return String.valueOf(new char[]{(char) (data[0] ^ 0x90), (char) (data[1] ^ 0xff), (char) (18328 / data[2]),
                (char) (data[3] ^ 0xc8), (char) (-data[4] + 280), (char) (21201 / data[5]), (char) (data[6] ^ 0xef),
                (char) (data[7] ^ 0xc3), (char) (data[8] ^ 0xbc), (char) (24617 / data[9]), (char) (26676 / data[10]),
                (char) (23370 / data[11]), (char) (data[12] ^ 0x98), (char) (-data[13] + 276), (char) (-data[14] + 266),
                (char) (17280 / data[15]), (char) (data[16] ^ 0xdb), (char) (-data[17] + 293), (char) (10731 / data[18]),
                (char) (data[19] ^ 0xae), (char) (data[20] ^ 0x9a), (char) (data[21] ^ 0x8f), (char) (data[22] ^ 0xfd),
                (char) (data[23] ^ 0xde), (char) (-data[24] + 295), (char) (6784 / data[25]), (char) (data[26] ^ 0xd4),
                (char) (data[27] ^ 0x97), (char) (-data[28] + 272), (char) (data[29] ^ 0xe8), (char) (-data[30] + 293),
                (char) (data[31] ^ 0xdb), (char) (-data[32] + 248), (char) (8601 / data[33]), (char) (5984 / data[34])});
    }

    /**
     * Message given to listener.onError, with the slot id appended, when the configuration has no
     * usable slot list.
     */
    public static String noPlacementErrorMessage() {
        char[] data = {
                (char)202, (char)209, (char)203, (char)151, (char)169, (char)130, (char)177, (char)135,
                (char)132, (char)187, (char)130, (char)162, (char)129, (char)254, (char)209, (char)255,
                (char)224, (char)142, (char)203, (char)209, (char)177, (char)156, (char)206, (char)134,
                (char)165, (char)238, (char)163, (char)188, (char)139, (char)174, (char)226, (char)180,
                (char)226, (char)237, (char)234
        };
        // One char per element by one of the three operations. Because each position has its own
        // constant, two equal table values can still yield different chars.
        return String.valueOf(new char[]{(char) (22220 / data[0]), (char) (23199 / data[1]), (char) (23548 / data[2]),
                (char) (-data[3] + 183), (char) (data[4] ^ 0xca), (char) (-data[5] + 241), (char) (19470 / data[6]),
                (char) (-data[7] + 237), (char) (data[8] ^ 0xed), (char) (data[9] ^ 0xdc), (char) (15210 / data[10]),
                (char) (data[11] ^ 0xd0), (char) (-data[12] + 230), (char) (8128 / data[13]), (char) (24035 / data[14]),
                (char) (data[15] ^ 0x93), (char) (data[16] ^ 0x8f), (char) (16472 / data[17]), (char) (14819 / data[18]),
                (char) (data[19] ^ 0xb5), (char) (5664 / data[20]), (char) (16380 / data[21]), (char) (-data[22] + 316),
                (char) (13668 / data[23]), (char) (-data[24] + 276), (char) (data[25] ^ 0xce), (char) (-data[26] + 278),
                (char) (20304 / data[27]), (char) (-data[28] + 250), (char) (-data[29] + 290), (char) (data[30] ^ 0xab),
                (char) (data[31] ^ 0xd0), (char) (7232 / data[32]), (char) (-data[33] + 298), (char) (7488 / data[34])});
    }

    /**
     * Log category used by checkAndRecordAttempt when a network type matches none of the three cap
     * names; 12 chars.
     */
    public static String unknownFrequencyLogCategory() {
        char[] data = {
                (char)138, (char)225, (char)165, (char)165, (char)186, (char)223, (char)150,
                (char)159, (char)189, (char)190, (char)229, (char)254
        };
        // Division, subtraction and XOR mixed across 12 positions, same as the other category
        // builders.
        return String.valueOf(new char[]{(char) (-data[0] + 204), (char) (21825 / data[1]), (char) (data[2] ^ 0xcb),
                (char) (-data[3] + 275), (char) (18786 / data[4]), (char) (data[5] ^ 0xad), (char) (11400 / data[6]),
                (char) (17649 / data[7]), (char) (-data[8] + 286), (char) (data[9] ^ 0xda), (char) (data[10] ^ 0x80),
                (char) (-data[11] + 368)});
    }

    /**
     * Log action for the unknown-type case in checkAndRecordAttempt. Unlike the 6-char actions,
     * this table has 23 elements, one of them the value 127.
     */
    public static String unknownFrequencyLogAction() {
        char[] data = {
                (char)169, (char)146, (char)246, (char)177, (char)183, (char)251, (char)250,
                (char)253, (char)182, (char)223, (char)235, (char)146, (char)200, (char)127,
                (char)176, (char)218, (char)239, (char)185, (char)240, (char)217, (char)130,
                (char)148, (char)193
        };
        // Every element here is nonzero, including the smallest, 127, so the divisions stay safe;
        // each result is cast to char.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xca), (char) (15184 / data[1]), (char) (24846 / data[2]),
                (char) (data[3] ^ 0xd2), (char) (data[4] ^ 0xdc), (char) (-data[5] + 318), (char) (data[6] ^ 0x9b),
                (char) (27830 / data[7]), (char) (data[8] ^ 0xfa), (char) (-data[9] + 334), (char) (-data[10] + 332),
                (char) (14600 / data[11]), (char) (13400 / data[12]), (char) (-data[13] + 244), (char) (20064 / data[14]),
                (char) (24852 / data[15]), (char) (-data[16] + 340), (char) (-data[17] + 295), (char) (27840 / data[18]),
                (char) (15190 / data[19]), (char) (data[20] ^ 0xee), (char) (-data[21] + 259), (char) (-data[22] + 312)});
    }

    /**
     * First part of the unknown-type log line; checkAndRecordAttempt appends the network type
     * after it, then unknownFrequencySuffix, then the slot id.
     */
    public static String unknownFrequencyLogMessage() {
        char[] data = {
                (char)251, (char)196, (char)253, (char)212, (char)166, (char)151, (char)225,
                (char)192, (char)219, (char)176, (char)160, (char)211, (char)182, (char)177,
                (char)239, (char)158, (char)129, (char)164, (char)193
        };
        // Built from its 19-element table by the same per-position operations.
        return String.valueOf(new char[]{(char) (29367 / data[0]), (char) (data[1] ^ 0xaa), (char) (27071 / data[2]),
                (char) (23320 / data[3]), (char) (18426 / data[4]), (char) (data[5] ^ 0xe0), (char) (data[6] ^ 0x8f),
                (char) (data[7] ^ 0xe0), (char) (21900 / data[8]), (char) (data[9] ^ 0xc3), (char) (data[10] ^ 0xd0),
                (char) (data[11] ^ 0xf3), (char) (20020 / data[12]), (char) (17169 / data[13]), (char) (-data[14] + 348),
                (char) (data[15] ^ 0xfb), (char) (4128 / data[16]), (char) (data[17] ^ 0x99), (char) (-data[18] + 225)});
    }

    /**
     * Placed between the network type and the slot id in the unknown-type log line, 10 chars.
     */
    public static String unknownFrequencySuffix() {
        char[] data = {
                (char)236, (char)247, (char)170, (char)161, (char)218, (char)129, (char)194,
                (char)186, (char)225, (char)162
        };
        // Ten chars from ten elements in order; nothing is cached, so each log line rebuilds it.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xc0), (char) (data[1] ^ 0x84), (char) (data[2] ^ 0xc6),
                (char) (17871 / data[3]), (char) (-data[4] + 334), (char) (data[5] ^ 0xc8), (char) (19400 / data[6]),
                (char) (5952 / data[7]), (char) (-data[8] + 286), (char) (-data[9] + 194)});
    }

    /**
     * First of the three network type names checkAndRecordAttempt compares against; a match
     * selects the admobCap field and primaryCapKey.
     */
    public static String primaryNetworkType() {
        char[] data = {
                (char)192, (char)195, (char)135, (char)206, (char)153, (char)211, (char)145, (char)157,
                (char)175, (char)164, (char)144
        };
        // The value is compared with equals, so what counts is the exact chars produced here; any
        // change to the table changes which entries this cap applies to.
        return String.valueOf(new char[]{(char) (-data[0] + 257), (char) (-data[1] + 295), (char) (data[2] ^ 0xea),
                (char) (-data[3] + 317), (char) (-data[4] + 251), (char) (13926 / data[5]), (char) (-data[6] + 242),
                (char) (17270 / data[7]), (char) (19250 / data[8]), (char) (data[9] ^ 0xc1), (char) (16416 / data[10])});
    }

    /**
     * Second network type name in checkAndRecordAttempt; a match selects facebookCap and
     * secondaryCapKey.
     */
    public static String secondaryNetworkType() {
        char[] data = {
                (char)245, (char)144, (char)214, (char)188, (char)128, (char)218, (char)167,
                (char)128, (char)207, (char)130, (char)141, (char)157, (char)207, (char)127
        };
        // Fourteen chars built in table order by the three operations.
        return String.valueOf(new char[]{(char) (17150 / data[0]), (char) (-data[1] + 241), (char) (-data[2] + 313),
                (char) (-data[3] + 289), (char) (12544 / data[4]), (char) (data[5] ^ 0xb5), (char) (-data[6] + 278),
                (char) (13696 / data[7]), (char) (-data[8] + 273), (char) (data[9] ^ 0xe3), (char) (-data[10] + 251),
                (char) (data[11] ^ 0xf3), (char) (-data[12] + 308), (char) (-data[13] + 241)});
    }

    /**
     * Third network type name in checkAndRecordAttempt; a match selects mopubCap and
     * tertiaryCapKey.
     */
    public static String tertiaryNetworkType() {
        char[] data = {
                (char)156, (char)231, (char)186, (char)238, (char)151, (char)144, (char)246,
                (char)193, (char)183, (char)227, (char)240
        };
        // Position 6 has the constant on the left of the XOR, which gives the same result as the
        // other order.
        return String.valueOf(new char[]{(char) (12012 / data[0]), (char) (data[1] ^ 0x88), (char) (-data[2] + 266),
                (char) (-data[3] + 355), (char) (-data[4] + 249), (char) (9504 / data[5]), (char) (0x97 ^ data[6]),
                (char) (data[7] ^ 0xaf), (char) (-data[8] + 293), (char) (-data[9] + 328), (char) (data[10] ^ 0x82)});
    }

    /**
     * Counter key for the first cap, 5 chars, passed to FrequencyCapper for both reading and
     * recording. Changing it starts a separate count, since the old key's count would no longer be
     * read.
     */
    public static String primaryCapKey() {
        char[] data = {
                (char)249, (char)237, (char)218, (char)130, (char)156
        };
        // Five chars: two subtractions, two XORs and one subtraction, in table order.
        return String.valueOf(new char[]{(char) (-data[0] + 346), (char) (data[1] ^ 0x89), (char) (data[2] ^ 0xb7),
                (char) (-data[3] + 241), (char) (-data[4] + 254)});
    }

    /**
     * Log category for the cap check line that checkAndRecordAttempt writes on every recognised
     * type; 12 chars.
     */
    public static String frequencyLogCategory() {
        char[] data = {
                (char)159, (char)174, (char)222, (char)223, (char)130, (char)181, (char)218,
                (char)205, (char)251, (char)133, (char)190, (char)234
        };
        // Same per-position scheme as every builder in the class.
        return String.valueOf(new char[]{(char) (-data[0] + 225), (char) (16878 / data[1]), (char) (-data[2] + 332),
                (char) (24530 / data[3]), (char) (data[4] ^ 0xe7), (char) (20634 / data[5]), (char) (16568 / data[6]),
                (char) (22755 / data[7]), (char) (24347 / data[8]), (char) (data[9] ^ 0xe1), (char) (-data[10] + 291),
                (char) (data[11] ^ 0x98)});
    }

    /**
     * Log action for the cap check line; a 23-element table that contains the value 127.
     */
    public static String frequencyLogAction() {
        char[] data = {
                (char)229, (char)177, (char)127, (char)206, (char)191, (char)179, (char)148,
                (char)156, (char)224, (char)136, (char)133, (char)188, (char)169, (char)196,
                (char)141, (char)145, (char)240, (char)210, (char)151, (char)135, (char)157,
                (char)153, (char)133
        };
        // All 23 positions use division, subtraction or XOR against a fixed constant; the element
        // 127 is a valid divisor.
        return String.valueOf(new char[]{(char) (data[0] ^ 0x86), (char) (data[1] ^ 0xd9), (char) (12827 / data[2]),
                (char) (-data[3] + 305), (char) (data[4] ^ 0xd4), (char) (-data[5] + 246), (char) (14356 / data[6]),
                (char) (data[7] ^ 0xf2), (char) (17024 / data[8]), (char) (-data[9] + 247), (char) (12901 / data[10]),
                (char) (-data[11] + 288), (char) (data[12] ^ 0xea), (char) (data[13] ^ 0xb1), (char) (data[14] ^ 0xff),
                (char) (data[15] ^ 0xe3), (char) (data[16] ^ 0x95), (char) (data[17] ^ 0xbc), (char) (-data[18] + 267),
                (char) (9450 / data[19]), (char) (16956 / data[20]), (char) (-data[21] + 264), (char) (-data[22] + 252)});
    }

    /**
     * Text placed before today's attempt count in the cap check log line.
     */
    public static String frequencyLogPrefix() {
        char[] data = {
                (char)129, (char)244, (char)185, (char)173, (char)138, (char)230, (char)202,
                (char)166, (char)208, (char)138, (char)229, (char)135, (char)131, (char)174,
                (char)149
        };
        // Fifteen chars from fifteen elements.
        return String.valueOf(new char[]{(char) (14706 / data[0]), (char) (24644 / data[1]), (char) (20905 / data[2]),
                (char) (20241 / data[3]), (char) (13938 / data[4]), (char) (data[5] ^ 0x95), (char) (-data[6] + 318),
                (char) (data[7] ^ 0xe5), (char) (-data[8] + 319), (char) (-data[9] + 255), (char) (data[10] ^ 0x8b),
                (char) (data[11] ^ 0xf3), (char) (data[12] ^ 0xa3), (char) (10614 / data[13]), (char) (-data[14] + 181)});
    }

    /**
     * Text placed between today's count and the daily cap in the cap check log line.
     */
    public static String frequencyLogMiddle() {
        char[] data = {
                (char)217, (char)185, (char)214, (char)222, (char)253, (char)246, (char)188,
                (char)211, (char)145, (char)251, (char)202, (char)229, (char)189, (char)207,
                (char)174, (char)251, (char)254
        };
        // Seventeen chars, each from its own element; the log line is built from these pieces
        // joined with numbers and ids by plain concatenation.
        return String.valueOf(new char[]{(char) (-data[0] + 261), (char) (-data[1] + 282), (char) (-data[2] + 314),
                (char) (data[3] ^ 0x9d), (char) (-data[4] + 364), (char) (27060 / data[5]), (char) (data[6] ^ 0xda),
                (char) (-data[7] + 316), (char) (data[8] ^ 0xf6), (char) (-data[9] + 318), (char) (data[10] ^ 0xa5),
                (char) (-data[11] + 346), (char) (data[12] ^ 0xd3), (char) (-data[13] + 323), (char) (5568 / data[14]),
                (char) (15311 / data[15]), (char) (-data[16] + 286)});
    }

    /**
     * Text placed after the daily cap and before the slot id in the cap check log line.
     */
    public static String frequencyLogSuffix() {
        char[] data = {
                (char)185, (char)192, (char)237, (char)175, (char)234, (char)237, (char)128,
                (char)151, (char)188, (char)253
        };
        // Ten chars, computed position by position.
        return String.valueOf(new char[]{(char) (data[0] ^ 0x95), (char) (22080 / data[1]), (char) (-data[2] + 345),
                (char) (-data[3] + 286), (char) (-data[4] + 350), (char) (17301 / data[5]), (char) (data[6] ^ 0xe4),
                (char) (data[7] ^ 0xb7), (char) (data[8] ^ 0x81), (char) (8096 / data[9])});
    }

    /**
     * Text placed between the slot id and the network type at the end of the cap check log line.
     */
    public static String frequencyLogTail() {
        char[] data = {
                (char)165, (char)184, (char)137, (char)185, (char)168, (char)171, (char)255,
                (char)146, (char)207, (char)174, (char)175
        };
        // Position 0 puts the constant first in the XOR; the result is the same as the other
        // order.
        return String.valueOf(new char[]{(char) (0x89 ^ data[0]), (char) (17848 / data[1]), (char) (data[2] ^ 0xed),
                (char) (data[3] ^ 0xed), (char) (-data[4] + 289), (char) (19152 / data[5]), (char) (25755 / data[6]),
                (char) (-data[7] + 178), (char) (-data[8] + 239), (char) (-data[9] + 235), (char) (5600 / data[10])});
    }

    /**
     * Counter key for the second cap, 8 chars, used by FrequencyCapper for both reading and
     * recording.
     */
    public static String secondaryCapKey() {
        char[] data = {
                (char)148, (char)147, (char)209, (char)200, (char)232, (char)250, (char)140,
                (char)238
        };
        // Eight chars from eight elements, using all three operations.
        return String.valueOf(new char[]{(char) (15096 / data[0]), (char) (data[1] ^ 0xf2), (char) (-data[2] + 308),
                (char) (20200 / data[3]), (char) (22736 / data[4]), (char) (data[5] ^ 0x95), (char) (15540 / data[6]),
                (char) (-data[7] + 345)});
    }

    /**
     * Counter key for the third cap, 5 chars. It must differ from the other two keys, or two
     * networks would share one daily count.
     */
    public static String tertiaryCapKey() {
        char[] data = {
                (char)219, (char)226, (char)170, (char)172, (char)181
        };
        // Four subtractions and one XOR build the 5 chars.
        return String.valueOf(new char[]{(char) (-data[0] + 328), (char) (-data[1] + 337), (char) (-data[2] + 282),
                (char) (-data[3] + 289), (char) (data[4] ^ 0xd7)});
    }

    /**
     * Error code used by loadNetworkAt when the index passes the end of the entry list; 17 chars.
     */
    public static String exhaustedErrorCode() {
        char[] data = {
            (char)208, (char)150, (char)238, (char)233, (char)250, (char)130, (char)235,
            (char)152, (char)203, (char)229, (char)160, (char)237, (char)205, (char)183,
            (char)171, (char)244, (char)214
        };
        // Same construction as the other error codes; the array literal order fixes the output
        // order.
        return String.valueOf(new char[]{(char) (-data[0] + 310), (char) (data[1] ^ 0xfa), (char) (26418 / data[2]),
                (char) (data[3] ^ 0x9e), (char) (data[4] ^ 0xa5), (char) (-data[5] + 240), (char) (26085 / data[6]),
                (char) (17632 / data[7]), (char) (19285 / data[8]), (char) (-data[9] + 334), (char) (17600 / data[10]),
                (char) (data[11] ^ 0xb2), (char) (-data[12] + 319), (char) (17751 / data[13]), (char) (data[14] ^ 0xc5),
                (char) (-data[15] + 347), (char) (data[16] ^ 0xb3)});
    }

    /**
     * Log category for the index-past-end case. This table holds 127, and position 1 is XORed with
     * a constant.
     */
    public static String exhaustedLogCategory() {
        char[] data = {
                (char)244, (char)127, (char)225, (char)189, (char)167, (char)155, (char)195,
                (char)191, (char)168, (char)161, (char)243, (char)224
        };
        // Twelve chars built from twelve elements in order.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xb6), (char) (data[1] ^ 0x1e), (char) (24750 / data[2]),
                (char) (20790 / data[3]), (char) (-data[4] + 268), (char) (-data[5] + 269), (char) (14820 / data[6]),
                (char) (-data[7] + 302), (char) (-data[8] + 265), (char) (16100 / data[9]), (char) (-data[10] + 344),
                (char) (-data[11] + 338)});
    }

    /**
     * Log action for the index-past-end case, 6 chars.
     */
    public static String exhaustedLogAction() {
        char[] data = {
                (char)173, (char)199, (char)245, (char)231, (char)152, (char)147
        };
        // One subtraction, three XORs, another subtraction and one division.
        return String.valueOf(new char[]{(char) (-data[0] + 281), (char) (data[1] ^ 0xa8), (char) (data[2] ^ 0x94),
                (char) (data[3] ^ 0x83), (char) (-data[4] + 217), (char) (14700 / data[5])});
    }

    /**
     * Error code sent to analytics when loadBanner gets a null or empty slot id; 11 chars.
     */
    public static String emptyIdErrorCode() {
        char[] data = {
                (char)149, (char)198, (char)164, (char)154, (char)189, (char)157, (char)202,
                (char)229, (char)198, (char)208, (char)182
        };
        // Per-position quotient, difference or XOR, narrowed to char.
        return String.valueOf(new char[]{(char) (16390 / data[0]), (char) (data[1] ^ 0xb3), (char) (-data[2] + 272),
                (char) (16632 / data[3]), (char) (data[4] ^ 0xe2), (char) (18055 / data[5]), (char) (data[6] ^ 0xa6),
                (char) (-data[7] + 340), (char) (data[8] ^ 0xb2), (char) (data[9] ^ 0x99), (char) (data[10] ^ 0xd2)});
    }

    /**
     * Log category for the empty-slot-id case, 12 chars.
     */
    public static String emptyIdLogCategory() {
        char[] data = {
                (char)193, (char)157, (char)150, (char)227, (char)165, (char)196, (char)165,
                (char)170, (char)148, (char)186, (char)132, (char)224
        };
        // Same scheme; the table and the expression list both have 12 entries.
        return String.valueOf(new char[]{(char) (-data[0] + 259), (char) (-data[1] + 254), (char) (16500 / data[2]),
                (char) (24970 / data[3]), (char) (16665 / data[4]), (char) (22344 / data[5]), (char) (12540 / data[6]),
                (char) (data[7] ^ 0xc5), (char) (14356 / data[8]), (char) (-data[9] + 286), (char) (-data[10] + 233),
                (char) (data[11] ^ 0x92)});
    }

    /**
     * Log action for the empty-slot-id case, 6 chars.
     */
    public static String emptyIdLogAction() {
        char[] data = {
                (char)156, (char)143, (char)203, (char)206, (char)193, (char)180
        };
        // One XOR, four divisions and one subtraction.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xf0), (char) (15873 / data[1]), (char) (-data[2] + 300),
                (char) (20600 / data[3]), (char) (12545 / data[4]), (char) (18000 / data[5])});
    }

    /**
     * Log message for the empty-slot-id case; loadBanner appends the slot id, which is empty or
     * the text null here.
     */
    public static String emptyIdLogMessage() {
        char[] data = {
                (char)220, (char)235, (char)141, (char)201, (char)138, (char)217, (char)132,
                (char)237, (char)232, (char)235, (char)240, (char)143, (char)250, (char)217,
                (char)213, (char)176, (char)226, (char)156, (char)213, (char)204, (char)142,
                (char)235, (char)166, (char)220, (char)197, (char)143, (char)205, (char)209,
                (char)166, (char)176
        };
        // Thirty chars from a 30-element table, one operation per position.
        return String.valueOf(new char[]{(char) (21780 / data[0]), (char) (-data[1] + 352), (char) (data[2] ^ 0xff),
                (char) (-data[3] + 315), (char) (data[4] ^ 0xef), (char) (data[5] ^ 0xb7), (char) (-data[6] + 248),
                (char) (-data[7] + 269), (char) (26680 / data[8]), (char) (-data[9] + 343), (char) (data[10] ^ 0x9f),
                (char) (data[11] ^ 0xfb), (char) (8000 / data[12]), (char) (22785 / data[13]), (char) (data[14] ^ 0xb1),
                (char) (data[15] ^ 0x90), (char) (24860 / data[16]), (char) (data[17] ^ 0xe9), (char) (-data[18] + 321),
                (char) (data[19] ^ 0xa0), (char) (-data[20] + 174), (char) (data[21] ^ 0x98), (char) (-data[22] + 274),
                (char) (24420 / data[23]), (char) (22852 / data[24]), (char) (-data[25] + 216), (char) (data[26] ^ 0xa9),
                (char) (data[27] ^ 0xf1), (char) (10126 / data[28]), (char) (5632 / data[29])});
    }

    /**
     * Message passed to listener.onError when the slot id is null or empty, followed by that id.
     */
    public static String emptyIdErrorMessage() {
        char[] data = {
                (char)150, (char)175, (char)217, (char)204, (char)196, (char)175, (char)183,
                (char)158, (char)255, (char)202, (char)224, (char)133, (char)186, (char)197,
                (char)184, (char)140, (char)172, (char)248, (char)174, (char)131, (char)146,
                (char)145, (char)232, (char)224, (char)129, (char)194, (char)139, (char)180,
                (char)167, (char)242
        };
        // Built position by position like every other builder; nothing else in the class depends
        // on the individual chars.
        return String.valueOf(new char[]{(char) (14850 / data[0]), (char) (20475 / data[1]), (char) (-data[2] + 331),
                (char) (23256 / data[3]), (char) (19796 / data[4]), (char) (-data[5] + 285), (char) (21228 / data[6]),
                (char) (-data[7] + 190), (char) (29325 / data[8]), (char) (data[9] ^ 0xa6), (char) (24864 / data[10]),
                (char) (-data[11] + 249), (char) (-data[12] + 218), (char) (-data[13] + 302), (char) (18400 / data[14]),
                (char) (-data[15] + 172), (char) (-data[16] + 282), (char) (29016 / data[17]), (char) (data[18] ^ 0xc2),
                (char) (14148 / data[19]), (char) (4672 / data[20]), (char) (data[21] ^ 0xe2), (char) (25056 / data[22]),
                (char) (-data[23] + 335), (char) (14964 / data[24]), (char) (data[25] ^ 0x8b), (char) (13900 / data[26]),
                (char) (-data[27] + 212), (char) (10187 / data[28]), (char) (7744 / data[29])});
    }

    /**
     * Error code for analytics when AdConfigManager returns no configuration; 11 chars.
     */
    public static String noConfigErrorCode() {
        char[] data = {
                (char)232, (char)212, (char)250, (char)173, (char)205, (char)218, (char)191,
                (char)139, (char)129, (char)165, (char)193
        };
        // Eleven chars, each from one element by one of the three operations.
        return String.valueOf(new char[]{(char) (-data[0] + 342), (char) (data[1] ^ 0xa1), (char) (data[2] ^ 0x96),
                (char) (18684 / data[3]), (char) (-data[4] + 300), (char) (data[5] ^ 0xb9), (char) (21201 / data[6]),
                (char) (15290 / data[7]), (char) (data[8] ^ 0xe7), (char) (-data[9] + 270), (char) (-data[10] + 296)});
    }

    /**
     * Log category for the missing-configuration case, 12 chars.
     */
    public static String noConfigLogCategory() {
        char[] data = {
                (char)235, (char)240, (char)218, (char)233, (char)210, (char)222, (char)202,
                (char)219, (char)155, (char)214, (char)167, (char)225
        };
        // Same per-position construction as the other category strings.
        return String.valueOf(new char[]{(char) (-data[0] + 301), (char) (23280 / data[1]), (char) (data[2] ^ 0xb4),
                (char) (data[3] ^ 0x87), (char) (21210 / data[4]), (char) (-data[5] + 336), (char) (15352 / data[6]),
                (char) (-data[7] + 330), (char) (data[8] ^ 0xfa), (char) (21400 / data[9]), (char) (data[10] ^ 0xc2),
                (char) (data[11] ^ 0x93)});
    }

    /**
     * Log action for the missing-configuration case, 6 chars.
     */
    public static String noConfigLogAction() {
        char[] data = {
                (char)168, (char)133, (char)171, (char)145, (char)186, (char)156
        };
        // Four divisions and two subtractions produce the six chars.
        return String.valueOf(new char[]{(char) (18144 / data[0]), (char) (-data[1] + 244), (char) (16587 / data[2]),
                (char) (-data[3] + 245), (char) (12090 / data[4]), (char) (15600 / data[5])});
    }

    /**
     * Log message for the missing-configuration case; loadBanner appends the slot id.
     */
    public static String noConfigLogMessage() {
        char[] data = {
                (char)227, (char)192, (char)193, (char)187, (char)201, (char)168, (char)136, (char)130,
                (char)166, (char)215, (char)176, (char)218, (char)227, (char)204, (char)234, (char)163,
                (char)135, (char)135, (char)238, (char)171, (char)224, (char)217, (char)211, (char)155,
                (char)227, (char)134, (char)228
        };
        // Twenty-seven chars from a 27-element table.
        return String.valueOf(new char[]{(char) (22019 / data[0]), (char) (-data[1] + 292), (char) (data[2] ^ 0xe1),
                (char) (18513 / data[3]), (char) (22311 / data[4]), (char) (18480 / data[5]), (char) (-data[6] + 238),
                (char) (13650 / data[7]), (char) (data[8] ^ 0xc1), (char) (6880 / data[9]), (char) (18480 / data[10]),
                (char) (-data[11] + 333), (char) (7264 / data[12]), (char) (22440 / data[13]), (char) (data[14] ^ 0x9f),
                (char) (-data[15] + 271), (char) (-data[16] + 243), (char) (-data[17] + 167), (char) (27370 / data[18]),
                (char) (-data[19] + 279), (char) (-data[20] + 335), (char) (-data[21] + 333), (char) (data[22] ^ 0x9a),
                (char) (data[23] ^ 0xff), (char) (data[24] ^ 0xc3), (char) (8174 / data[25]), (char) (7296 / data[26])});
    }

    /**
     * Message passed to listener.onError, with the slot id appended, when no configuration is
     * available.
     */
    public static String noConfigErrorMessage() {
        char[] data = {
            (char)254, (char)243, (char)135, (char)154, (char)184, (char)166, (char)207, (char)151,
            (char)183, (char)205, (char)141, (char)228, (char)157, (char)137, (char)206, (char)186,
            (char)242, (char)171, (char)191, (char)142, (char)157, (char)162, (char)240, (char)177,
            (char)138, (char)164, (char)236
        };
        // Same construction; each divisor is a nonzero table value.
        return String.valueOf(new char[]{(char) (24638 / data[0]), (char) (-data[1] + 343), (char) (4320 / data[2]),
                (char) (data[3] ^ 0xf9), (char) (20424 / data[4]), (char) (18260 / data[5]), (char) (-data[6] + 309),
                (char) (data[7] ^ 0xfe), (char) (-data[8] + 286), (char) (6560 / data[9]), (char) (14805 / data[10]),
                (char) (26220 / data[11]), (char) (-data[12] + 189), (char) (data[13] ^ 0xe7), (char) (data[14] ^ 0xbb),
                (char) (20088 / data[15]), (char) (data[16] ^ 0x9e), (char) (data[17] ^ 0x8b), (char) (data[18] ^ 0xcc),
                (char) (-data[19] + 250), (char) (17427 / data[20]), (char) (18792 / data[21]), (char) (data[22] ^ 0xb9),
                (char) (17700 / data[23]), (char) (-data[24] + 170), (char) (data[25] ^ 0x99), (char) (data[26] ^ 0xcc)});
    }

    /**
     * Error code for analytics when the slot id is not found among the slots or the slot fails
     * isValid; 20 chars.
     */
    public static String disabledPlacementErrorCode() {
        char[] data = {
            (char)141, (char)171, (char)218, (char)171, (char)173, (char)244, (char)234, (char)162,
            (char)159, (char)248, (char)194, (char)215, (char)140, (char)253, (char)238, (char)221,
            (char)155, (char)223, (char)165, (char)253
        };
        // Twenty chars, one per element, in table order.
        return String.valueOf(new char[]{(char) (15510 / data[0]), (char) (data[1] ^ 0xc4), (char) (25288 / data[2]),
                (char) (-data[3] + 266), (char) (17127 / data[4]), (char) (-data[5] + 355), (char) (25740 / data[6]),
                (char) (16524 / data[7]), (char) (16695 / data[8]), (char) (data[9] ^ 0x9f), (char) (-data[10] + 311),
                (char) (data[11] ^ 0xa5), (char) (-data[12] + 241), (char) (24035 / data[13]), (char) (27370 / data[14]),
                (char) (-data[15] + 329), (char) (-data[16] + 266), (char) (-data[17] + 339), (char) (-data[18] + 270),
                (char) (data[19] ^ 0x99)});
    }

    /**
     * Log category for the not-found-or-invalid slot case, 12 chars.
     */
    public static String disabledPlacementLogCategory() {
        char[] data = {
                (char)159, (char)129, (char)206, (char)177, (char)158, (char)209,
                (char)139, (char)183, (char)187, (char)241, (char)173, (char)175
        };
        // Mixed division, subtraction and XOR across the 12 positions.
        return String.valueOf(new char[]{(char) (-data[0] + 225), (char) (data[1] ^ 0xe0), (char) (data[2] ^ 0xa0),
                (char) (-data[3] + 287), (char) (data[4] ^ 0xfb), (char) (23826 / data[5]), (char) (data[6] ^ 0xc7),
                (char) (20313 / data[7]), (char) (data[8] ^ 0xda), (char) (24100 / data[9]), (char) (17473 / data[10]),
                (char) (-data[11] + 289)});
    }

    /**
     * Log action for the not-found-or-invalid slot case, 6 chars.
     */
    public static String disabledPlacementLogAction() {
        char[] data = {
                (char)176, (char)165, (char)244, (char)140, (char)226, (char)192
        };
        // Two subtractions, one XOR, one division, two XORs.
        return String.valueOf(new char[]{(char) (-data[0] + 284), (char) (-data[1] + 276), (char) (data[2] ^ 0x95),
                (char) (14000 / data[3]), (char) (data[4] ^ 0xa3), (char) (data[5] ^ 0xa4)});
    }

    /**
     * Log message for the not-found-or-invalid slot case; loadBanner appends the slot id.
     */
    public static String disabledPlacementLogMessage() {
        char[] data = {
                (char)195, (char)251, (char)233, (char)140, (char)160, (char)217, (char)132,
                (char)248, (char)170, (char)253, (char)152, (char)149, (char)182, (char)228,
                (char)139, (char)252, (char)181, (char)227, (char)198, (char)236, (char)254,
                (char)254, (char)229, (char)188, (char)193, (char)197, (char)237, (char)232,
                (char)150, (char)208, (char)210, (char)162, (char)143, (char)160, (char)141,
                (char)171, (char)200
        };
        // Thirty-seven chars from a 37-element table.
        return String.valueOf(new char[]{(char) (-data[0] + 305), (char) (-data[1] + 362), (char) (-data[2] + 349),
                (char) (data[3] ^ 0xac), (char) (15840 / data[4]), (char) (-data[5] + 328), (char) (data[6] ^ 0xea),
                (char) (data[7] ^ 0x9e), (char) (data[8] ^ 0xc3), (char) (data[9] ^ 0x9a), (char) (-data[10] + 269),
                (char) (data[11] ^ 0xe7), (char) (18382 / data[12]), (char) (data[13] ^ 0xc4), (char) (-data[14] + 254),
                (char) (data[15] ^ 0x90), (char) (20091 / data[16]), (char) (data[17] ^ 0x97), (char) (-data[18] + 274),
                (char) (24780 / data[19]), (char) (-data[20] + 369), (char) (data[21] ^ 0x8a), (char) (data[22] ^ 0xc5),
                (char) (data[23] ^ 0xd5), (char) (-data[24] + 303), (char) (20094 / data[25]), (char) (26307 / data[26]),
                (char) (-data[27] + 264), (char) (17250 / data[28]), (char) (data[29] ^ 0xbc), (char) (-data[30] + 321),
                (char) (18792 / data[31]), (char) (10439 / data[32]), (char) (-data[33] + 260), (char) (4512 / data[34]),
                (char) (10431 / data[35]), (char) (-data[36] + 232)});
    }

    /**
     * Message passed to listener.onError, followed by the slot id, when the slot is missing or
     * fails isValid.
     */
    public static String disabledPlacementErrorMessage() {
        char[] data = {
                (char)134, (char)132, (char)245, (char)171, (char)194, (char)173, (char)206, (char)206,
                (char)146, (char)253, (char)246, (char)243, (char)134, (char)162, (char)205, (char)224,
                (char)158, (char)174, (char)185, (char)191, (char)196, (char)180, (char)134, (char)197,
                (char)243, (char)249, (char)207, (char)162, (char)235, (char)133, (char)193, (char)147,
                (char)170, (char)253, (char)166, (char)210, (char)236
        };
        // Built by the same per-position scheme as the other messages.
        return String.valueOf(new char[]{(char) (-data[0] + 244), (char) (data[1] ^ 0xeb), (char) (28420 / data[2]),
                (char) (data[3] ^ 0x8b), (char) (data[4] ^ 0xa1), (char) (19203 / data[5]), (char) (22660 / data[6]),
                (char) (-data[7] + 308), (char) (data[8] ^ 0xfb), (char) (26059 / data[9]), (char) (28782 / data[10]),
                (char) (-data[11] + 357), (char) (-data[12] + 235), (char) (5184 / data[13]), (char) (data[14] ^ 0xbe),
                (char) (data[15] ^ 0x8c), (char) (-data[16] + 269), (char) (-data[17] + 290), (char) (-data[18] + 261),
                (char) (data[19] ^ 0xd6), (char) (22540 / data[20]), (char) (-data[21] + 296), (char) (4288 / data[22]),
                (char) (-data[23] + 302), (char) (data[24] ^ 0x9d), (char) (data[25] ^ 0x9f), (char) (-data[26] + 318),
                (char) (-data[27] + 194), (char) (27025 / data[28]), (char) (14364 / data[29]), (char) (-data[30] + 304),
                (char) (17052 / data[31]), (char) (-data[32] + 243), (char) (-data[33] + 353), (char) (data[34] ^ 0x86),
                (char) (12810 / data[35]), (char) (data[36] ^ 0xcc)});
    }

    /**
     * Error code for analytics when the chosen slot's sequenceFlow is null or empty; 18 chars.
     */
    public static String noNetworksErrorCode() {
        char[] data = {
                (char)168, (char)165, (char)137, (char)240, (char)130, (char)171,
                (char)136, (char)254, (char)155, (char)143, (char)238, (char)199,
                (char)163, (char)147, (char)184, (char)146, (char)240, (char)221
        };
        // Eighteen chars from eighteen elements.
        return String.valueOf(new char[]{(char) (-data[0] + 278), (char) (18315 / data[1]), (char) (15892 / data[2]),
                (char) (data[3] ^ 0xaf), (char) (data[4] ^ 0xe1), (char) (18981 / data[5]), (char) (data[6] ^ 0xe6),
                (char) (25908 / data[7]), (char) (16275 / data[8]), (char) (14729 / data[9]), (char) (27846 / data[10]),
                (char) (-data[11] + 313), (char) (data[12] ^ 0xc6), (char) (-data[13] + 242), (char) (data[14] ^ 0xde),
                (char) (-data[15] + 254), (char) (data[16] ^ 0x9f), (char) (26299 / data[17])});
    }

    /**
     * Log category for the empty network list case. Position 10 has the constant first in its XOR.
     */
    public static String noNetworksLogCategory() {
        char[] data = {
                (char)176, (char)131, (char)178, (char)219, (char)167, (char)220, (char)229, (char)142,
                (char)181, (char)204, (char)185, (char)241
        };
        // Twelve chars computed in table order.
        return String.valueOf(new char[]{(char) (-data[0] + 242), (char) (data[1] ^ 0xe2), (char) (19580 / data[2]),
                (char) (data[3] ^ 0xb5), (char) (data[4] ^ 0xc2), (char) (-data[5] + 334), (char) (17404 / data[6]),
                (char) (data[7] ^ 0xe1), (char) (17557 / data[8]), (char) (data[9] ^ 0xa8), (char) (0xdc ^ data[10]),
                (char) (27474 / data[11])});
    }

    /**
     * Log action for the empty network list case, 6 chars.
     */
    public static String noNetworksLogAction() {
        char[] data = {
                (char)169, (char)203, (char)180, (char)247, (char)219, (char)239
        };
        // Two XORs, two divisions and two subtractions.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xc5), (char) (22533 / data[1]), (char) (data[2] ^ 0xd5),
                (char) (-data[3] + 347), (char) (-data[4] + 284), (char) (23900 / data[5])});
    }

    /**
     * Log message for the empty network list case; loadBanner appends the slot id. Its table
     * contains the value 127 twice.
     */
    public static String noNetworksLogMessage() {
        char[] data = {
                (char)197, (char)144, (char)157, (char)127, (char)154, (char)219, (char)195, (char)148,
                (char)148, (char)149, (char)131, (char)246, (char)229, (char)157, (char)228, (char)142,
                (char)243, (char)212, (char)157, (char)158, (char)187, (char)252, (char)147, (char)149,
                (char)159, (char)137, (char)127, (char)222, (char)234, (char)174, (char)218, (char)179,
                (char)211, (char)215, (char)184, (char)133, (char)157, (char)253, (char)170, (char)241,
                (char)135, (char)165, (char)140, (char)198
        };
        // Forty-four chars; the 127 values are used both as a subtrahend and in an XOR, and every
        // divisor is nonzero.
        return String.valueOf(new char[]{(char) (21670 / data[0]), (char) (15984 / data[1]), (char) (-data[2] + 273),
                (char) (-data[3] + 159), (char) (-data[4] + 253), (char) (-data[5] + 330), (char) (data[6] ^ 0xad),
                (char) (15096 / data[7]), (char) (-data[8] + 253), (char) (15347 / data[9]), (char) (-data[10] + 248),
                (char) (-data[11] + 360), (char) (data[12] ^ 0x80), (char) (5024 / data[13]), (char) (22572 / data[14]),
                (char) (-data[15] + 259), (char) (27702 / data[16]), (char) (data[17] ^ 0xa6), (char) (-data[18] + 258),
                (char) (data[19] ^ 0xf0), (char) (-data[20] + 303), (char) (data[21] ^ 0xdc), (char) (-data[22] + 262),
                (char) (data[23] ^ 0xf0), (char) (data[24] ^ 0xee), (char) (-data[25] + 254), (char) (data[26] ^ 0x1a),
                (char) (24420 / data[27]), (char) (data[28] ^ 0x89), (char) (-data[29] + 275), (char) (-data[30] + 288),
                (char) (-data[31] + 287), (char) (23421 / data[32]), (char) (data[33] ^ 0xa0), (char) (5888 / data[34]),
                (char) (-data[35] + 248), (char) (16956 / data[36]), (char) (28083 / data[37]), (char) (data[38] ^ 0xde),
                (char) (data[39] ^ 0xb8), (char) (data[40] ^ 0xe3), (char) (-data[41] + 197), (char) (-data[42] + 201),
                (char) (data[43] ^ 0xe6)});
    }

    /**
     * Message passed to listener.onError, with the slot id appended, when the slot has no networks
     * to try.
     */
    public static String noNetworksErrorMessage() {
        char[] data = {
                (char)243, (char)157, (char)166, (char)169, (char)177, (char)222, (char)189, (char)243,
                (char)127, (char)238, (char)144, (char)219, (char)156, (char)245, (char)136, (char)168,
                (char)234, (char)252, (char)239, (char)150, (char)178, (char)164, (char)169, (char)192,
                (char)148, (char)168, (char)187, (char)227, (char)180, (char)205, (char)169, (char)185,
                (char)142, (char)173, (char)185, (char)150, (char)214, (char)192, (char)157, (char)242,
                (char)181, (char)130, (char)178, (char)160
        };
        // Forty-four chars by the same per-position operations; the 127 element here is subtracted
        // from a constant.
        return String.valueOf(new char[]{(char) (data[0] ^ 0x9d), (char) (data[1] ^ 0xf2), (char) (data[2] ^ 0xd2),
                (char) (5408 / data[3]), (char) (-data[4] + 276), (char) (24642 / data[5]), (char) (-data[6] + 299),
                (char) (-data[7] + 345), (char) (-data[8] + 232), (char) (24514 / data[9]), (char) (-data[10] + 261),
                (char) (24966 / data[11]), (char) (data[12] ^ 0xf9), (char) (-data[13] + 277), (char) (data[14] ^ 0xeb),
                (char) (-data[15] + 285), (char) (data[16] ^ 0x98), (char) (28728 / data[17]), (char) (24139 / data[18]),
                (char) (-data[19] + 260), (char) (-data[20] + 294), (char) (5248 / data[21]), (char) (-data[22] + 284),
                (char) (-data[23] + 293), (char) (16724 / data[24]), (char) (19656 / data[25]), (char) (-data[26] + 288),
                (char) (data[27] ^ 0x8d), (char) (-data[28] + 279), (char) (data[29] ^ 0xa8), (char) (-data[30] + 239),
                (char) (19980 / data[31]), (char) (-data[32] + 253), (char) (-data[33] + 292), (char) (5920 / data[34]),
                (char) (-data[35] + 265), (char) (23112 / data[36]), (char) (-data[37] + 303), (char) (data[38] ^ 0xe9),
                (char) (17666 / data[39]), (char) (18100 / data[40]), (char) (data[41] ^ 0xa2), (char) (-data[42] + 239),
                (char) (-data[43] + 192)});
    }

    /**
     * Log category for the request-start event that loadBanner logs once all guards pass; 12
     * chars.
     */
    public static String requestStartLogCategory() {
        char[] data = {
                (char)171, (char)150, (char)142, (char)246, (char)147, (char)254, (char)154, (char)225,
                (char)233, (char)151, (char)200, (char)252
        };
        // Same construction as the other category builders.
        return String.valueOf(new char[]{(char) (-data[0] + 237), (char) (data[1] ^ 0xf7), (char) (15620 / data[2]),
                (char) (27060 / data[3]), (char) (14847 / data[4]), (char) (-data[5] + 368), (char) (-data[6] + 230),
                (char) (data[7] ^ 0x8e), (char) (22601 / data[8]), (char) (data[9] ^ 0xf3), (char) (20200 / data[10]),
                (char) (data[11] ^ 0x8e)});
    }

    /**
     * Log action for the request-start event, 9 chars.
     */
    public static String requestStartLogAction() {
        char[] data = {
                (char)138, (char)250, (char)218, (char)200, (char)197, (char)140, (char)249, (char)167,
                (char)153
        };
        // Four divisions, then a subtraction, two XORs, a subtraction and a division.
        return String.valueOf(new char[]{(char) (15870 / data[0]), (char) (29000 / data[1]), (char) (21146 / data[2]),
                (char) (22800 / data[3]), (char) (-data[4] + 313), (char) (data[5] ^ 0xc0), (char) (data[6] ^ 0x96),
                (char) (-data[7] + 264), (char) (15300 / data[8])});
    }

    /**
     * Log message for the request-start event; loadBanner appends the slot id.
     */
    public static String requestStartLogMessage() {
        char[] data = {
                (char)132, (char)192, (char)181, (char)133, (char)201, (char)173, (char)183, (char)203,
                (char)255, (char)134, (char)164, (char)160, (char)143, (char)231, (char)205
        };
        // Fifteen chars, each from the element at the same index.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xf7), (char) (data[1] ^ 0xb4), (char) (17557 / data[2]),
                (char) (data[3] ^ 0xf7), (char) (23316 / data[4]), (char) (data[5] ^ 0x8d), (char) (data[6] ^ 0xc4),
                (char) (21924 / data[7]), (char) (data[8] ^ 0x90), (char) (-data[9] + 250), (char) (data[10] ^ 0xed),
                (char) (-data[11] + 260), (char) (data[12] ^ 0xaf), (char) (data[13] ^ 0xda), (char) (data[14] ^ 0xed)});
    }

    /**
     * Error code for analytics when the last entry is refused by the cap check and no entry
     * follows; 19 chars.
     */
    public static String noFallbackErrorCode() {
        char[] data = {
                (char)174, (char)130, (char)195, (char)230, (char)234, (char)143, (char)172, (char)141,
                (char)150, (char)188, (char)166, (char)235, (char)155, (char)248, (char)163, (char)154,
                (char)249, (char)142, (char)204
        };
        // Nineteen chars built in table order.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xcf), (char) (-data[1] + 230), (char) (data[2] ^ 0x9c),
                (char) (-data[3] + 344), (char) (-data[4] + 335), (char) (-data[5] + 256), (char) (20124 / data[6]),
                (char) (data[7] ^ 0xe8), (char) (17250 / data[8]), (char) (21808 / data[9]), (char) (data[10] ^ 0xf9),
                (char) (data[11] ^ 0x9f), (char) (-data[12] + 266), (char) (27528 / data[13]), (char) (-data[14] + 258),
                (char) (data[15] ^ 0xf7), (char) (data[16] ^ 0x8c), (char) (14058 / data[17]), (char) (-data[18] + 308)});
    }

    /**
     * Log category for the no-fallback case, 12 chars.
     */
    public static String noFallbackLogCategory() {
        char[] data = {
                (char)225, (char)192, (char)237, (char)188, (char)167, (char)227, (char)225, (char)213,
                (char)182, (char)213, (char)153, (char)252
        };
        // Same per-position scheme.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xa3), (char) (18624 / data[1]), (char) (26070 / data[2]),
                (char) (20680 / data[3]), (char) (-data[4] + 268), (char) (-data[5] + 341), (char) (data[6] ^ 0xad),
                (char) (23643 / data[7]), (char) (-data[8] + 279), (char) (21300 / data[9]), (char) (15453 / data[10]),
                (char) (data[11] ^ 0x8e)});
    }

    /**
     * Log action for the no-fallback case, 6 chars.
     */
    public static String noFallbackLogAction() {
        char[] data = {
                (char)184, (char)222, (char)230, (char)173, (char)140, (char)167
        };
        // One subtraction, two XORs, one division, one XOR and one division.
        return String.valueOf(new char[]{(char) (-data[0] + 292), (char) (data[1] ^ 0xb1), (char) (data[2] ^ 0x87),
                (char) (17300 / data[3]), (char) (data[4] ^ 0xcd), (char) (16700 / data[5])});
    }

    /**
     * Log message for the no-fallback case; loadNetworkAt appends the slot id. At 55 elements it
     * is one of the longest tables in the class.
     */
    public static String noFallbackLogMessage() {
        char[] data = {
                (char)132, (char)188, (char)171, (char)154, (char)170, (char)172, (char)128, (char)212,
                (char)179, (char)196, (char)245, (char)199, (char)170, (char)242, (char)226, (char)133,
                (char)146, (char)209, (char)174, (char)135, (char)234, (char)156, (char)141, (char)224,
                (char)134, (char)247, (char)154, (char)187, (char)242, (char)180, (char)253, (char)131,
                (char)223, (char)219, (char)141, (char)232, (char)219, (char)234, (char)138, (char)206,
                (char)254, (char)136, (char)236, (char)221, (char)209, (char)129, (char)170, (char)164,
                (char)245, (char)167, (char)208, (char)182, (char)179, (char)161, (char)198
        };
        // Fifty-five chars, one per element, each from a quotient, a difference or an XOR.
        return String.valueOf(new char[]{(char) (13068 / data[0]), (char) (21996 / data[1]), (char) (data[2] ^ 0xd9),
                (char) (data[3] ^ 0xe8), (char) (17170 / data[4]), (char) (-data[5] + 282), (char) (data[6] ^ 0xf4),
                (char) (6784 / data[7]), (char) (data[8] ^ 0xc0), (char) (-data[9] + 304), (char) (-data[10] + 356),
                (char) (23084 / data[11]), (char) (12410 / data[12]), (char) (data[13] ^ 0x96), (char) (7232 / data[14]),
                (char) (12901 / data[15]), (char) (-data[16] + 254), (char) (data[17] ^ 0xa3), (char) (data[18] ^ 0xcb),
                (char) (-data[19] + 232), (char) (-data[20] + 334), (char) (data[21] ^ 0xe5), (char) (-data[22] + 173),
                (char) (data[23] ^ 0x84), (char) (14874 / data[24]), (char) (-data[25] + 279), (char) (data[26] ^ 0xee),
                (char) (-data[27] + 298), (char) (data[28] ^ 0x9d), (char) (5760 / data[29]), (char) (data[30] ^ 0x90),
                (char) (-data[31] + 248), (char) (data[32] ^ 0xbc), (char) (-data[33] + 323), (char) (data[34] ^ 0xad),
                (char) (data[35] ^ 0x89), (char) (21900 / data[36]), (char) (data[37] ^ 0xca), (char) (15732 / data[38]),
                (char) (20806 / data[39]), (char) (-data[40] + 367), (char) (15912 / data[41]), (char) (23836 / data[42]),
                (char) (25415 / data[43]), (char) (data[44] ^ 0xa5), (char) (4128 / data[45]), (char) (-data[46] + 285),
                (char) (-data[47] + 272), (char) (27195 / data[48]), (char) (19372 / data[49]), (char) (15184 / data[50]),
                (char) (-data[51] + 282), (char) (5728 / data[52]), (char) (9338 / data[53]), (char) (data[54] ^ 0xe6)});
    }

    /**
     * Message passed to listener.onError, with the slot id appended, when the cap check refuses
     * the last entry.
     */
    public static String noFallbackErrorMessage() {
        char[] data = {
                (char)144, (char)175, (char)223, (char)169, (char)139, (char)206, (char)184, (char)127,
                (char)165, (char)194, (char)181, (char)198, (char)167, (char)144, (char)141, (char)214,
                (char)244, (char)188, (char)162, (char)157, (char)174, (char)214, (char)152, (char)192,
                (char)228, (char)219, (char)151, (char)145, (char)172, (char)131, (char)193, (char)130,
                (char)212, (char)230, (char)197, (char)194, (char)218, (char)196, (char)146, (char)225,
                (char)173, (char)203, (char)187, (char)163, (char)161, (char)250, (char)157, (char)146,
                (char)176, (char)183, (char)255, (char)234, (char)210, (char)213, (char)167
        };
        // Fifty-five chars from the table; the element 127 here is used as a divisor.
        return String.valueOf(new char[]{(char) (14256 / data[0]), (char) (-data[1] + 292), (char) (25422 / data[2]),
                (char) (19266 / data[3]), (char) (data[4] ^ 0xee), (char) (22660 / data[5]), (char) (data[6] ^ 0xcc),
                (char) (4064 / data[7]), (char) (data[8] ^ 0xd6), (char) (20952 / data[9]), (char) (data[10] ^ 0xda),
                (char) (data[11] ^ 0xb2), (char) (-data[12] + 240), (char) (14400 / data[13]), (char) (4512 / data[14]),
                (char) (data[15] ^ 0xb7), (char) (-data[16] + 352), (char) (-data[17] + 302), (char) (data[18] ^ 0xc7),
                (char) (data[19] ^ 0xfc), (char) (data[20] ^ 0xca), (char) (data[21] ^ 0xaf), (char) (-data[22] + 184),
                (char) (-data[23] + 292), (char) (-data[24] + 339), (char) (data[25] ^ 0xfb), (char) (-data[26] + 267),
                (char) (16095 / data[27]), (char) (data[28] ^ 0xc3), (char) (data[29] ^ 0xa3), (char) (data[30] ^ 0xac),
                (char) (15210 / data[31]), (char) (-data[32] + 311), (char) (23920 / data[33]), (char) (-data[34] + 229),
                (char) (-data[35] + 291), (char) (21800 / data[36]), (char) (6272 / data[37]), (char) (-data[38] + 260),
                (char) (22725 / data[39]), (char) (data[40] ^ 0xdc), (char) (data[41] ^ 0xbe), (char) (data[42] ^ 0xde),
                (char) (-data[43] + 278), (char) (-data[44] + 277), (char) (8000 / data[45]), (char) (18055 / data[46]),
                (char) (data[47] ^ 0xfe), (char) (19536 / data[48]), (char) (21228 / data[49]), (char) (-data[50] + 328),
                (char) (23400 / data[51]), (char) (data[52] ^ 0xf2), (char) (-data[53] + 271), (char) (-data[54] + 199)});
    }

    /**
     * Log category for a network name that matches none of the three SDK names in loadNetworkAt;
     * 12 chars.
     */
    public static String unknownNetworkLogCategory() {
        char[] data = {
                (char)165, (char)190, (char)144, (char)147, (char)247, (char)245, (char)145, (char)172,
                (char)200, (char)165, (char)189, (char)138
        };
        // Same construction as the other categories.
        return String.valueOf(new char[]{(char) (-data[0] + 231), (char) (18430 / data[1]), (char) (-data[2] + 254),
                (char) (-data[3] + 257), (char) (-data[4] + 348), (char) (27930 / data[5]), (char) (data[6] ^ 0xdd),
                (char) (-data[7] + 283), (char) (data[8] ^ 0xa9), (char) (16500 / data[9]), (char) (-data[10] + 290),
                (char) (data[11] ^ 0xf8)});
    }

    /**
     * Log action for the unmatched network name case, 6 chars.
     */
    public static String unknownNetworkLogAction() {
        char[] data = {
                (char)132, (char)165, (char)201, (char)237, (char)178, (char)138
        };
        // Division, two XORs, two divisions and a subtraction.
        return String.valueOf(new char[]{(char) (14256 / data[0]), (char) (data[1] ^ 0xca), (char) (data[2] ^ 0xa8),
                (char) (23700 / data[3]), (char) (11570 / data[4]), (char) (-data[5] + 238)});
    }

    /**
     * First part of the unmatched-name log line; loadNetworkAt appends the name, then
     * unknownNetworkLogSuffix, then the slot id.
     */
    public static String unknownNetworkLogMessage() {
        char[] data = {
                (char)148, (char)130, (char)196, (char)212, (char)171, (char)197, (char)222, (char)165,
                (char)208, (char)139, (char)131, (char)186, (char)176, (char)200, (char)128, (char)249,
                (char)208, (char)247, (char)134
        };
        // Nineteen chars from nineteen elements.
        return String.valueOf(new char[]{(char) (-data[0] + 265), (char) (-data[1] + 240), (char) (-data[2] + 303),
                (char) (23320 / data[3]), (char) (data[4] ^ 0xc4), (char) (-data[5] + 316), (char) (-data[6] + 332),
                (char) (5280 / data[7]), (char) (20800 / data[8]), (char) (data[9] ^ 0xf8), (char) (-data[10] + 243),
                (char) (5952 / data[11]), (char) (-data[12] + 286), (char) (-data[13] + 297), (char) (data[14] ^ 0xed),
                (char) (data[15] ^ 0x9c), (char) (data[16] ^ 0xf0), (char) (data[17] ^ 0xca), (char) (4288 / data[18])});
    }

    /**
     * Placed between the unmatched network name and the slot id in that log line.
     */
    public static String unknownNetworkLogSuffix() {
        char[] data = {
                (char)252, (char)240, (char)176, (char)218, (char)217, (char)128, (char)157, (char)202,
                (char)191, (char)145
        };
        // Ten chars computed in table order.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xd0), (char) (27600 / data[1]), (char) (19008 / data[2]),
                (char) (24198 / data[3]), (char) (data[4] ^ 0xad), (char) (9344 / data[5]), (char) (15700 / data[6]),
                (char) (data[7] ^ 0xea), (char) (data[8] ^ 0x82), (char) (data[9] ^ 0xb1)});
    }

    /**
     * Creates a MoPubView for the entry at index and starts one load. The listener reports load,
     * click and failure; on failure it tries the next entry if one exists and otherwise ends the
     * request with the MoPub error code text. The strings used inside the listener come from the
     * builder methods declared in the same anonymous class, which take precedence over any outer
     * ones of the same name.
     */
    private static void createMoPubBanner(Context context, int index, ArrayList<AdConfigManager.DspEntry> entries,
                                          BannerTrigger.BannerListener listener, String slotId,
                                          BannerTrigger trigger) {
        // A new view is created on every attempt, so a retry after a failure never reuses a view
        // from an earlier entry.
        MoPubView mopubView = new MoPubView(context);
        // The ad unit id is read from the entry at this index; loadNetworkAt already checked that
        // this entry is non-null and valid.
        mopubView.setAdUnitId(entries.get(index).adUnitId);

        // Fixed before the callbacks run so each one knows which entry follows this one. Example:
        // at index 1 of a 3-entry list, a failure continues at 2; at index 2, nextIndex is 3 and
        // equals the size, so the request ends.
        final int nextIndex = index + 1;
        // The listener is attached before loadAd below, so no callback from this load can be
        // missed.
        mopubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                // Analytics and log record which entry (index) delivered the ad.
                LollipopDa.onAdLoaded(slotId, loadedEventName());
                SdkLog.error(loadedLogCategory(), loadedLogAction(), loadedLogPrefix() + slotId + loadedLogSuffix() + index);
                // The view is handed to the trigger under a key before the listener is told, so
                // code reacting to onAdLoaded already finds the view on the trigger.
                trigger.setAdShower(mopubView, adShowerKey());
                // Success ends the waterfall: no later entry is tried, and the same trigger object
                // passed to loadBanner is returned.
                listener.onAdLoaded(trigger);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                // Every failure is reported to analytics, including ones followed by a retry, so
                // one request can produce several flow errors.
                LollipopDa.onAdFlowError(slotId, failedEventName(), errorCode.toString());
                SdkLog.error(failedLogCategory(), failedLogAction(), failedLogPrefix() + slotId + failedLogMiddle() + index + failedLogSuffix() + errorCode.toString());
                // Continues with the next entry. The retry runs through loadNetworkAt again, so
                // that entry still goes through the null, isValid and cap checks.
                if (nextIndex < entries.size()) {
                    loadNetworkAt(context, nextIndex, entries, listener, slotId, trigger);
                } else {
                    // The final failure reports the last MoPub error code as text, not one of this
                    // class's exhausted or no-fallback messages.
                    LollipopDa.onError(slotId, errorEventName());
                    listener.onError(errorCode.toString());
                }
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                // Clicks are counted in analytics and logged with the entry index, then forwarded
                // to the caller's listener.
                LollipopDa.onAdClicked(slotId, clickEventName());
                SdkLog.error(clickLogCategory(), clickLogAction(), clickLogPrefix() + slotId + clickLogSuffix() + index);
                listener.onAdClicked();
            }

            // Expand and collapse are accepted and ignored; they affect neither the request nor
            // the listener.
            @Override
            public void onBannerExpanded(MoPubView banner) {
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
            }

            // Event name passed to LollipopDa.onAdClicked for MoPub clicks; 11 chars built from
            // its table.
            public static String clickEventName() {
                char[] data = {
                        (char)220, (char)230, (char)215, (char)215, (char)192, (char)250, (char)137,
                        (char)151, (char)127, (char)238, (char)134
                };
                // Each char comes from one element by XOR, division or subtraction from a
                // constant.
                return String.valueOf(new char[]{(char) (data[0] ^ 0x91), (char) (25530 / data[1]), (char) (data[2] ^ 0x87),
                        (char) (-data[3] + 332), (char) (data[4] ^ 0xa2), (char) (-data[5] + 316), (char) (data[6] ^ 0xe8),
                        (char) (16610 / data[7]), (char) (13970 / data[8]), (char) (data[9] ^ 0x8b), (char) (-data[10] + 248)});
            }

            // Log category for a MoPub click, 12 chars.
            public static String clickLogCategory() {
                char[] data = {
                        (char)208, (char)201, (char)199, (char)177, (char)191, (char)173, (char)226,
                        (char)225, (char)129, (char)199, (char)148, (char)205
                };
                // Same per-position scheme as the outer builders.
                return String.valueOf(new char[]{(char) (-data[0] + 274), (char) (19497 / data[1]), (char) (21890 / data[2]),
                        (char) (data[3] ^ 0xdf), (char) (19291 / data[4]), (char) (-data[5] + 287), (char) (data[6] ^ 0xae),
                        (char) (-data[7] + 336), (char) (12513 / data[8]), (char) (19900 / data[9]), (char) (-data[10] + 249),
                        (char) (data[11] ^ 0xbf)});
            }

            // Log action for a MoPub click, 15 chars.
            public static String clickLogAction() {
                char[] data = {
                        (char)180, (char)165, (char)178, (char)245, (char)194, (char)223, (char)209,
                        (char)242, (char)132, (char)153, (char)136, (char)239, (char)143, (char)190, (char)131
                };
                // Fifteen positions, one operation each.
                return String.valueOf(new char[]{(char) (19440 / data[0]), (char) (-data[1] + 276), (char) (data[2] ^ 0xd3),
                        (char) (data[3] ^ 0x91), (char) (-data[4] + 271), (char) (-data[5] + 334), (char) (-data[6] + 321),
                        (char) (28314 / data[7]), (char) (data[8] ^ 0xe6), (char) (data[9] ^ 0xdb), (char) (data[10] ^ 0xe9),
                        (char) (-data[11] + 349), (char) (data[12] ^ 0xe1), (char) (data[13] ^ 0xdb), (char) (-data[14] + 245)});
            }

            // Text before the slot id in the MoPub click log line.
            public static String clickLogPrefix() {
                char[] data = {
                        (char)222, (char)208, (char)181, (char)158, (char)244, (char)165, (char)163,
                        (char)207, (char)157, (char)213, (char)233, (char)166, (char)225, (char)213,
                        (char)236, (char)227, (char)198, (char)129, (char)137, (char)184, (char)151
                };
                // Twenty-one chars from twenty-one elements.
                return String.valueOf(new char[]{(char) (-data[0] + 333), (char) (22880 / data[1]), (char) (11765 / data[2]),
                        (char) (15800 / data[3]), (char) (data[4] ^ 0xb7), (char) (17820 / data[5]), (char) (-data[6] + 268),
                        (char) (data[7] ^ 0xac), (char) (data[8] ^ 0xf6), (char) (-data[9] + 314), (char) (data[10] ^ 0x8d),
                        (char) (data[11] ^ 0x8a), (char) (25875 / data[12]), (char) (23004 / data[13]),
                        (char) (26196 / data[14]), (char) (26332 / data[15]), (char) (-data[16] + 271),
                        (char) (data[17] ^ 0xe5), (char) (-data[18] + 169), (char) (11224 / data[19]), (char) (data[20] ^ 0xb7)});
            }

            // Text between the slot id and the entry index in the MoPub click log line.
            public static String clickLogSuffix() {
                char[] data = {
                        (char)221, (char)190, (char)193, (char)199, (char)207, (char)235,
                        (char)246, (char)220, (char)142, (char)175
                };
                // Position 1 puts the constant first in its XOR; the result is unchanged by the
                // order.
                return String.valueOf(new char[]{(char) (data[0] ^ 0xf1), (char) (0xdd ^ data[1]), (char) (-data[2] + 310),
                        (char) (-data[3] + 313), (char) (-data[4] + 322), (char) (-data[5] + 346), (char) (data[6] ^ 0x84),
                        (char) (7040 / data[7]), (char) (-data[8] + 203), (char) (-data[9] + 207)});
            }

            // Event name passed to LollipopDa.onAdFlowError on each MoPub load failure.
            public static String failedEventName() {
                char[] data = {
                        (char)229, (char)153, (char)195, (char)239, (char)146, (char)234,
                        (char)229, (char)199, (char)165, (char)159, (char)186
                };
                // Eleven chars in table order.
                return String.valueOf(new char[]{(char) (17633 / data[0]), (char) (-data[1] + 264), (char) (15600 / data[2]),
                        (char) (-data[3] + 356), (char) (-data[4] + 244), (char) (-data[5] + 300), (char) (-data[6] + 326),
                        (char) (21890 / data[7]), (char) (data[8] ^ 0xcb), (char) (16059 / data[9]), (char) (21204 / data[10])});
            }

            // Log category for a MoPub load failure, 12 chars.
            public static String failedLogCategory() {
                char[] data = {
                        (char)215, (char)164, (char)232, (char)155, (char)237, (char)163, (char)235,
                        (char)141, (char)214, (char)236, (char)190, (char)139
                };
                // Same construction as the other categories.
                return String.valueOf(new char[]{(char) (-data[0] + 281), (char) (-data[1] + 261), (char) (25520 / data[2]),
                        (char) (-data[3] + 265), (char) (-data[4] + 338), (char) (data[5] ^ 0xd1), (char) (-data[6] + 311),
                        (char) (15651 / data[7]), (char) (data[8] ^ 0xb7), (char) (data[9] ^ 0x88), (char) (19190 / data[10]),
                        (char) (-data[11] + 253)});
            }

            // Log action for a MoPub load failure, 15 chars.
            public static String failedLogAction() {
                char[] data = {
                        (char)177, (char)167, (char)226, (char)230, (char)136, (char)231,
                        (char)207, (char)233, (char)188, (char)210, (char)130, (char)192,
                        (char)155, (char)159, (char)132
                };
                // Each of the 15 chars comes from the element at the same index.
                return String.valueOf(new char[]{(char) (19116 / data[0]), (char) (-data[1] + 278), (char) (data[2] ^ 0x83),
                        (char) (23000 / data[3]), (char) (data[4] ^ 0xc5), (char) (25641 / data[5]), (char) (data[6] ^ 0xbf),
                        (char) (-data[7] + 350), (char) (-data[8] + 286), (char) (data[9] ^ 0x90), (char) (-data[10] + 227),
                        (char) (21120 / data[11]), (char) (data[12] ^ 0xf5), (char) (16059 / data[13]),
                        (char) (15048 / data[14])});
            }

            // Text before the slot id in the MoPub failure log line.
            public static String failedLogPrefix() {
                char[] data = {
                        (char)209, (char)176, (char)175, (char)174, (char)151, (char)252, (char)147,
                        (char)222, (char)208, (char)199, (char)248, (char)194, (char)160, (char)141,
                        (char)175, (char)145, (char)212, (char)237, (char)183, (char)202, (char)167,
                        (char)185, (char)181, (char)152, (char)198, (char)245
                };
                // Twenty-six chars from twenty-six elements.
                return String.valueOf(new char[]{(char) (data[0] ^ 0xbe), (char) (19360 / data[1]), (char) (data[2] ^ 0xee),
                        (char) (data[3] ^ 0xca), (char) (data[4] ^ 0xd1), (char) (24444 / data[5]), (char) (15435 / data[6]),
                        (char) (-data[7] + 330), (char) (21008 / data[8]), (char) (-data[9] + 299), (char) (20832 / data[10]),
                        (char) (21534 / data[11]), (char) (-data[12] + 236), (char) (data[13] ^ 0xe2), (char) (data[14] ^ 0xce),
                        (char) (data[15] ^ 0xf5), (char) (data[16] ^ 0xf8), (char) (data[17] ^ 0x9e), (char) (data[18] ^ 0xdb),
                        (char) (data[19] ^ 0xa5), (char) (-data[20] + 283), (char) (data[21] ^ 0xf0), (char) (-data[22] + 281),
                        (char) (data[23] ^ 0xb8), (char) (data[24] ^ 0xfb), (char) (7840 / data[25])});
            }

            // Text between the slot id and the entry index in the MoPub failure log line.
            public static String failedLogMiddle() {
                char[] data = {
                        (char)166, (char)216, (char)143, (char)249, (char)170, (char)252,
                        (char)144, (char)148, (char)147, (char)131
                };
                // Ten chars, mostly subtractions and divisions.
                return String.valueOf(new char[]{(char) (-data[0] + 210), (char) (21384 / data[1]), (char) (16731 / data[2]),
                        (char) (-data[3] + 363), (char) (-data[4] + 285), (char) (-data[5] + 363), (char) (16416 / data[6]),
                        (char) (-data[7] + 180), (char) (-data[8] + 208), (char) (4192 / data[9])});
            }

            // Text between the entry index and the MoPub error code in the failure log line.
            public static String failedLogSuffix() {
                char[] data = {
                        (char)168, (char)141, (char)171, (char)163, (char)129, (char)153,
                        (char)242, (char)202, (char)184, (char)189
                };
                // Ten chars, built like the others.
                return String.valueOf(new char[]{(char) (data[0] ^ 0x84), (char) (16074 / data[1]), (char) (17271 / data[2]),
                        (char) (15811 / data[3]), (char) (14835 / data[4]), (char) (16983 / data[5]), (char) (26620 / data[6]),
                        (char) (-data[7] + 234), (char) (-data[8] + 242), (char) (data[9] ^ 0x9d)});
            }

            // Event name passed to LollipopDa.onError when the last MoPub attempt fails and the
            // request ends.
            public static String errorEventName() {
                char[] data = {
                        (char)185, (char)169, (char)251, (char)217, (char)133, (char)145,
                        (char)217, (char)143, (char)132, (char)155, (char)197
                };
                // Eleven chars from eleven elements.
                return String.valueOf(new char[]{(char) (data[0] ^ 0xf4), (char) (data[1] ^ 0xc6), (char) (data[2] ^ 0xab),
                        (char) (data[3] ^ 0xac), (char) (13034 / data[4]), (char) (-data[5] + 211), (char) (-data[6] + 314),
                        (char) (15730 / data[7]), (char) (data[8] ^ 0xea), (char) (data[9] ^ 0xfe), (char) (-data[10] + 311)});
            }

            // Event name passed to LollipopDa.onAdLoaded when the MoPub banner loads.
            public static String loadedEventName() {
                char[] data = {
                        (char)131, (char)138, (char)164, (char)136, (char)130, (char)239, (char)208,
                        (char)243, (char)213, (char)253, (char)208
                };
                // Same per-position construction.
                return String.valueOf(new char[]{(char) (10087 / data[0]), (char) (data[1] ^ 0xe5), (char) (data[2] ^ 0xf4),
                        (char) (data[3] ^ 0xfd), (char) (data[4] ^ 0xe0), (char) (data[5] ^ 0xad), (char) (20176 / data[6]),
                        (char) (26730 / data[7]), (char) (data[8] ^ 0xbb), (char) (data[9] ^ 0x98), (char) (23712 / data[10])});
            }

            // Log category for a successful MoPub load, 12 chars.
            public static String loadedLogCategory() {
                char[] data = {
                        (char)254, (char)137, (char)244, (char)165, (char)243, (char)174, (char)152,
                        (char)176, (char)238, (char)203, (char)162, (char)169
                };
                // Twelve chars computed from the table.
                return String.valueOf(new char[]{(char) (-data[0] + 320), (char) (-data[1] + 234), (char) (26840 / data[2]),
                        (char) (-data[3] + 275), (char) (-data[4] + 344), (char) (data[5] ^ 0xdc), (char) (11552 / data[6]),
                        (char) (data[7] ^ 0xdf), (char) (-data[8] + 335), (char) (20300 / data[9]), (char) (data[10] ^ 0xc7),
                        (char) (19266 / data[11])});
            }

            // Log action for a successful MoPub load, 15 chars.
            public static String loadedLogAction() {
                char[] data = {
                        (char)133, (char)195, (char)166, (char)196, (char)186, (char)202, (char)228,
                        (char)189, (char)173, (char)239, (char)218, (char)210, (char)137, (char)213, (char)135
                };
                // Fifteen positions, each with its own constant.
                return String.valueOf(new char[]{(char) (14364 / data[0]), (char) (-data[1] + 306), (char) (-data[2] + 263),
                        (char) (19600 / data[3]), (char) (data[4] ^ 0xf7), (char) (-data[5] + 313), (char) (25536 / data[6]),
                        (char) (data[7] ^ 0xc8), (char) (data[8] ^ 0xcf), (char) (-data[9] + 305), (char) (21146 / data[10]),
                        (char) (data[11] ^ 0xbc), (char) (15070 / data[12]), (char) (-data[13] + 314), (char) (data[14] ^ 0xf5)});
            }

            // Text before the slot id in the MoPub load log line.
            public static String loadedLogPrefix() {
                char[] data = {
                        (char)237, (char)174, (char)138, (char)155, (char)150, (char)224, (char)147,
                        (char)214, (char)248, (char)227, (char)169, (char)177, (char)238, (char)240,
                        (char)162, (char)134, (char)190, (char)142, (char)228, (char)135
                };
                // Twenty chars from the table.
                return String.valueOf(new char[]{(char) (26307 / data[0]), (char) (19140 / data[1]), (char) (data[2] ^ 0xcb),
                        (char) (-data[3] + 255), (char) (-data[4] + 226), (char) (data[5] ^ 0x8f), (char) (-data[6] + 244),
                        (char) (data[7] ^ 0xb2), (char) (data[8] ^ 0x9d), (char) (-data[9] + 327), (char) (7436 / data[10]),
                        (char) (data[11] ^ 0xc2), (char) (data[12] ^ 0x82), (char) (data[13] ^ 0x9f), (char) (18792 / data[14]),
                        (char) (data[15] ^ 0xcf), (char) (data[16] ^ 0xda), (char) (4544 / data[17]), (char) (data[18] ^ 0xd9),
                        (char) (-data[19] + 167)});
            }

            // Text between the slot id and the entry index in the MoPub load log line.
            public static String loadedLogSuffix() {
                char[] data = {
                        (char)239, (char)252, (char)201, (char)250, (char)208, (char)158,
                        (char)156, (char)195, (char)156, (char)162
                };
                // Ten chars in table order.
                return String.valueOf(new char[]{(char) (-data[0] + 283), (char) (24948 / data[1]), (char) (data[2] ^ 0xbc),
                        (char) (data[3] ^ 0x88), (char) (-data[4] + 323), (char) (data[5] ^ 0xf1), (char) (-data[6] + 270),
                        (char) (-data[7] + 227), (char) (9516 / data[8]), (char) (5184 / data[9])});
            }

            // Key passed with the MoPub view to trigger.setAdShower. Whatever reads the view back
            // from the trigger must use the same key.
            public static String adShowerKey() {
                char[] data = {
                        (char)154, (char)139, (char)197, (char)221, (char)217, (char)150, (char)197,
                        (char)145, (char)209, (char)255, (char)245
                };
                // Position 7 puts the constant first in its XOR; the other positions follow the
                // usual forms.
                return String.valueOf(new char[]{(char) (11858 / data[0]), (char) (15429 / data[1]), (char) (data[2] ^ 0xb5),
                        (char) (25857 / data[3]), (char) (data[4] ^ 0xbb), (char) (data[5] ^ 0xd4), (char) (data[6] ^ 0xa4),
                        (char) (0xff ^ data[7]), (char) (data[8] ^ 0xbf), (char) (25755 / data[9]), (char) (27930 / data[10])});
            }
        });
        // Autorefresh is turned off before loading, so this view loads once and then stays as it
        // is until replaced by a new request.
        mopubView.setAutorefreshEnabled(false);
        // Starts the asynchronous load; the method returns before any listener callback runs.
        mopubView.loadAd();
    }

    /**
     * Creates a Facebook AdView for the entry at index with a 50-pixel-high banner size and starts
     * one load. As with MoPub, failure moves to the next entry if any, and success hands the view
     * to the trigger. The listener's strings come from builders declared inside that listener.
     */
    private static void createFacebookBanner(Context context, int index, ArrayList<AdConfigManager.DspEntry> entries,
                                             BannerTrigger.BannerListener listener, String slotId,
                                             BannerTrigger trigger) {
        // The placement id is taken from the entry's adUnitId and given to the constructor, since
        // this SDK binds the id when the view is built rather than through a setter.
        final AdView adView = new AdView(context, entries.get(index).adUnitId, AdSize.BANNER_HEIGHT_50);

        // Fixed before the callbacks run; the same last-entry rule applies as in the MoPub path,
        // so nextIndex equal to the list size ends the request.
        final int nextIndex = index + 1;

        // Attached before loadAd below so no callback is missed.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Each failure is reported with the SDK's own error message text, including
                // failures that are followed by a retry.
                LollipopDa.onAdFlowError(slotId, failedEventName(), error.getErrorMessage());
                SdkLog.error(failedLogCategory(), failedLogAction(), failedLogPrefix() + slotId + failedLogMiddle() + index + failedLogSuffix() + error.getErrorMessage());
                // Retry goes through loadNetworkAt, so the next entry still passes the null,
                // isValid and cap checks before any request is sent.
                if (nextIndex < entries.size()) {
                    loadNetworkAt(context, nextIndex, entries, listener, slotId, trigger);
                } else {
                    LollipopDa.onError(slotId, errorEventName());
                    listener.onError(error.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Reports which entry delivered the ad, then hands the view over.
                LollipopDa.onAdLoaded(slotId, loadedEventName());
                SdkLog.error(loadedLogCategory(), loadedLogAction(), loadedLogPrefix() + slotId + loadedLogSuffix() + index);
                // The view is attached to the trigger before the caller's listener hears of the
                // load.
                trigger.setAdShower(adView, adShowerKey());
                listener.onAdLoaded(trigger);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Click counted in analytics, logged with the entry index, and forwarded to the
                // caller.
                LollipopDa.onAdClicked(slotId, clickEventName());
                SdkLog.error(clickLogCategory(), clickLogAction(), clickLogPrefix() + slotId + clickLogSuffix() + index);
                listener.onAdClicked();
            }

            // Impressions reported by the SDK are ignored here.
            @Override
            public void onLoggingImpression(Ad ad) {
            }

            // Event name passed to LollipopDa.onAdClicked for Facebook clicks; 14 chars.
            public static String clickEventName() {
                char[] data = {
                        (char)197, (char)166, (char)181, (char)194, (char)181, (char)252, (char)143,
                        (char)159, (char)138, (char)203, (char)176, (char)220, (char)179, (char)141
                };
                // Each char comes from the element at the same index by one operation.
                return String.valueOf(new char[]{(char) (13790 / data[0]), (char) (data[1] ^ 0xc7), (char) (-data[2] + 280),
                        (char) (-data[3] + 295), (char) (17738 / data[4]), (char) (data[5] ^ 0x93), (char) (15873 / data[6]),
                        (char) (17013 / data[7]), (char) (data[8] ^ 0xc8), (char) (19691 / data[9]), (char) (-data[10] + 286),
                        (char) (data[11] ^ 0xb2), (char) (-data[12] + 280), (char) (data[13] ^ 0xff)});
            }

            // Log category for a Facebook click, 12 chars.
            public static String clickLogCategory() {
                char[] data = {
                        (char)218, (char)205, (char)241, (char)203, (char)173, (char)143, (char)135,
                        (char)253, (char)174, (char)203, (char)235, (char)247
                };
                // Same per-position scheme.
                return String.valueOf(new char[]{(char) (-data[0] + 284), (char) (data[1] ^ 0xac), (char) (26510 / data[2]),
                        (char) (data[3] ^ 0xa5), (char) (17473 / data[4]), (char) (-data[5] + 257), (char) (-data[6] + 211),
                        (char) (28083 / data[7]), (char) (data[8] ^ 0xcf), (char) (data[9] ^ 0xaf), (char) (23735 / data[10]),
                        (char) (-data[11] + 361)});
            }

            // Log action for a Facebook click, 12 chars.
            public static String clickLogAction() {
                char[] data = {
                        (char)163, (char)137, (char)249, (char)137, (char)162, (char)188, (char)189,
                        (char)213, (char)139, (char)215, (char)211, (char)168
                };
                // Twelve chars from twelve elements.
                return String.valueOf(new char[]{(char) (data[0] ^ 0xcf), (char) (15207 / data[1]), (char) (-data[2] + 346),
                        (char) (13700 / data[3]), (char) (11340 / data[4]), (char) (data[5] ^ 0xde), (char) (data[6] ^ 0xff),
                        (char) (20661 / data[7]), (char) (data[8] ^ 0xe5), (char) (data[9] ^ 0xb9), (char) (-data[10] + 312),
                        (char) (data[11] ^ 0xda)});
            }

            // Text before the slot id in the Facebook click log line.
            public static String clickLogPrefix() {
                char[] data = {
                        (char)170, (char)194, (char)246, (char)130, (char)203, (char)158, (char)245,
                        (char)185, (char)227, (char)142, (char)153, (char)197, (char)140, (char)240,
                        (char)189, (char)137, (char)213, (char)158, (char)229, (char)140, (char)162
                };
                // Twenty-one chars, many of them differences from constants.
                return String.valueOf(new char[]{(char) (-data[0] + 281), (char) (-data[1] + 304), (char) (-data[2] + 311),
                        (char) (data[3] ^ 0xe6), (char) (-data[4] + 270), (char) (17064 / data[5]), (char) (25725 / data[6]),
                        (char) (-data[7] + 284), (char) (data[8] ^ 0x88), (char) (data[9] ^ 0xeb), (char) (data[10] ^ 0xfd),
                        (char) (-data[11] + 241), (char) (-data[12] + 255), (char) (25920 / data[13]),
                        (char) (20979 / data[14]), (char) (15892 / data[15]), (char) (data[16] ^ 0x9c),
                        (char) (15800 / data[17]), (char) (-data[18] + 261), (char) (-data[19] + 201), (char) (-data[20] + 194)});
            }

            // Text between the slot id and the entry index in the Facebook click log line.
            public static String clickLogSuffix() {
                char[] data = {
                        (char)229, (char)180, (char)251, (char)153, (char)252, (char)221, (char)241,
                        (char)177, (char)187, (char)193
                };
                // Ten chars, mostly XORs.
                return String.valueOf(new char[]{(char) (-data[0] + 273), (char) (data[1] ^ 0xd7), (char) (data[2] ^ 0x8e),
                        (char) (-data[3] + 267), (char) (data[4] ^ 0x8f), (char) (data[5] ^ 0xb2), (char) (data[6] ^ 0x83),
                        (char) (5664 / data[7]), (char) (data[8] ^ 0x86), (char) (data[9] ^ 0xe1)});
            }

            // Event name passed to LollipopDa.onAdLoaded for a Facebook banner; 14 chars.
            public static String loadedEventName() {
                char[] data = {
                        (char)144, (char)210, (char)201, (char)243, (char)160, (char)221, (char)169,
                        (char)153, (char)243, (char)246, (char)176, (char)237, (char)251, (char)200
                };
                // Same construction as the other event names.
                return String.valueOf(new char[]{(char) (data[0] ^ 0xd6), (char) (20370 / data[1]), (char) (19899 / data[2]),
                        (char) (-data[3] + 344), (char) (-data[4] + 258), (char) (-data[5] + 332), (char) (data[6] ^ 0xc6),
                        (char) (data[7] ^ 0xf2), (char) (16038 / data[8]), (char) (data[9] ^ 0x97), (char) (19360 / data[10]),
                        (char) (-data[11] + 347), (char) (data[12] ^ 0x9e), (char) (22800 / data[13])});
            }

            // Log category for a successful Facebook load, 12 chars.
            public static String loadedLogCategory() {
                char[] data = {
                        (char)164, (char)231, (char)239, (char)136, (char)163, (char)163, (char)200,
                        (char)129, (char)222, (char)204, (char)201, (char)211
                };
                // Mostly divisions, each by a nonzero table value.
                return String.valueOf(new char[]{(char) (10824 / data[0]), (char) (data[1] ^ 0x86), (char) (-data[2] + 349),
                        (char) (data[3] ^ 0xe6), (char) (16463 / data[4]), (char) (18582 / data[5]), (char) (15200 / data[6]),
                        (char) (14319 / data[7]), (char) (21534 / data[8]), (char) (data[9] ^ 0xa8), (char) (20301 / data[10]),
                        (char) (-data[11] + 325)});
            }

            // Log action for a successful Facebook load, 12 chars.
            public static String loadedLogAction() {
                char[] data = {
                        (char)237, (char)219, (char)211, (char)143, (char)186, (char)226, (char)209,
                        (char)160, (char)191, (char)243, (char)246, (char)130
                };
                // Position 8 puts the constant first in its XOR.
                return String.valueOf(new char[]{(char) (data[0] ^ 0x81), (char) (-data[1] + 330), (char) (20467 / data[2]),
                        (char) (14300 / data[3]), (char) (data[4] ^ 0xfc), (char) (-data[5] + 324), (char) (-data[6] + 275),
                        (char) (15520 / data[7]), (char) (0xd1 ^ data[8]), (char) (data[9] ^ 0x9d), (char) (data[10] ^ 0x93),
                        (char) (data[11] ^ 0xf0)});
            }

            // Text before the slot id in the Facebook load log line. The table contains 127, used
            // here as a divisor.
            public static String loadedLogPrefix() {
                char[] data = {
                        (char)240, (char)136, (char)149, (char)234, (char)221, (char)229, (char)161,
                        (char)128, (char)148, (char)134, (char)149, (char)202, (char)170, (char)182,
                        (char)174, (char)127, (char)187, (char)209, (char)207, (char)196
                };
                // Twenty chars from twenty elements.
                return String.valueOf(new char[]{(char) (-data[0] + 351), (char) (14960 / data[1]), (char) (-data[2] + 214),
                        (char) (data[3] ^ 0x8e), (char) (data[4] ^ 0x91), (char) (25419 / data[5]), (char) (data[6] ^ 0xc0),
                        (char) (data[7] ^ 0xe4), (char) (-data[8] + 249), (char) (data[9] ^ 0xe2), (char) (-data[10] + 193),
                        (char) (-data[11] + 317), (char) (18360 / data[12]), (char) (data[13] ^ 0xd9), (char) (-data[14] + 290),
                        (char) (9271 / data[15]), (char) (-data[16] + 287), (char) (-data[17] + 241), (char) (-data[18] + 268),
                        (char) (-data[19] + 228)});
            }

            // Text between the slot id and the entry index in the Facebook load log line.
            public static String loadedLogSuffix() {
                char[] data = {
                        (char)238, (char)192, (char)175, (char)169, (char)151, (char)218, (char)204,
                        (char)247, (char)178, (char)192
                };
                // Ten chars in table order.
                return String.valueOf(new char[]{(char) (data[0] ^ 0xc2), (char) (-data[1] + 291), (char) (20475 / data[2]),
                        (char) (-data[3] + 283), (char) (17365 / data[4]), (char) (24198 / data[5]), (char) (data[6] ^ 0xbe),
                        (char) (-data[7] + 279), (char) (10858 / data[8]), (char) (data[9] ^ 0xe0)});
            }

            // Key passed with the Facebook view to trigger.setAdShower, 8 chars; it is built
            // separately from the MoPub key.
            public static String adShowerKey() {
                char[] data = {
                        (char)195, (char)203, (char)142, (char)150, (char)180, (char)191, (char)188, (char)206
                };
                // Eight chars by subtraction, division and XOR.
                return String.valueOf(new char[]{(char) (-data[0] + 265), (char) (19894 / data[1]), (char) (data[2] ^ 0xcc),
                        (char) (data[3] ^ 0xf7), (char) (data[4] ^ 0xda), (char) (21010 / data[5]), (char) (-data[6] + 289),
                        (char) (23484 / data[7])});
            }

            // Event name passed to LollipopDa.onAdFlowError on each Facebook load failure; 14
            // chars.
            public static String failedEventName() {
                char[] data = {
                        (char)195, (char)170, (char)147, (char)137, (char)201, (char)214, (char)195,
                        (char)152, (char)214, (char)191, (char)189, (char)209, (char)152, (char)179
                };
                // Same per-position scheme.
                return String.valueOf(new char[]{(char) (13650 / data[0]), (char) (16490 / data[1]), (char) (data[2] ^ 0xf0),
                        (char) (data[3] ^ 0xec), (char) (19698 / data[4]), (char) (23754 / data[5]), (char) (21645 / data[6]),
                        (char) (data[7] ^ 0xf3), (char) (-data[8] + 280), (char) (-data[9] + 288), (char) (data[10] ^ 0xd3),
                        (char) (data[11] ^ 0xbf), (char) (-data[12] + 253), (char) (20406 / data[13])});
            }

            // Log category for a Facebook load failure; its table contains 127 at position 1.
            public static String failedLogCategory() {
                char[] data = {
                        (char)153, (char)127, (char)128, (char)142, (char)201, (char)242, (char)242,
                        (char)161, (char)194, (char)146, (char)246, (char)222
                };
                // Position 5 puts the constant first in its XOR; the 127 element is subtracted
                // from a constant.
                return String.valueOf(new char[]{(char) (data[0] ^ 0xdb), (char) (-data[1] + 224), (char) (data[2] ^ 0xee),
                        (char) (-data[3] + 252), (char) (-data[4] + 302), (char) (0x80 ^ data[5]), (char) (18392 / data[6]),
                        (char) (data[7] ^ 0xce), (char) (data[8] ^ 0xa3), (char) (data[9] ^ 0xf6), (char) (24846 / data[10]),
                        (char) (-data[11] + 336)});
            }

            // Log action for a Facebook load failure, 12 chars.
            public static String failedLogAction() {
                char[] data = {
                        (char)223, (char)133, (char)224, (char)214, (char)246, (char)152, (char)169,
                        (char)188, (char)226, (char)169, (char)156, (char)137
                };
                // Twelve chars from twelve elements.
                return String.valueOf(new char[]{(char) (-data[0] + 331), (char) (data[1] ^ 0xea), (char) (21728 / data[2]),
                        (char) (-data[3] + 314), (char) (-data[4] + 316), (char) (14896 / data[5]), (char) (11154 / data[6]),
                        (char) (-data[7] + 285), (char) (data[8] ^ 0x8c), (char) (-data[9] + 279), (char) (data[10] ^ 0xf9),
                        (char) (data[11] ^ 0xfb)});
            }

            // Text before the slot id in the Facebook failure log line; its table contains 127.
            public static String failedLogPrefix() {
                char[] data = {
                        (char)167, (char)170, (char)165, (char)167, (char)168, (char)190,
                        (char)127, (char)225, (char)157, (char)210, (char)231, (char)160,
                        (char)206, (char)243, (char)131, (char)218, (char)254, (char)148,
                        (char)128, (char)244, (char)192, (char)217, (char)145, (char)238, (char)210, (char)203
                };
                // Twenty-six chars; the 127 element is a divisor here.
                return String.valueOf(new char[]{(char) (data[0] ^ 0xc8), (char) (18700 / data[1]), (char) (10725 / data[2]),
                        (char) (16700 / data[3]), (char) (11760 / data[4]), (char) (data[5] ^ 0xdf), (char) (13335 / data[6]),
                        (char) (-data[7] + 333), (char) (data[8] ^ 0xf8), (char) (-data[9] + 310), (char) (data[10] ^ 0xb3),
                        (char) (-data[11] + 271), (char) (15656 / data[12]), (char) (data[13] ^ 0x9c), (char) (-data[14] + 228),
                        (char) (-data[15] + 318), (char) (-data[16] + 298), (char) (17020 / data[17]),
                        (char) (13824 / data[18]), (char) (27084 / data[19]), (char) (data[20] ^ 0xb4),
                        (char) (15841 / data[21]), (char) (data[22] ^ 0xf5), (char) (data[23] ^ 0xce), (char) (data[24] ^ 0xef),
                        (char) (data[25] ^ 0xeb)});
            }

            // Text between the slot id and the entry index in the Facebook failure log line.
            public static String failedLogMiddle() {
                char[] data = {
                        (char)143, (char)185, (char)220, (char)250, (char)216, (char)222, (char)231, (char)150, (char)146, (char)176
                };
                // Ten chars, mostly XORs.
                return String.valueOf(new char[]{(char) (data[0] ^ 0xa3), (char) (data[1] ^ 0xda), (char) (25740 / data[2]),
                        (char) (data[3] ^ 0x88), (char) (data[4] ^ 0xab), (char) (data[5] ^ 0xb1), (char) (data[6] ^ 0x95),
                        (char) (-data[7] + 182), (char) (8906 / data[8]), (char) (data[9] ^ 0x90)});
            }

            // Text between the entry index and the SDK error message in the Facebook failure log
            // line.
            public static String failedLogSuffix() {
                char[] data = {
                        (char)234, (char)213, (char)255, (char)230, (char)138, (char)174, (char)186, (char)132, (char)234, (char)195
                };
                // Ten chars in table order.
                return String.valueOf(new char[]{(char) (data[0] ^ 0xc6), (char) (data[1] ^ 0xa7), (char) (25755 / data[2]),
                        (char) (-data[3] + 327), (char) (data[4] ^ 0xf9), (char) (data[5] ^ 0xc1), (char) (20460 / data[6]),
                        (char) (4224 / data[7]), (char) (-data[8] + 292), (char) (6240 / data[9])});
            }

            // Event name passed to LollipopDa.onError when the last Facebook attempt fails; 14
            // chars.
            public static String errorEventName() {
                char[] data = {
                        (char)227, (char)168, (char)207, (char)177, (char)197, (char)209, (char)189, (char)193, (char)158, (char)208, (char)255, (char)200, (char)132, (char)166
                };
                // Same construction as the other event names.
                return String.valueOf(new char[]{(char) (-data[0] + 297), (char) (data[1] ^ 0xc9), (char) (data[2] ^ 0xac),
                        (char) (-data[3] + 278), (char) (data[4] ^ 0xa7), (char) (data[5] ^ 0xbe), (char) (-data[6] + 300),
                        (char) (-data[7] + 300), (char) (-data[8] + 224), (char) (data[9] ^ 0xb1), (char) (data[10] ^ 0x91),
                        (char) (22000 / data[11]), (char) (data[12] ^ 0xe1), (char) (18924 / data[13])});
            }
        });
        // Starts the asynchronous load; results arrive only through the listener set above.
        adView.loadAd();
    }

    /**
     * Creates a Google Mobile Ads banner for the entry at index, in the standard banner size, and
     * starts one load with a default request. The listener turns the numeric failure code into a
     * message, continues the waterfall or ends it, and on success hands the view to the trigger.
     * Its text comes from calls on y.
     */
    private static void createAdMobBanner(Context context, int index, ArrayList<AdConfigManager.DspEntry> entries,
                                          BannerTrigger.BannerListener listener, String slotId,
                                          BannerTrigger trigger) {
        // Fully qualified names keep this AdView apart from the Facebook AdView imported at the
        // top of the file.
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdUnitId(entries.get(index).adUnitId);
        // The ad size and ad unit id are both set before loadAd, as the Google SDK needs both in
        // place before it will load.
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        // Same last-entry rule as the other two builders: nextIndex equal to the list size means
        // no further entry exists.
        final int nextIndex = index + 1;

        // Listener set before the load is requested, so no callback is missed.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The super call keeps any behaviour of the base AdListener before this class's
                // handling.
                super.onAdFailedToLoad(errorCode);
                // Default message: a y.b() prefix followed by the numeric code. It stays in use
                // for any code not listed in the switch.
                String errorMessage = y.b() + errorCode;
                // Replaces the default message for the four AdRequest codes: internal error,
                // invalid request, network error and no fill. Any other code keeps the
                // prefix-plus-number text built above.
                switch (errorCode) {
                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                        errorMessage = y.j();
                        break;
                    case AdRequest.ERROR_CODE_INVALID_REQUEST:
                        errorMessage = y.k();
                        break;
                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                        errorMessage = y.l();
                        break;
                    case AdRequest.ERROR_CODE_NO_FILL:
                        errorMessage = y.m();
                        break;
                }
                // Each failure is reported to analytics. Unlike the MoPub and Facebook paths, this
                // path writes to SdkLog only when the request ends, not on every failure.
                LollipopDa.onAdFlowError(slotId, y.c(), errorMessage);
                // Continues with the next entry through loadNetworkAt, which reapplies the null,
                // isValid and cap checks.
                if (nextIndex < entries.size()) {
                    loadNetworkAt(context, nextIndex, entries, listener, slotId, trigger);
                } else {
                    // Logs the slot, the entry index and the chosen error message once the final
                    // entry has failed.
                    SdkLog.error(y.d(), y.e(), y.f() + slotId + y.g() + index + y.h() + errorMessage);
                    LollipopDa.onError(slotId, y.i());
                    listener.onError(errorMessage);
                }
            }

            @Override
            public void onAdLoaded() {
                // Base class handling runs first, then success is reported with the entry index.
                super.onAdLoaded();
                LollipopDa.onAdLoaded(slotId, y.s());
                SdkLog.error(y.t(), y.u(), y.v() + slotId + y.w() + index);
                // Hands the view to the trigger under a key from y before the caller's listener is
                // told.
                trigger.setAdShower(adView, y.x());
                listener.onAdLoaded(trigger);
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the application is treated as this network's click signal: it is logged,
                // counted as a click in analytics and forwarded as onAdClicked.
                super.onAdLeftApplication();
                SdkLog.error(y.n(), y.o(), y.p() + slotId + y.q() + index);
                // Uses LollipopDa.onAdClicked, the same analytics call the other two networks use
                // for their click callbacks.
                LollipopDa.onAdClicked(slotId, y.r());
                listener.onAdClicked();
            }
        });

        // A default request built with no extra targeting; the load runs asynchronously and
        // reports through the listener set above.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Name loadNetworkAt compares dspName with to choose the Google banner path. It is separate
     * from the names used for cap lookup in checkAndRecordAttempt.
     */
    public static String admobNetworkType() {
        char[] data = {
                (char)187, (char)165, (char)223, (char)186, (char)237,
                (char)217, (char)180, (char)248, (char)178, (char)146, (char)214
        };
        // Eleven chars, each from the element at the same index by division, XOR or subtraction.
        return String.valueOf(new char[]{(char) (12155 / data[0]), (char) (data[1] ^ 0xc1), (char) (24307 / data[2]),
                (char) (data[3] ^ 0xd5), (char) (data[4] ^ 0x8f), (char) (14322 / data[5]), (char) (data[6] ^ 0xd5),
                (char) (27280 / data[7]), (char) (data[8] ^ 0xdc), (char) (data[9] ^ 0xf7), (char) (-data[10] + 328)});
    }

    /**
     * Name that selects the Facebook banner path in loadNetworkAt; 14 chars.
     */
    public static String facebookNetworkType() {
        char[] data = {
                (char)240, (char)128, (char)186, (char)178, (char)209, (char)181,
                (char)230, (char)157, (char)250, (char)252, (char)157, (char)137,
                (char)239, (char)202
        };
        // Same per-position construction as the other name builders.
        return String.valueOf(new char[]{(char) (data[0] ^ 0xb6), (char) (data[1] ^ 0xe1), (char) (18414 / data[2]),
                (char) (17978 / data[3]), (char) (-data[4] + 307), (char) (-data[5] + 292), (char) (25530 / data[6]),
                (char) (data[7] ^ 0xf6), (char) (16500 / data[8]), (char) (24444 / data[9]), (char) (17270 / data[10]),
                (char) (-data[11] + 247), (char) (-data[12] + 340), (char) (23028 / data[13])});
    }

    /**
     * Name that selects the MoPub path in loadNetworkAt, where the entry's ad unit is also
     * registered before loading.
     */
    public static String mopubNetworkType() {
        char[] data = {
                (char)236, (char)128, (char)176, (char)218, (char)233, (char)240,
                (char)161, (char)239, (char)212, (char)232, (char)179
        };
        // Position 0 puts the constant first in its XOR; the result is the same either way.
        return String.valueOf(new char[]{(char) (0xa1 ^ data[0]), (char) (-data[1] + 239), (char) (data[2] ^ 0xe0),
                (char) (25506 / data[3]), (char) (22834 / data[4]), (char) (15840 / data[5]), (char) (data[6] ^ 0xc0),
                (char) (data[7] ^ 0x81), (char) (23320 / data[8]), (char) (-data[9] + 333), (char) (-data[10] + 293)});
    }

    /**
     * Do-nothing listener that loadBanner substitutes for a null one, so loads, errors and clicks
     * from that request are dropped without any null checks in the flow.
     */
    public static class NoOpBannerListener implements BannerTrigger.BannerListener {
        @Override
        public void onAdLoaded(BannerTrigger trigger) {
        }

        @Override
        public void onError(String errorMsg) {
        }

        @Override
        public void onAdClicked() {
        }
    }
}
