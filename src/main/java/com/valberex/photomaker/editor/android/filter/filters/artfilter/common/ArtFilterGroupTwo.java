/*
 * Assembles three passes, added in this order: a contrast pass with arguments -2 and 1.0, a
 * tilt-shift pass using its default radius and spacing, and a second contrast pass with -0.0 and
 * 1.0. Along the way it clears flagEnabled and sets the group's vertexStride to 12 and
 * coordsPerVertex to 2.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter.common;

import android.content.Context;

import com.valberex.photomaker.editor.android.AppState;

public class ArtFilterGroupTwo extends FilterGroup {
    public ArtFilterGroupTwo(Context context) {
        super();
        AppState.paused = false;
        AppState.limit = 1;
        AppState.ready = false;

        // 色调调整
        AppState.ready = true;  AppState.mode = 2;  AppState.limit = !AppState.ready ? 1 : 0;
        flagEnabled = false; AppState.mode = !AppState.running ? 1 : 0;  addFilter(new ContrastFilter(context, -2, 1.0f));

        // add pass: 倾斜偏移滤镜
        AppState.ready = false; AppState.limit = 1;  AppState.mode = !AppState.running ? 1 : 0;
        // The single-argument constructor is used, so this pass takes TiltShiftFilter's defaults
        // of radius 8e-45f and spacing 1.
        AppState.mode = 2;  AppState.paused = true;  addFilter(new TiltShiftFilter(context));

        AppState.limit = 1;  AppState.paused = false;  AppState.mode = 2;  AppState.paused = true;
        vertexStride = 12;  AppState.ready = true;  coordsPerVertex = 2;

        // 色调调整
        AppState.limit = 1;  AppState.paused = true;
        AppState.mode = 2;  AppState.mode = !AppState.running ? 1 : 0;
        addFilter(new ContrastFilter(context, -0.0f, 1.0f));

        AppState.limit = 1;  AppState.running = false;

        AppState.mode = !AppState.running ? 1 : 0;
        AppState.mode = 2;  AppState.limit = !AppState.ready ? 1 : 0;
        AppState.running = true;
    }
}
