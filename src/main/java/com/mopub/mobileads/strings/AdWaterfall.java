package com.mopub.mobileads.strings;

import android.content.Context;
import android.text.TextUtils;

import com.mopub.mobileads.analytics.LollipopDa;

import java.util.ArrayList;

// The waterfall of InterstitialLoader and NativeLoader, shaped like BannerLoader's: the slot's checks, then the
// networks in turn; each loader says how one network loads its ad and how its listener hears of it.
abstract class AdWaterfall {

    /**
     * One instance serves one load. Network callbacks carry their own index, so a failure resumes
     * at the next entry of the same list.
     */
    final Context context;
    final String slotId;
    ArrayList<AdConfigManager.DspEntry> entries;

    AdWaterfall(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    abstract void onError(String message);

    abstract void onLoaded(Object ad, String type);

    abstract void onClicked();

    abstract void createAdMob(int index);

    abstract void createFacebook(int index);

    abstract void createMoPub(int index);

    void load() {
        // Sent before any check, so even a load that fails at once counts as a start.
        LollipopDa.onAdLoadStart(slotId);

        AdConfigManager.AdConfigs configs = AdConfigManager.getInstance().getAdConfigs();

        // The checks run in this order, and the first failure ends the load with a single onError.
        // findPlacement relies on slotId being non-empty here, since it calls equals on it.
        if (TextUtils.isEmpty(slotId)) {
            fail(BannerLoader.emptyIdErrorCode(), BannerLoader.emptyIdLogCategory(),
                    BannerLoader.emptyIdLogAction(), BannerLoader.emptyIdLogMessage(), BannerLoader.emptyIdErrorMessage());
            return;
        }

        if (configs == null) {
            fail(BannerLoader.noConfigErrorCode(), BannerLoader.noConfigLogCategory(),
                    BannerLoader.noConfigLogAction(), BannerLoader.noConfigLogMessage(), BannerLoader.noConfigErrorMessage());
            return;
        }

        ArrayList<AdConfigManager.AdSlot> slots = configs.slots;
        if (slots == null || slots.size() == 0) {
            fail(BannerLoader.noPlacementErrorCode(), BannerLoader.noPlacementLogCategory(),
                    BannerLoader.noPlacementLogAction(), BannerLoader.noPlacementLogMessage(), BannerLoader.noPlacementErrorMessage());
            return;
        }

        // The first slot with a matching id wins. Null items in the list are passed over.
        AdConfigManager.AdSlot slot = findPlacement(slots, slotId);
        if (slot == null || !slot.isValid()) {
            fail(BannerLoader.disabledPlacementErrorCode(), BannerLoader.disabledPlacementLogCategory(),
                    BannerLoader.disabledPlacementLogAction(), BannerLoader.disabledPlacementLogMessage(),
                    BannerLoader.disabledPlacementErrorMessage());
            return;
        }

        // Stored in the field so later callbacks index into this same list.
        entries = slot.sequenceFlow;
        if (entries == null || entries.size() == 0) {
            fail(BannerLoader.noNetworksErrorCode(), BannerLoader.noNetworksLogCategory(),
                    BannerLoader.noNetworksLogAction(), BannerLoader.noNetworksLogMessage(), BannerLoader.noNetworksErrorMessage());
            return;
        }

        LollipopDa.onAdRequestStart(slotId);
        SdkLog.error(BannerLoader.requestStartLogCategory(), BannerLoader.requestStartLogAction(),
                BannerLoader.requestStartLogMessage() + slotId);

        // Entries is non-empty here, so index 0 is in range.
        loadNetworkAt(0);
    }

    private static AdConfigManager.AdSlot findPlacement(ArrayList<AdConfigManager.AdSlot> items, String target) {
        for (AdConfigManager.AdSlot item : items) {
            if (item != null && target.equals(item.slotId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Each failure is sent to analytics and logged, then the listener's onError gets the message
     * with the slot id appended.
     */
    private void fail(String errorCode, String logCategory, String logAction, String logMessage, String errorMessage) {
        LollipopDa.requestAdError(slotId, errorCode);
        SdkLog.error(logCategory, logAction, logMessage + slotId);
        onError(errorMessage + slotId);
    }

    // Tries the network at the given index; disabled and capped networks fall through to the next one.
    private void loadNetworkAt(int index) {
        if (index >= entries.size()) {
            fail(BannerLoader.exhaustedErrorCode(), BannerLoader.exhaustedLogCategory(),
                    BannerLoader.exhaustedLogAction(), BannerLoader.exhaustedLogMessage(), BannerLoader.exhaustedErrorMessage());
            return;
        }

        AdConfigManager.DspEntry dsp = entries.get(index);
        // A null entry ends the whole load, unlike an invalid entry, which falls through to the
        // next network.
        if (dsp == null) {
            fail(BannerLoader.nullNetworkErrorCode(), BannerLoader.nullNetworkLogCategory(),
                    BannerLoader.nullNetworkLogAction(), BannerLoader.nullNetworkLogMessage(), BannerLoader.nullNetworkErrorMessage());
            return;
        }

        if (!dsp.isValid()) {
            // An invalid last entry ends the load with the disabled-network error instead.
            if (index + 1 < entries.size()) {
                loadNetworkAt(index + 1);
                return;
            }
            fail(BannerLoader.disabledNetworkErrorCode(), BannerLoader.disabledNetworkLogCategory(),
                    BannerLoader.disabledNetworkLogAction(), BannerLoader.disabledNetworkLogMessage(),
                    BannerLoader.disabledNetworkErrorMessage());
            return;
        }

        String networkName = dsp.dspName;
        // When the check returns false on the last entry, nothing more is tried and the load ends
        // with the no-fallback error.
        if (!BannerLoader.checkAndRecordAttempt(networkName, slotId)) {
            if (index + 1 < entries.size()) {
                loadNetworkAt(index + 1);
            } else {
                fail(BannerLoader.noFallbackErrorCode(), BannerLoader.noFallbackLogCategory(),
                        BannerLoader.noFallbackLogAction(), BannerLoader.noFallbackLogMessage(), BannerLoader.noFallbackErrorMessage());
            }
            return;
        }

        // Each create method loads asynchronously and reports back through onNetworkFailed,
        // onNetworkLoaded or onNetworkClicked with the index it was given.
        if (networkName.equals(BannerLoader.admobNetworkType())) {
            createAdMob(index);
        } else if (networkName.equals(BannerLoader.facebookNetworkType())) {
            createFacebook(index);
        } else if (networkName.equals(BannerLoader.mopubNetworkType())) {
            // MoPub must be initialized before its ad object loads, so registration comes first.
            AdUnitRegistry.register(dsp.adUnitId);
            createMoPub(index);
        } else {
            SdkLog.error(BannerLoader.unknownNetworkLogCategory(), BannerLoader.unknownNetworkLogAction(),
                    BannerLoader.unknownNetworkLogMessage() + networkName + BannerLoader.unknownNetworkLogSuffix() + slotId);
        }
    }

    // a network's failure: the next network, or the listener's onError after the last one
    void onNetworkFailed(int index, String type, String errorMessage) {
        // With three entries, failures at index 0 and 1 move on to the next network. A failure at
        // 2 sends onError and passes that network's message to the listener.
        LollipopDa.onAdFlowError(slotId, type, errorMessage);
        if (index + 1 < entries.size()) {
            loadNetworkAt(index + 1);
        } else {
            LollipopDa.onError(slotId, type);
            onError(errorMessage);
        }
    }

    /**
     * The first network to load ends the waterfall, and no later network is tried.
     */
    void onNetworkLoaded(Object ad, String type) {
        LollipopDa.onAdLoaded(slotId, type);
        onLoaded(ad, type);
    }

    /**
     * Clicks can arrive long after the load and go to the same listener.
     */
    void onNetworkClicked(String type) {
        LollipopDa.onAdClicked(slotId, type);
        onClicked();
    }
}
