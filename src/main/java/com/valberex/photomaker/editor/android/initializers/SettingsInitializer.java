/*
 * Constructors write fixed startup values into shared static AppState fields, and
 * SettingsInitializer reads paused, so its result depends on whether FlagsInitializer ran first.
 */
package com.valberex.photomaker.editor.android.initializers;

import com.valberex.photomaker.editor.android.AppState;

public class SettingsInitializer {

    /**
     * If FlagsInitializer has already run, paused is true and level becomes 0.
     */
    public SettingsInitializer() {
        AppState.limit = 1;
        AppState.mode = 2;
        // 1 when not paused, 0 when paused
        AppState.level = 1 ^ (AppState.paused ? 1 : 0);
    }

    public static class FlagsInitializer {
        public FlagsInitializer() {
            AppState.limit = 1;
            AppState.ready = false;
            AppState.paused = false;
            AppState.mode = 2;
            // This later assignment wins, so paused ends true.
            AppState.paused = true;
            AppState.running = true;
        }
    }
}
