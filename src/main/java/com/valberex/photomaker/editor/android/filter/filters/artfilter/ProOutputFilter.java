package com.valberex.photomaker.editor.android.filter.filters.artfilter;

import android.content.Context;

import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;

/**
 * The last pass of ProFilterGroup: draws the blended result to the output as it is.
 */
public class ProOutputFilter extends ShaderFilter {
    /**
     * Uses the pass-through shaders, so the input is drawn unchanged.
     */
    public ProOutputFilter(Context context) {
        super();
    }
}
