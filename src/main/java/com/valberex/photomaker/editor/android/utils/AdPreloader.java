/*
 * Keeps one shared cache of preloaded interstitial, native and banner ads so that a show or
 * request can be served from memory instead of waiting for a network load. init stores the
 * activity and flags, then after a short delay starts two loads of each kind. Each load raises a
 * pending counter, and its SDK callback is re-posted to the main-looper handler, where it lowers
 * the counter and either hands the ad to the oldest live waiter or appends it to that kind's
 * queue. Consumers poll the queue, skip entries that are used or older than 45 minutes, and start
 * one refill load for each ad they take. Native and banner requests can bypass the cache through
 * the init flags, but interstitials are always cached.
 */
package com.valberex.photomaker.editor.android.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.android.dashsdk.dash.ads.BannerTrigger;
import com.android.dashsdk.dash.ads.InterstitialTrigger;
import com.android.dashsdk.dash.ads.NativeTrigger;
import com.valberex.photomaker.editor.R;

import java.lang.ref.WeakReference;

public class AdPreloader {

    /**
     * Set by init and passed to every SDK load, including the loads started later by show and
     * request calls.
     */
    private Activity activity;
    /**
     * Counts interstitial loads that have started but not yet had a success or error callback.
     * showInterstitial starts a new batch only when this is zero, so repeated calls on an empty
     * cache do not pile up loads.
     */
    private int pendingInterstitial = 0;
    /**
     * Same bookkeeping as pendingInterstitial, for native loads. requestNative checks it before
     * starting a batch for a new waiter.
     */
    private int pendingNative = 0;
    private int pendingBanner = 0;
    /**
     * When false, requestNative skips the queue and waiters and loads directly for the caller.
     * Both flags keep their defaults until init overwrites them.
     */
    private boolean nativeCacheEnabled = false;
    private boolean bannerCacheEnabled = true;

    /**
     * FIFO in load order, so the oldest entry, the one closest to expiry, is tried first.
     */
    private java.util.Queue<CachedInterstitialAd> interstitialQueue = new java.util.LinkedList<CachedInterstitialAd>();
    private java.util.Queue<CachedNativeAd> nativeQueue = new java.util.LinkedList<CachedNativeAd>();
    private java.util.Queue<CachedBannerAd> bannerQueue = new java.util.LinkedList<CachedBannerAd>();

    /**
     * Requesters that arrived while the queue was empty. They are held weakly so a listener that
     * is no longer used can be collected, and such dead entries are dropped when the next ad
     * arrives.
     */
    private java.util.Queue<WeakNativeListener> nativeWaiters = new java.util.LinkedList<WeakNativeListener>();
    private java.util.Queue<WeakBannerListener> bannerWaiters = new java.util.LinkedList<WeakBannerListener>();

    private static AdPreloader instance;
    /**
     * Every SDK callback is re-posted to this main-looper handler, so the queues, waiters and
     * counters are changed on that one thread.
     */
    private Handler handler;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static AdPreloader getInstance() {
        if (instance == null) {
            instance = new AdPreloader();
        }
        return instance;
    }

    private AdPreloader() {
        handler = new Handler(Looper.getMainLooper());
    }

    public void init(@NonNull Activity activity, boolean nativeCache,boolean bannerCache) {
        this.activity = activity;
        this.nativeCacheEnabled = nativeCache;
        this.bannerCacheEnabled = bannerCache;
        // The batch starts 1990 ms after init, but the flags take effect at once for any request
        // made in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                preloadAll();
            }
        }, 1990);
    }

    /**
     * Runs two loads of each kind regardless of the flags. With the native cache off, these two
     * natives are still loaded into nativeQueue.
     */
    private void preloadAll() {
        loadInterstitials(2);
        loadNatives(2);
        loadBanners(2);
    }

    private void loadInterstitials(int count) {
        for (int i = 0; i < count; i++) {
            // The counter rises once per load and falls once in either onAdLoaded or onError. Each
            // iteration uses its own SDK object and listener.
            pendingInterstitial++;
            loadInterstitial(activity, new InterstitialTrigger.InterstitialListener() {
                @Override
                public void onAdLoaded(final InterstitialTrigger ad) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The wrapper records the time here, so the 45-minute expiry counts
                            // from when the callback is handled.
                            interstitialQueue.add(new CachedInterstitialAd(ad));
                            pendingInterstitial--;
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pendingInterstitial--;
                        }
                    });
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdClicked() {

                }
            });

        }
    }

    private void loadNatives(int count) {
        for (int i = 0; i < count; i++) {
            pendingNative++;
            loadNative(activity, new NativeTrigger.NativeListener() {
                @Override
                public void onAdLoaded(final NativeTrigger ad) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pendingNative--;
                            // Example: waiters [dead, A] gives: dead is polled and discarded, A
                            // receives the ad, and one more load starts to replace the ad that was
                            // handed out instead of cached.
                            WeakNativeListener listener = nativeWaiters.poll();
                            while (listener != null && listener.listenerRef.get() == null) { // skip waiters that are gone
                                listener = nativeWaiters.poll();
                            }
                            if (listener != null) {
                                listener.onAdLoaded(ad);
                                loadNatives(1);
                            } else {
                                // With no live waiter left, the ad is kept for the next request.
                                // The waiter queue is empty at this point.
                                nativeQueue.add(new CachedNativeAd(ad));
                            }
                        }
                    });
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onError(String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A failed load only frees its pending slot. No retry is scheduled
                            // here, so a later request or show is what starts new loads.
                            pendingNative--;
                        }
                    });
                }
            },false);

        }
    }

    private void loadBanners(int count) {
        for (int i = 0; i < count; i++) {
            pendingBanner++;
            loadBanner(activity, new BannerTrigger.BannerListener() {
                @Override
                public void onAdLoaded(final BannerTrigger ad) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pendingBanner--;
                            WeakBannerListener listener = bannerWaiters.poll();
                            while (listener != null && listener.listenerRef.get() == null) { // skip waiters that are gone
                                listener = bannerWaiters.poll();
                            }
                            if (listener != null) {
                                listener.onAdLoaded(ad);
                                loadBanners(1);
                            } else {
                                bannerQueue.add(new CachedBannerAd(ad));
                            }
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pendingBanner--;
                        }
                    });
                }

                @Override
                public void onAdClicked() {

                }
            },false);

        }
    }


    /**
     * claim() is what actually shows the ad. An ad that is shown leaves the queue, and one refill
     * load replaces it.
     */
    public void showInterstitial() {
        if (interstitialQueue.isEmpty()) {
            // nothing cached: start loading if no load is pending
            if (pendingInterstitial == 0) loadInterstitials(2);
            return;
        }

        // Example: the queue [expired, fresh] drops the expired entry without re-queuing it, then
        // shows and removes the fresh one.
        CachedInterstitialAd ad = interstitialQueue.poll();
        while (ad != null && !ad.claim()) { // claim it, skipping used or expired ads
            ad = interstitialQueue.poll();
        }

        // A null here means the queue was emptied, so the recursive call takes the empty branch
        // and at most starts a new batch. Nothing is shown in that call.
        if (ad != null) {
            // success, refill 1 slot in cache
            loadInterstitials(1);
        } else {
            // only used or expired ads were cached: load fresh ones
            showInterstitial();
        }
    }

    /**
     * With caching on, a usable cached ad is delivered to the listener synchronously. Otherwise
     * the listener is registered as a waiter and called later on the main looper.
     */
    public void requestNative(final NativeTrigger.NativeListener listener) {
        if (nativeCacheEnabled) {
            if (nativeQueue.isEmpty()) {
                // Add to waiters as WeakReference
                nativeWaiters.add(new WeakNativeListener(listener));
                // If loads are already in flight, their results will reach this waiter, so no new
                // batch is started.
                if (pendingNative == 0) {
                    loadNatives(2);
                }
                return;
            }

            CachedNativeAd ad = nativeQueue.poll();
            while (ad != null && !ad.claim()) { // claim it, skipping used or expired ads
                ad = nativeQueue.poll();
            }

            // A null ad means the queue was emptied, so the recursive call registers the listener
            // as a waiter.
            if (ad != null) {
                // success
                listener.onAdLoaded(ad.nativeAd);
                loadNatives(1);
            } else {
                // only used or expired ads were cached: wait for fresh ones
                requestNative(listener);
            }
        }else{
            //No caching, load immediate
            loadNative(activity, listener,true);
        }
    }

    /**
     * Works like requestNative, using bannerQueue, bannerWaiters and pendingBanner instead.
     */
    public void requestBanner(final BannerTrigger.BannerListener listener) {
        if (bannerCacheEnabled) {
            if (bannerQueue.isEmpty()) {
                // Add to waiters as WeakReference
                bannerWaiters.add(new WeakBannerListener(listener));
                if (pendingBanner == 0) {
                    loadBanners(2);
                }
                return;
            }

            CachedBannerAd ad = bannerQueue.poll();
            while (ad != null && !ad.claim()) { // claim it, skipping used or expired ads
                ad = bannerQueue.poll();
            }

            if (ad != null) {
                // success
                listener.onAdLoaded(ad.banner);
                loadBanners(1);
            } else {
                // only used or expired ads were cached: wait for fresh ones
                requestBanner(listener);
            }
        }else{
            //No caching, load immediate
            loadBanner(activity, listener, true);
        }
    }


    /**
     * Each call builds a new SDK object with a fixed placement id and starts its load. Results
     * arrive only through the given listener.
     */
    private static void loadInterstitial(Activity activity, InterstitialTrigger.InterstitialListener listener) {
        InterstitialTrigger interstitialTrigger = new InterstitialTrigger(activity, "710001");
        interstitialTrigger.setListener(listener);
        interstitialTrigger.loadAd();
    }

    private static void loadNative(Activity activity, NativeTrigger.NativeListener listener,boolean isRequest) {
        NativeTrigger nativeTrigger = new NativeTrigger(activity, "720001", R.layout.layout_native_ad);
        // For direct requests the caller's listener is wrapped weakly, so the SDK object does not
        // keep it reachable. Preload listeners are passed as they are, because nothing else holds
        // them.
        nativeTrigger.setListener(isRequest? new WeakNativeListener(listener):listener);
        nativeTrigger.loadAd();
    }

    private static void loadBanner(Activity activity, BannerTrigger.BannerListener listener,boolean isRequest) {
        BannerTrigger bannerTrigger = new BannerTrigger(activity, "730001");
        bannerTrigger.setListener(isRequest ? new WeakBannerListener(listener):listener);
        bannerTrigger.loadAd();
    }



    /**
     * Forwards each callback only while the wrapped listener is still reachable; after it is
     * collected, the calls are dropped silently. AdPreloader reads listenerRef directly to spot
     * dead waiters.
     */
    public static class WeakNativeListener implements NativeTrigger.NativeListener {
        private WeakReference<NativeTrigger.NativeListener> listenerRef;
        public WeakNativeListener(NativeTrigger.NativeListener delegate) {
            this.listenerRef = new WeakReference<NativeTrigger.NativeListener>(delegate);
        }

        @Override
        public void onAdClicked() {
            NativeTrigger.NativeListener listener = listenerRef.get();
            if (listener != null) listener.onAdClicked();
        }

        @Override
        public void onAdLoaded(NativeTrigger nativeTrigger) {
            NativeTrigger.NativeListener listener = listenerRef.get();
            if (listener != null) listener.onAdLoaded(nativeTrigger);
        }

        @Override
        public void onError(String errorMessage) {
            NativeTrigger.NativeListener listener = listenerRef.get();
            if (listener != null) listener.onError(errorMessage);
        }
    }


    public static class WeakBannerListener implements BannerTrigger.BannerListener {
        private WeakReference<BannerTrigger.BannerListener> listenerRef;
        public WeakBannerListener(BannerTrigger.BannerListener delegate) {
            this.listenerRef = new WeakReference<BannerTrigger.BannerListener>(delegate);
        }
        @Override
        public void onAdClicked() {
            BannerTrigger.BannerListener listener = listenerRef.get();
            if (listener != null) listener.onAdClicked();
        }

        @Override
        public void onAdLoaded(BannerTrigger bannerTrigger) {
            BannerTrigger.BannerListener listener = listenerRef.get();
            if (listener != null) listener.onAdLoaded(bannerTrigger);
        }

        @Override
        public void onError(String errorMessage) {
            BannerTrigger.BannerListener listener = listenerRef.get();
            if (listener != null) listener.onError(errorMessage);
        }
    }


    /**
     * Pairs a loaded interstitial with its used flag and load time. claim() both checks that the
     * ad is usable and consumes it.
     */
    public static class CachedInterstitialAd {
        private InterstitialTrigger interstitial;
        private boolean used;
        private long loadTime;

        public CachedInterstitialAd(InterstitialTrigger interstitialTrigger) {
            this.interstitial = interstitialTrigger;
            this.used = false;
            this.loadTime = System.currentTimeMillis();
        }

        public boolean isAvailable() {
            return !isUsed() && !isExpired();
        }

        // shows the ad if it is still available
        public boolean claim() {
            if (isAvailable()) {
                interstitial.show();
                // Setting used right after show means a second claim on the same wrapper returns
                // false.
                setUsed(true);
                return true;
            } else {
                return false;
            }
        }

        public boolean isUsed() {
            return used;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }

        // cached ads expire after 45 minutes
        public boolean isExpired() {
            long time = System.currentTimeMillis();
            // Elapsed milliseconds are converted to minutes as a float. For example, 2,760,000 ms
            // is 46.0 minutes, which counts as expired.
            return ((time - loadTime) * 1.0f / 1000 / 60) > 45;
        }
    }

    /**
     * Same expiry and used rules as the interstitial wrapper, but claim() only marks the ad used.
     * The ad itself is handed to the requester's listener.
     */
    public static class CachedNativeAd {
        private NativeTrigger nativeAd;
        private boolean used;
        private long loadTime;

        public CachedNativeAd(NativeTrigger nativeTrigger) {
            this.nativeAd = nativeTrigger;
            this.used = false;
            this.loadTime = System.currentTimeMillis();
        }

        public boolean isAvailable() {
            return !isUsed() && !isExpired();
        }

        public boolean claim() {
            if (isAvailable()) {
                setUsed(true);
                return true;
            } else {
                return false;
            }
        }

        public boolean isUsed() {
            return used;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }

        public boolean isExpired() {
            long time = System.currentTimeMillis();
            return ((time - loadTime) * 1.0f / 1000 / 60) > 45;
        }
    }

    /**
     * Banner counterpart of CachedNativeAd: claim() only marks the ad used, and requestBanner
     * passes the banner on.
     */
    public static class CachedBannerAd {
        private BannerTrigger banner;
        private boolean used;
        private long loadTime;

        public CachedBannerAd(BannerTrigger bannerTrigger) {
            this.banner = bannerTrigger;
            this.used = false;
            this.loadTime = System.currentTimeMillis();
        }

        public boolean isAvailable() {
            return !isUsed() && !isExpired();
        }

        public boolean claim() {
            if (isAvailable()) {
                setUsed(true);
                return true;
            } else {
                return false;
            }
        }

        public boolean isUsed() {
            return used;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }

        public boolean isExpired() {
            long time = System.currentTimeMillis();
            return ((time - loadTime) * 1.0f / 1000 / 60) > 45;
        }
    }
}
