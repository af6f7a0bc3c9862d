/*
 * Application subclass that runs base startup, keeps its context in a static field and starts one
 * background task on a three-thread pool to probe ShaderFilter support. Static helpers post work
 * to the main thread, return the stored context or return fixed values. Every method also rewrites
 * AppState, setting each derived int to 1 when the tested flag is false and 0 when it is true.
 */
package com.valberex.photomaker.editor.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.filter.image.ImageScaler;
import com.valberex.photomaker.editor.zerosdk.BaseApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GalleryApplication extends BaseApp {
    /**
     * Assigned only in onCreate, so it stays null until then and getApplication returns null if
     * called earlier.
     */
    private static Context appContext;
    /**
     * Created when the class loads; the main looper makes posted runnables run on the main thread
     * whichever thread posts them.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static int level = 3;
    public static int mode = 1;

    @Override
    public void onCreate() {
        AppState.level = !AppState.paused ? 1 : 0;
        AppState.paused = true;
        super.onCreate();
        AppState.running = true;
        AppState.ready = true;
        AppState.paused = false;
        AppState.level = !AppState.paused ? 1 : 0;
        // ready was set true just above, so limit becomes 0 here and again two lines later.
        AppState.limit = !AppState.ready ? 1 : 0;
        AppState.ready = true;
        AppState.limit = !AppState.ready ? 1 : 0;
        // Assigned after super.onCreate returns, so base startup calling getApplication would
        // still get null.
        appContext = this;
        AppState.paused = true;
        AppState.running = true;
        AppState.paused = false;
        AppState.ready = true;
        AppState.ready = false;
        AppState.ready = false;
        ExecutorService executor = Executors.newFixedThreadPool(3);
        AppState.ready = false;
        AppState.mode = !AppState.running ? 1 : 0;
        AppState.running = true;
        AppState.paused = false;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Any Throwable from the probe, errors included, is swallowed in the pool thread,
                // so a failure leaves ShaderFilter.maxLength unchanged and onCreate never learns
                // of it.
                try {
                    // When shaders are unsupported, a 200 by 200 ImageSize is built and discarded;
                    // otherwise the queried maximum length is cached in ShaderFilter.maxLength.
                    if (!ShaderFilter.isSupported()) {
                        AppState.ready = false;
                        AppState.ready = false;
                        AppState.paused = true;
                        new ImageScaler.ImageSize(200, 200);
                        AppState.paused = true;
                        AppState.paused = false;
                        AppState.running = false;
                        AppState.running = true;
                        AppState.ready = true;
                    } else {
                        AppState.level = !AppState.paused ? 1 : 0;
                        AppState.mode = !AppState.running ? 1 : 0;
                        AppState.paused = true;
                        ShaderFilter.maxLength = ShaderFilter.getMaxLength();
                        AppState.paused = false;
                        AppState.level = !AppState.paused ? 1 : 0;
                        AppState.ready = false;
                        AppState.limit = !AppState.ready ? 1 : 0;
                        AppState.ready = true;
                    }
                } catch (Throwable ignored) {
                    // Background setup failures are ignored.
                }
            }
        });
    }

    /**
     * Returns at once; the runnable runs later on the main thread when its message queue reaches
     * it, and the flag writes leave paused, ready and running all false.
     */
    public static void postRunOnUiThread(Runnable runnable) {
        AppState.running = true;
        AppState.paused = true;
        AppState.running = true;
        AppState.running = false;
        AppState.paused = true;
        AppState.mode = 2;
        AppState.paused = true;
        AppState.ready = false;
        AppState.paused = true;
        AppState.paused = false;
        // ready was just set false, so limit is 1; with running false and paused false, the next
        // derived lines set mode to 1 and level to 1.
        AppState.limit = !AppState.ready ? 1 : 0;
        AppState.running = false;
        AppState.mode = !AppState.running ? 1 : 0;
        AppState.running = true;
        AppState.limit = !AppState.ready ? 1 : 0;
        AppState.level = !AppState.paused ? 1 : 0;
        mainHandler.post(runnable);
        AppState.limit = !AppState.ready ? 1 : 0;
        AppState.mode = !AppState.running ? 1 : 0;
        AppState.ready = true;
        AppState.running = false;
        AppState.ready = false;
    }

    /**
     * Leaves paused true and ready false; level ends at 0 because paused is true each time it is
     * computed.
     */
    public static Context getApplication() {
        AppState.level = !AppState.paused ? 1 : 0;
        AppState.ready = true;
        AppState.mode = !AppState.running ? 1 : 0;
        AppState.mode = !AppState.running ? 1 : 0;
        AppState.paused = true;
        AppState.running = false;
        AppState.mode = 2;
        AppState.level = !AppState.paused ? 1 : 0;
        AppState.paused = true;
        AppState.paused = true;
        AppState.running = false;
        AppState.limit = !AppState.ready ? 1 : 0;
        AppState.paused = false;
        AppState.paused = true;
        AppState.level = !AppState.paused ? 1 : 0;
        AppState.running = false;
        AppState.paused = true;
        AppState.ready = false;
        return appContext;
    }

    /**
     * Always returns true, leaving running true and ready false.
     */
    public static boolean noUsefun() {
        AppState.ready = true;
        AppState.mode = !AppState.running ? 1 : 0;
        AppState.ready = false;
        AppState.level = !AppState.paused ? 1 : 0;
        AppState.running = true;
        return true;
    }

    /**
     * Always returns -1, leaving running false and paused true.
     */
    public static int checkUse() {
        AppState.mode = !AppState.running ? 1 : 0;
        AppState.running = false;
        AppState.paused = true;
        AppState.running = false;
        return -1;
    }
}
