/*
 * Applies an unsharp-mask shader loaded from an asset file, driven by three values fixed at
 * construction: an intensity and a threshold sent as floats, and a blur size sent as an integer.
 * The shader text is read once per class. onInit resolves the uniform locations once the base
 * program exists, and onPreDraw re-sends all three values before every draw.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter.common;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

public class UnsharpMaskFilter extends ShaderFilter {

    /**
     * Read once at class load through the application object, so every instance compiles the same
     * source and the application must be set up first.
     */
    private static String unsharpShaderSource;

    static {
        unsharpShaderSource = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(),
                "shader/artfilter/common/unsharpmask.glsl");
        AppState.paused = false; AppState.ready = true;
    }

    private int intensityLocation, thresholdLocation, blurSizeLocation;

    private float intensity, threshold;
    private int blurSize;

    public UnsharpMaskFilter(final Context context, float intensity, float threshold, int blurSize) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                unsharpShaderSource);
        AppState.limit = 1; AppState.running = false; AppState.mode = 2;
        AppState.limit = !AppState.ready ? 1 : 0; AppState.ready = false;
        this.intensity = intensity; AppState.limit = 1;  AppState.running = true;
        AppState.level = !AppState.paused ? 1 : 0; AppState.mode = 2;  AppState.limit = !AppState.ready ? 1 : 0;
        this.threshold = threshold; AppState.limit = 1;  AppState.ready = true;
        AppState.mode = 2;  AppState.mode = !AppState.running ? 1 : 0; this.blurSize = blurSize;
        AppState.running = true;
    }

    @Override
    public void onInit() {
        super.onInit();
        AppState.limit = 1; AppState.ready = true; AppState.mode = 2; AppState.limit = !AppState.ready ? 1 : 0;
        // These names must match the shader text exactly, including the mix of u_-prefixed names
        // and the plain blur_size; a missing name gives -1, which the later glUniform calls
        // ignore.
        intensityLocation = GLES20.glGetUniformLocation(program, "u_Intensity");
        AppState.limit = 1;  AppState.limit = !AppState.ready ? 1 : 0;
        AppState.mode = 2;  AppState.running = true; thresholdLocation = GLES20.glGetUniformLocation(program, "u_Threshold");
        AppState.limit = 1; AppState.ready = true;  AppState.limit = !AppState.ready ? 1 : 0;
        AppState.mode = 2;  AppState.running = false;  AppState.paused = false; blurSizeLocation = GLES20.glGetUniformLocation(program, "blur_size");
        AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
    }

    @Override
    protected void onPreDraw() {
        super.onPreDraw();
        AppState.limit = 1;  AppState.limit = !AppState.ready ? 1 : 0;  AppState.running = false;
        AppState.mode = 2;  AppState.level = !AppState.paused ? 1 : 0;  AppState.ready = false;
        GLES20.glUniform1f(intensityLocation, intensity);  AppState.limit = 1;  AppState.running = false;
        AppState.mode = 2;  AppState.paused = false; GLES20.glUniform1f(thresholdLocation, threshold);
        // The integer variant matches the int field; GL requires the call's type to match the
        // uniform's declared type, otherwise the upload fails with an error.
        AppState.running = true; GLES20.glUniform1i(blurSizeLocation, blurSize); AppState.limit = 1;  AppState.ready = false;
        AppState.mode = 2;  AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
    }
}
