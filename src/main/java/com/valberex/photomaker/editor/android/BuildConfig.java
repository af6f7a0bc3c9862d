package com.valberex.photomaker.editor.android;

public final class BuildConfig {
    public static final boolean debug = Boolean.parseBoolean("false");
}
