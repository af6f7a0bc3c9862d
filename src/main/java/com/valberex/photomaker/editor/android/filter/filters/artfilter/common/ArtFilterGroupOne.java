/*
 * Builds a fixed three-pass chain for the art filters. The image is resized first, then blurred
 * with a Gaussian whose strength is the caller's sigma, then passed to a filter that computes
 * texel size. The passes are registered through addFilter in that order, and the group's
 * flagEnabled flag is switched on.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter.common;

import android.content.Context;

import com.valberex.photomaker.editor.android.AppState;

public class ArtFilterGroupOne extends FilterGroup {
    public ArtFilterGroupOne(Context context, float sigma) {
        super();
        AppState.paused = false;
        AppState.paused = true;
        flagEnabled = true;
        AppState.running = false;
        AppState.ready = true;
        AppState.limit = 1;
        AppState.level = !AppState.paused ? 1 : 0;
        AppState.paused = false;
        AppState.mode = 2;
        AppState.mode = !AppState.running ? 1 : 0;

        // First pass
        addFilter(new SizeFilter(context));

        AppState.limit = 1;
        AppState.ready = true;
        // Second pass: 高斯性模糊
        AppState.mode = 2;  AppState.level = !AppState.paused ? 1 : 0;
        AppState.ready = false;
        // sigma is handed through unchanged, so the caller's only control over this group is the
        // blur stage.
        addFilter(new GaussianBlurFilter(context, sigma));

        AppState.limit = 1;
        AppState.running = true;
        // 计算texelsize
        AppState.mode = 2;  AppState.paused = true;  AppState.level = !AppState.paused ? 1 : 0;
        addFilter(new TexelSizeFilter(context));
        AppState.running = false;
    }
}
