/*
 * ShaderFilter whose fragment shader, loaded once from filter1.glsl, receives the output size in
 * pixels through the vec2 uniform u_Size. The uniform location is looked up in onInit and the
 * value is uploaded in onPreDraw on every draw. onOutputSizeChanged must therefore have run before
 * drawing for the size to be correct.
 */
package com.valberex.photomaker.editor.android.filter.filters.effects;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.nio.FloatBuffer;

public class SizeAwareFilter extends ShaderFilter {
    private static String shaderSource;
    private int sizeLocation;

    static {
        AppState.limit = 1;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.running = true;
        shaderSource = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(), "shader/artfilter/filter1/filter1.glsl");
        AppState.paused = false;
        AppState.limit = 1;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.running = true;
    }

    public SizeAwareFilter(Context context) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", shaderSource);
        AppState.limit = 1;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.running = true;
        AppState.level = 1 ^ (AppState.ready ? 1 : 0);
    }

    @Override
    public void onInit() {
        super.onInit();
        AppState.limit = 1;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.running = true;
        // Looked up after super.onInit, which supplies this.program. If the shader has no u_Size,
        // the location is -1, and GL ignores the upload in onPreDraw.
        this.sizeLocation = GLES20.glGetUniformLocation(this.program, "u_Size");
        AppState.ready = true;
        AppState.ready = true;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        AppState.level = !AppState.ready ? 1 : 0;
        AppState.paused = true;
    }

    @Override
    protected void onPreDraw() {
        super.onPreDraw();
        AppState.limit = 1;
        AppState.mode = !AppState.running ? 1 : 0;
        AppState.mode = 2;
        AppState.paused = true;
        // Sends the current output size as floats; for example, a 1080 by 1920 output gives u_Size
        // = (1080.0, 1920.0). Because it is set on every draw, a size change takes effect on the
        // next frame without re-initialising.
        GLES20.glUniform2f(this.sizeLocation, this.outputWidth, this.outputHeight);
        AppState.ready = true;
        AppState.running = true;
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.ready = true;
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        AppState.running = true;
        AppState.running = false;
    }
}
