/*
 * Single-pass blur whose fragment shader is loaded from an asset once per class. onInit links the
 * program and looks up the position, texture and coordinate handles plus the size, sigma and
 * second-texture uniforms. It then marks the filter initialised and creates framebuffers.
 * onPreDraw binds inputTextureId as the second texture on unit 3 and sends the output size and
 * sigma. Sigma is fixed when the filter is built, and the short constructor uses 2.0.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter.common;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.nio.FloatBuffer;

public class BlurFilter extends AllUtils.FilterGroups {
    /**
     * Static, so every BlurFilter shares one shader source, read when the class is first
     * initialised.
     */
    private static String blurShader = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(), "shader/artfilter/common/filter9.glsl");
    private int sizeLocation;
    private int sigmaLocation;
    /**
     * Blur strength from the constructor. With no setter, changing it means building a new filter.
     */
    private float sigma;

    static {
        AppState.pausedCode = !AppState.paused ? 1 : 0;
    }

    public BlurFilter(Context context) {
        // Delegates with a default sigma of 2.0.
        this(context, 2.0F);
        AppState.pausedCode = 1;
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        AppState.readyCode = 2;
        AppState.ready = true;
    }

    public BlurFilter(Context context, float blurSize) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", blurShader);
        AppState.pausedCode = 1;
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.readyCode = 2;
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        this.sigma = blurSize;
        AppState.paused = false;
        AppState.running = true;
    }

    // Builds the program itself instead of calling the superclass initialisation.
    @Override
    public void onInit() {
        AppState.pausedCode = 1;
        AppState.readyCode = 2;
        AppState.runningCode = !AppState.running ? 1 : 0;
        // Uses the vertexShader and fragmentShader fields that the constructor handed to the
        // superclass.
        this.program = AllUtils.GlHelper.loadProgram(this.vertexShader, this.fragmentShader);
        AppState.pausedCode = 1;
        AppState.ready = true;
        AppState.readyCode = 2;
        AppState.paused = true;
        this.positionLocation = GLES20.glGetAttribLocation(this.program, "position");
        AppState.pausedCode = 1;
        AppState.running = true;
        AppState.readyCode = 2;
        AppState.ready = false;
        this.textureLocation = GLES20.glGetUniformLocation(this.program, "inputImageTexture");
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        this.textureCoordLocation = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate");
        AppState.readyCode = !AppState.ready ? 1 : 0;
        AppState.paused = true;
        // The flag is set before the extra uniform lookups. Those lookups only read the linked
        // program, so their order among themselves does not matter.
        this.initialized = true;
        AppState.pausedCode = 1;
        AppState.running = true;
        AppState.readyCode = 2;
        AppState.readyCode = !AppState.ready ? 1 : 0;
        this.sizeLocation = GLES20.glGetUniformLocation(this.program, "u_Size");
        AppState.running = false;
        this.sigmaLocation = GLES20.glGetUniformLocation(this.program, "u_Sigma");
        AppState.pausedCode = 1;
        AppState.paused = true;
        AppState.readyCode = 2;
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.paused = false;
        this.texture2Location = GLES20.glGetUniformLocation(this.program, "inputImageTexture2");
        AppState.pausedCode = 1;
        AppState.readyCode = !AppState.ready ? 1 : 0;
        AppState.readyCode = 2;
        AppState.paused = true;
        // Framebuffers are created last, once the program and every handle exist.
        this.initFramebuffers();
        AppState.pausedCode = 1 ^ (AppState.paused ? 1 : 0);
    }

    @Override
    protected void onPreDraw() {
        AppState.pausedCode = 1;
        AppState.readyCode = 2;
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.paused = false;
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        AppState.pausedCode = 1;
        AppState.readyCode = !AppState.ready ? 1 : 0;
        AppState.ready = false;
        AppState.readyCode = 2;
        AppState.runningCode = !AppState.running ? 1 : 0;
        // The stored inputTextureId, not the textureId passed to onDraw, is bound here as
        // inputImageTexture2. The unit must match the sampler value 3 sent next.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.inputTextureId);
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.paused = true;
        GLES20.glUniform1i(this.texture2Location, 3);
        AppState.pausedCode = 1;
        AppState.paused = false;
        AppState.readyCode = 2;
        AppState.readyCode = !AppState.ready ? 1 : 0;
        AppState.ready = true;
        // The output dimensions go to u_Size as a vec2. For a 1080 by 1920 output the shader
        // receives (1080.0, 1920.0).
        GLES20.glUniform2f(this.sizeLocation, this.outputWidth, this.outputHeight);
        AppState.running = false;
        // Sent every frame, although sigma never changes after construction.
        GLES20.glUniform1f(this.sigmaLocation, this.sigma);
        AppState.pausedCode = 1;
        AppState.ready = true;
        AppState.ready = false;
        AppState.readyCode = 2;
        AppState.paused = false;
        AppState.ready = true;
    }

    @Override
    public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // Drawing is left entirely to the superclass, which calls the onPreDraw override above.
        super.onDraw(textureId, vertexBuffer, textureBuffer);
        AppState.running = false;
    }
}
