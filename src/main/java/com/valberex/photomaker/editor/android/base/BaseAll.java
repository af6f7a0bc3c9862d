package com.valberex.photomaker.editor.android.base;

public class BaseAll {

    // ---- gallery part (BaseFragment, ExpandableAdapter, MediaItem) ----

    // ---- end of gallery part ----

    // ---- filter part (BaseProcessor, Renderer) ----

    // ---- end of filter part ----
}
