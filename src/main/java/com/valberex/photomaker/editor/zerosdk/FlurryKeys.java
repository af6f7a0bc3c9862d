/*
 * Picks the analytics key when the class loads: the test key in debug builds, the release key
 * otherwise.
 */
package com.valberex.photomaker.editor.zerosdk;

import com.valberex.photomaker.editor.android.BuildConfig;

public class FlurryKeys {

    public static final String flurryKey = BuildConfig.debug ?"YOUR_FLURRY_TEST_KEY":"YOUR_FLURRY_KEY";
}
