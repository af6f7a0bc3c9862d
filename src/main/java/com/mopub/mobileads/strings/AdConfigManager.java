package com.mopub.mobileads.strings;

import java.util.ArrayList;

// The ad settings: which networks each slot flows over, in order, and each network's daily cap.
// No settings server is reached: the settings ship with the app.
public class AdConfigManager {

    /**
     * Every network entry of every slot shares this one unit id.
     */
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    private static AdConfigManager instance;

    private AdConfigs adConfigs;
    private DailyCaps dailyCaps;

    /**
     * Created on first use. synchronized makes two first calls share one instance.
     */
    public static synchronized AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    /**
     * Each call replaces both the settings and the caps. Before the first call, both getters
     * return null.
     */
    public void loadConfigs() {
        AdConfigs configs = new AdConfigs();
        // Callers must pass these exact ids, since the waterfall matches slots with equals.
        configs.slots.add(new AdSlot("710001"));
        configs.slots.add(new AdSlot("720001"));
        configs.slots.add(new AdSlot("730001"));
        adConfigs = configs;
        dailyCaps = new DailyCaps();
    }

    public AdConfigs getAdConfigs() {
        return adConfigs;
    }

    public DailyCaps getDailyCaps() {
        return dailyCaps;
    }

    public static class AdConfigs {
        public ArrayList<AdSlot> slots = new ArrayList<>();
    }

    public static class AdSlot {
        public String slotId;
        public ArrayList<DspEntry> sequenceFlow = new ArrayList<>();

        // a slot flowing over the three networks
        AdSlot(String slotId) {
            this.slotId = slotId;
            // The order here is the waterfall order. Later entries are tried only when an earlier
            // one fails, is skipped or is refused by the attempt check.
            sequenceFlow.add(new DspEntry(BannerLoader.admobNetworkType(), AD_UNIT_ID));
            sequenceFlow.add(new DspEntry(BannerLoader.facebookNetworkType(), AD_UNIT_ID));
            sequenceFlow.add(new DspEntry(BannerLoader.mopubNetworkType(), AD_UNIT_ID));
        }

        /**
         * Only a null or empty id makes a slot invalid.
         */
        public boolean isValid() {
            return slotId != null && slotId.length() > 0;
        }
    }

    public static class DspEntry {
        public String dspName;
        public String adUnitId;

        DspEntry(String dspName, String adUnitId) {
            this.dspName = dspName;
            this.adUnitId = adUnitId;
        }

        /**
         * The waterfall skips an entry whose name or unit id is null or empty.
         */
        public boolean isValid() {
            return dspName != null && dspName.length() > 0 && adUnitId != null && adUnitId.length() > 0;
        }
    }

    // each network's daily cap
    public static class DailyCaps {
        public int admobCap = 30;
        public int facebookCap = 30;
        public int mopubCap = 30;
    }
}
