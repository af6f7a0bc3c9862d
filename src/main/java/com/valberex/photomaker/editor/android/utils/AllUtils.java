package com.valberex.photomaker.editor.android.utils;

public class AllUtils {

    // ---- gallery part (AsyncTask, MediaLoader, PhotoGrouper, Paths, PermissionUtils, DensityUtils, ScreenInfo, MediaTypes, getSignatureSha1) ----

    // ---- end of gallery part ----

    // ---- filter part (FilterGroups, Filters, GlHelper, decrypt) ----

    // ---- end of filter part ----
}
