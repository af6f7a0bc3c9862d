package com.valberex.photomaker.editor.zerosdk;

import com.valberex.photomaker.editor.android.AppConfig;

public class FlurryKeys {

    public static final String flurryKey = AppConfig.debug ?"YOUR_FLURRY_TEST_KEY":"YOUR_FLURRY_KEY";
}
