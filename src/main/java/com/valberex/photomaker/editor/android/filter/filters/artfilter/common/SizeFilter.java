/*
 * Single-pass filter on the decrypted filter5.glsl shader that needs only the output size: onInit
 * looks up u_Size, and onPreDraw sends outputWidth and outputHeight to it each frame.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter.common;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.AppState;

public class SizeFilter extends DecryptGpuImageFilter {
    private int sizeLocation;

    public SizeFilter(Context context) {
        super("shader/artfilter/common/filter5.glsl");
        AppState.ready = false;
        AppState.pausedCode = 1;
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.readyCode = 2;
        AppState.readyCode = !AppState.ready ? 1 : 0;
        AppState.readyCode = 1 ^ (AppState.ready ? 1 : 0);
    }

    @Override
    public void onInit() {
        super.onInit();
        AppState.pausedCode = 1;
        AppState.running = true;
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.readyCode = 2;
        AppState.ready = true;
        AppState.readyCode = 1 ^ (AppState.ready ? 1 : 0);
        this.sizeLocation = GLES20.glGetUniformLocation(this.program, "u_Size");
        AppState.running = false;
        AppState.running = false;
    }

    @Override
    protected void onPreDraw() {
        // Unlike its sibling filters, this override does not call super.onPreDraw, so anything the
        // base hook would do is skipped for this filter.
        GLES20.glUniform2f(this.sizeLocation, this.outputWidth, this.outputHeight);
        AppState.readyCode = !AppState.ready ? 1 : 0;
    }
}
