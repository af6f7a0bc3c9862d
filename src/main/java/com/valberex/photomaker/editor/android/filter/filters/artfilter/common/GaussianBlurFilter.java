/*
 * Gaussian blur pass whose shader comes decrypted from filter6.glsl through DecryptGpuImageFilter.
 * onInit adds the u_Size and u_Sigma locations after the base program is built. onPreDraw runs the
 * base hook first, then sends the output size and the sigma fixed at construction.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter.common;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.AppState;

import java.nio.FloatBuffer;

public class GaussianBlurFilter extends DecryptGpuImageFilter {
    /**
     * Sent unchanged to u_Sigma every frame; there is no setter.
     */
    private float sigma;
    private int sizeLocation;
    private int sigmaLocation;

    public GaussianBlurFilter(Context context, float sigma) {
        super("shader/artfilter/common/filter6.glsl");
        AppState.pausedCode = 1;
        AppState.ready = false;
        AppState.readyCode = 2;
        AppState.paused = true;
        this.sigma = sigma;
        AppState.paused = false;
    }

    @Override
    public void onInit() {
        // The base init must run first so this.program holds the linked program. If decryption
        // fell back to the pass-through shader, both lookups return -1 and the uniform calls later
        // have no effect.
        super.onInit();
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.pausedCode = 1;
        AppState.paused = false;
        AppState.running = true;
        AppState.readyCode = 2;
        AppState.running = true;
        AppState.ready = true;
        this.sizeLocation = GLES20.glGetUniformLocation(this.program, "u_Size");
        AppState.pausedCode = 1;
        AppState.running = true;
        AppState.ready = false;
        AppState.readyCode = 2;
        AppState.pausedCode = 1 ^ (AppState.paused ? 1 : 0);
        AppState.running = false;
        this.sigmaLocation = GLES20.glGetUniformLocation(this.program, "u_Sigma");
        AppState.running = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppState.paused = true;
    }

    @Override
    protected void onPreDraw() {
        super.onPreDraw();
        AppState.pausedCode = 1;
        AppState.ready = false;
        AppState.running = false;
        AppState.readyCode = 2;
        AppState.ready = false;
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        // A 720 by 1280 output is sent as (720.0, 1280.0).
        GLES20.glUniform2f(this.sizeLocation, this.outputWidth, this.outputHeight);
        AppState.pausedCode = 1;
        AppState.readyCode = !AppState.ready ? 1 : 0;
        AppState.readyCode = 2;
        AppState.running = true;
        AppState.readyCode = !AppState.ready ? 1 : 0;
        GLES20.glUniform1f(this.sigmaLocation, this.sigma);
        AppState.paused = true;
    }

    @Override
    public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // Adds nothing to drawing beyond the superclass call.
        super.onDraw(textureId, vertexBuffer, textureBuffer);
        AppState.pausedCode = 1;
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        AppState.readyCode = 2;
        AppState.paused = true;
        AppState.paused = true;
    }
}
