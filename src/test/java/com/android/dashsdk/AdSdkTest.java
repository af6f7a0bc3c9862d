package com.android.dashsdk;

import static android.os.Looper.getMainLooper;
import static com.valberex.photomaker.editor.android.TestDevice.cover;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.dashsdk.dash.DaemonService;
import com.android.dashsdk.dash.DashConfig;
import com.android.dashsdk.dash.DashSdk;
import com.android.dashsdk.dash.ads.BannerTrigger;
import com.android.dashsdk.dash.ads.InterstitialTrigger;
import com.android.dashsdk.dash.ads.NativeTrigger;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.strings.AdConfigManager;
import com.mopub.mobileads.strings.BannerLoader;
import com.mopub.mobileads.strings.FrequencyCapper;
import com.mopub.mobileads.strings.NativeLoader;
import com.mopub.mobileads.strings.SdkLog;
import com.mopub.mobileads.strings.SdkSwitches;
import com.valberex.photomaker.editor.R;
import com.valberex.photomaker.editor.android.TestDevice;
import com.valberex.photomaker.editor.android.activity.MainActivity;
import com.valberex.photomaker.editor.android.utils.AdPreloader;
import com.valberex.photomaker.editor.zerosdk.AdHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowShortcutManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {

    private final TestDevice device = new TestDevice();
    private final Application app = device.app;

    @After
    public void tearDown() {
        // These switches are static, so they are reset after each test to stop a forced failure
        // from leaking into the next.
        AdRequest.failLoads = false;
        MoPub.failLoads = false;
        // Logging goes back to its configured default after tests that switch it on.
        SdkLog.enabled = SdkSwitches.isLoggingOn();
    }

    @Test
    public void eachTabHoldsALoadedBanner() {
        MainActivity activity = device.start(true);
        // Both gallery tabs must hold exactly one banner, and it must come from the first network
        // in the order.
        for (View tab : new View[]{activity.getMyGalleryFragment().getView(), activity.getAllGalleryFragment().getView()}) {
            ViewGroup adLayout = tab.findViewById(R.id.ad_layout);
            assertEquals(1, adLayout.getChildCount());
            assertTrue(adLayout.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void albumOpenShowsACachedInterstitialAndLoadsAnother() throws Exception {
        device.addPicture("Pets", "p1.png", System.currentTimeMillis());
        MainActivity activity = device.start(true);
        // Advances the main looper's clock 1990 ms so work posted with delays up to that runs
        // before the album is opened.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1990));
        device.settle();
        RecyclerView albums = device.openAllAlbum(activity);
        // The log is switched on and cleared just before the click, so the counts below cover only
        // the album open.
        SdkLog.enabled = true;
        ShadowLog.clear();
        cover(albums, 0).performClick();
        device.settle();
        // Exactly one cached interstitial is shown for the slot, and one new banner-loader request
        // is made for it.
        assertEquals(1, logged(InterstitialTrigger.successMessagePrefix() + "710001"
                + InterstitialTrigger.successMessageSuffix() + InterstitialTrigger.SYMBOL_ADMOB_INTERS));
        assertEquals(1, logged(BannerLoader.requestStartLogMessage() + "710001"));
    }

    // Audience Network loads nothing here, so its native object reaches the trigger through setAdShower;
    // its classes carry no stack map frames, so Robolectric instruments them to run on the JVM
    @Test
    @Config(instrumentedPackages = "com.facebook.ads")
    public void requestedNativeShowsThatNetworksView() {
        device.start(true);
        assertTrue(showNative().getChildAt(0) instanceof NativeContentAdView);
        // With the first network failing and Audience Network capped, the native request falls
        // through to MoPub.
        AdRequest.failLoads = true;
        capFacebook();
        ViewGroup mopub = showNative();
        assertEquals(View.VISIBLE, mopub.findViewById(R.id.dash_native_ad_media_image).getVisibility());

        NativeTrigger trigger = new NativeTrigger(app, "720001", R.layout.layout_native_ad);
        trigger.setAdShower(new com.facebook.ads.NativeAd(app, "1"), new NativeLoader.AdViewIds(R.layout.layout_native_ad),
                NativeTrigger.decodeFacebookType());
        FrameLayout container = new FrameLayout(app);
        trigger.showAd(container);
        ViewGroup media = container.findViewById(R.id.dash_native_ad_media);
        assertTrue(media.getChildAt(media.getChildCount() - 1) instanceof MediaView);
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        assertTrue(ad.getChildAt(ad.getChildCount() - 1) instanceof AdChoicesView);
    }

    @Test
    public void sdkStartLoadsSettingsStartsAnalyticsPutsShortcutOnceAndRunsDaemon() {
        List<String> slots = new ArrayList<>();
        // Every slot must list the same three networks in the same order, and the slots must be
        // exactly these three.
        for (AdConfigManager.AdSlot slot : AdConfigManager.getInstance().getAdConfigs().slots) {
            slots.add(slot.slotId);
            List<String> networks = new ArrayList<>();
            for (AdConfigManager.DspEntry dsp : slot.sequenceFlow) {
                networks.add(dsp.dspName);
            }
            assertEquals(Arrays.asList(BannerLoader.admobNetworkType(), BannerLoader.facebookNetworkType(),
                    BannerLoader.mopubNetworkType()), networks);
        }
        assertEquals(Arrays.asList("710001", "720001", "730001"), slots);
        assertTrue(FlurryAgent.isSessionActive());

        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        List<ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(DashConfig.shortCutName, pinned.get(0).getShortLabel().toString());
        assertEquals(MainActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
        // After a reset, a second init pins nothing, so the shortcut is placed only once.
        ShadowShortcutManager.reset();
        DashSdk.init(app);
        assertEquals(0, shortcuts.getPinnedShortcuts().size());

        Intent daemon = shadowOf(app).getNextStartedService();
        // Resolving the intent proves the manifest declares the service that init started.
        assertNotNull(app.getPackageManager().resolveService(daemon, 0));
        DaemonService service = Robolectric.buildService(DaemonService.class, daemon).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(DashConfig.notifyTitle, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(DashConfig.notifyContent, notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(DashConfig.notifyIcon, notification.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void networkAtItsDailyCapOrDisabledIsSkippedForTheNext() {
        // A cap of 2 with two attempts recorded puts the first network at its cap, so the banner
        // comes from MoPub. The count staying at 2 shows no further attempt was made.
        AdConfigManager.getInstance().getDailyCaps().admobCap = 2;
        for (int i = 0; i < 2; i++) {
            FrequencyCapper.recordAttempt(BannerLoader.primaryCapKey());
        }
        capFacebook();
        assertTrue(showBanner().getChildAt(0) instanceof MoPubView);
        assertEquals(2, FrequencyCapper.getDailyCount(BannerLoader.primaryCapKey()));

        AdConfigManager.getInstance().getDailyCaps().admobCap = 30;
        for (AdConfigManager.AdSlot slot : AdConfigManager.getInstance().getAdConfigs().slots) {
            // An empty ad unit id disables the first network in every slot. Even with its cap
            // raised to 30 it is skipped, and its count stays at 2.
            slot.sequenceFlow.get(0).adUnitId = "";
        }
        assertTrue(showBanner().getChildAt(0) instanceof MoPubView);
        assertEquals(InterstitialTrigger.SYMBOL_MOPUB_INTERS, loadInterstitial("710001").interstitial.getShowType());
        assertEquals(2, FrequencyCapper.getDailyCount(BannerLoader.primaryCapKey()));
    }

    // with the cache on, ads past their 45 minutes give way to fresh ones; the cache reads the test's clock once instrumented
    @Test
    @Config(instrumentedPackages = "com.valberex.photomaker.editor.android.utils")
    public void expiredCachedAdsGiveWayToFreshOnes() {
        AdPreloader.getInstance().init(device.start(true), true, true);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1990));
        device.settle();
        // 46 minutes is past the 45-minute lifetime, so every cached ad is stale before the
        // requests below.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(46));
        SdkLog.enabled = true;
        ShadowLog.clear();
        AdHelper.showInterstitial();
        Recorder recorder = new Recorder();
        AdHelper.requestBanner(recorder);
        AdHelper.requestNative(recorder);
        device.settle();
        assertEquals(2, logged(BannerLoader.requestStartLogMessage() + "710001"));
        assertNotNull(recorder.banner);
        assertNotNull(recorder.nativeAd);
    }

    @Test
    public void failedNetworkFallsBackAndTheLastFailureReachesOnError() {
        capFacebook();
        AdRequest.failLoads = true;
        // The first network fails and Audience Network is capped, so MoPub serves. Once MoPub
        // fails too, no ad loads and its NO_FILL is the error reported.
        assertEquals(InterstitialTrigger.SYMBOL_MOPUB_INTERS, loadInterstitial("710001").interstitial.getShowType());
        MoPub.failLoads = true;
        Recorder recorder = loadInterstitial("710001");
        assertNull(recorder.interstitial);
        assertEquals(MoPubErrorCode.NO_FILL.toString(), recorder.error);
    }

    @Test
    public void unknownSlotReportsItsError() {
        // The same message is expected from the banner, interstitial and native triggers for a
        // slot the config lacks.
        String error = BannerLoader.disabledPlacementErrorMessage() + "999";
        Recorder recorder = new Recorder();
        BannerTrigger banner = new BannerTrigger(app, "999");
        banner.setListener(recorder);
        banner.loadAd();
        assertEquals(error, recorder.error);
        assertEquals(error, loadInterstitial("999").error);
        NativeTrigger trigger = new NativeTrigger(app, "999", R.layout.layout_native_ad);
        trigger.setListener(recorder = new Recorder());
        trigger.loadAd();
        assertEquals(error, recorder.error);
    }

    // Audience Network, which loads nothing here, is kept out of the waterfall: its daily cap is zero
    private static void capFacebook() {
        AdConfigManager.getInstance().getDailyCaps().facebookCap = 0;
    }

    private ViewGroup showBanner() {
        Recorder recorder = new Recorder();
        BannerTrigger banner = new BannerTrigger(app, "730001");
        banner.setListener(recorder);
        banner.loadAd();
        device.settle();
        FrameLayout container = new FrameLayout(app);
        recorder.banner.showAd(container);
        return container;
    }

    private ViewGroup showNative() {
        Recorder recorder = new Recorder();
        AdHelper.requestNative(recorder);
        device.settle();
        FrameLayout container = new FrameLayout(app);
        recorder.nativeAd.showAd(container);
        return container;
    }

    private Recorder loadInterstitial(String slotId) {
        Recorder recorder = new Recorder();
        InterstitialTrigger trigger = new InterstitialTrigger(app, slotId);
        trigger.setListener(recorder);
        trigger.loadAd();
        device.settle();
        return recorder;
    }

    /**
     * Counts log entries that contain the text; an entry counts once however often the text
     * appears in it.
     */
    private static int logged(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SdkLog.c())) {
            count += item.msg.contains(text) ? 1 : 0;
        }
        return count;
    }

    /**
     * Keeps only the latest trigger of each kind and the latest error, each overwriting the one
     * before.
     */
    private static class Recorder implements BannerTrigger.BannerListener,
            InterstitialTrigger.InterstitialListener, NativeTrigger.NativeListener {
        BannerTrigger banner;
        InterstitialTrigger interstitial;
        NativeTrigger nativeAd;
        String error;

        public void onAdLoaded(BannerTrigger trigger) {
            banner = trigger;
        }

        public void onAdLoaded(InterstitialTrigger trigger) {
            interstitial = trigger;
        }

        public void onAdLoaded(NativeTrigger trigger) {
            nativeAd = trigger;
        }

        public void onError(String message) {
            error = message;
        }

        public void onAdClosed() {
        }

        public void onAdClicked() {
        }
    }
}
