/*
 * Single-pass filter on the decrypted filter7.glsl shader that feeds the output size to u_Size.
 * onInit builds the base program before looking up the location, and onPreDraw runs the base hook
 * before sending the size.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter.common;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.AppState;

public class TexelSizeFilter extends DecryptGpuImageFilter {
    private int sizeLocation;

    public TexelSizeFilter(Context context) {
        super("shader/artfilter/common/filter7.glsl");
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        AppState.paused = false;
    }

    @Override
    public void onInit() {
        AppState.pausedCode = 1;
        AppState.readyCode = 2;
        AppState.paused = false;
        super.onInit();
        AppState.pausedCode = 1;
        AppState.running = true;
        AppState.readyCode = 2;
        AppState.running = true;
        AppState.runningCode = !AppState.running ? 1 : 0;
        // Looked up only after super.onInit has linked the program. With the pass-through fallback
        // it is -1, and the later uniform call does nothing.
        this.sizeLocation = GLES20.glGetUniformLocation(this.program, "u_Size");
        AppState.running = true;
    }

    @Override
    protected void onPreDraw() {
        super.onPreDraw();
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.pausedCode = 1;
        AppState.paused = true;
        AppState.readyCode = 2;
        AppState.readyCode = !AppState.ready ? 1 : 0;
        // The size is re-sent each frame, so a change in output dimensions takes effect on the
        // next draw.
        GLES20.glUniform2f(this.sizeLocation, this.outputWidth, this.outputHeight);
        AppState.pausedCode = 1;
        AppState.paused = false;
        AppState.readyCode = 2;
        AppState.ready = false;
        AppState.running = false;
    }
}
