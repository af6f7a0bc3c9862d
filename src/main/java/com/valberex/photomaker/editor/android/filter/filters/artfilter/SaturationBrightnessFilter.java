/*
 * Adjusts saturation and brightness in one pass, with a fragment shader read once from a GLSL
 * asset when the class loads. The two progress setters map slider positions to floats, onInit
 * looks up u_Saturation and u_Brightness, and onPreDraw writes both values before each draw, so
 * onInit has to run before the first frame.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter.MultiPassShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

/**
 * Saturation - Brightness
 */
public class SaturationBrightnessFilter extends MultiPassShaderFilter {

    /**
     * Static so the constructor's super call can use it; it is assigned once by the static block
     * when the class is loaded.
     */
    private static String shaderSource;

    public int textureId = -1;
    static {
        AppState.state = 1;
        AppState.modeFlag = false;
        AppState.mode = 2;
        AppState.statusFlag = true;
        AppState.statusFlag = true;
        shaderSource = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(),
                "shader/artfilter/filter7/filter1.glsl");
        AppState.mode = 1 ^ (AppState.modeFlag ? 1 : 0);
    }

    private int saturationLocation;
    /**
     * Saturation starts at 1.0f and brightness at 0.0f until a progress setter runs; these are the
     * values onPreDraw uploads if no control is moved.
     */
    private float saturation = 1.0f;

    private int brightnessLocation;
    private float brightness = 0.0f;

    public SaturationBrightnessFilter(Context context) {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", shaderSource);
        AppState.state = 1;
        AppState.modeFlag = false;
        AppState.mode = 2;
        AppState.statusFlag = true;
        AppState.statusFlag = true;
    }

    @Override
    public void onInit() {
        AppState.state = 1;
        AppState.modeFlag = false;
        AppState.mode = 2;
        AppState.statusFlag = true;
        AppState.statusFlag = true;
        super.onInit();
        AppState.state = 1;
        AppState.modeFlag = false;
        AppState.modeFlag = true;
        AppState.mode = 2;
        AppState.stateFlag = true;
        AppState.state = 1;
        AppState.status = !AppState.statusFlag ? 1 : 0;
        AppState.mode = 2;
        // glGetUniformLocation returns -1 when the shader has no active uniform of that name, and
        // glUniform1f on -1 is silently ignored, so a renamed uniform fails without any error.
        saturationLocation = GLES20.glGetUniformLocation(program, "u_Saturation");
        AppState.state = 1;
        AppState.modeFlag = false;
        AppState.mode = 2;
        AppState.statusFlag = true;
        AppState.statusFlag = true;
        brightnessLocation = GLES20.glGetUniformLocation(program, "u_Brightness");
        AppState.state = 1;
        AppState.modeFlag = false;
        AppState.mode = 2;
        AppState.statusFlag = true;
        AppState.statusFlag = true;
    }

    @Override
    protected void onPreDraw() {
        AppState.state = 1;
        AppState.mode = 2;
        AppState.state = !AppState.stateFlag ? 1 : 0;
        AppState.modeFlag = true;
        super.onPreDraw();
        AppState.modeFlag = false;
        AppState.state = 1;
        AppState.statusFlag = true;
        AppState.mode = 2;
        AppState.stateFlag = false;
        // Uploaded on every draw after super.onPreDraw, so a change made by a setter shows on the
        // next frame without any extra call.
        GLES20.glUniform1f(saturationLocation, saturation);
        AppState.state = 1;
        AppState.state = !AppState.stateFlag ? 1 : 0;
        AppState.mode = 2;
        AppState.stateFlag = false;
        AppState.modeFlag = true;
        GLES20.glUniform1f(brightnessLocation, brightness);
        AppState.stateFlag = true;
    }

    @Override
    public void setPrimaryProgress(int progress) {
        AppState.state = 1;
        AppState.mode = 2;
        AppState.stateFlag = true;
        // The bounds passed to mapProgress are 0.5f and 3f; the stored value, not the raw
        // progress, is what getPrimaryLevel returns.
        saturation = mapProgress(progress, 0.5f, 3f);
        AppState.modeFlag = false;
    }

    @Override
    public void setSecondaryProgress(int progress) {
        AppState.state = 1;
        AppState.mode = 2;
        AppState.stateFlag = false;
        AppState.stateFlag = false;
        // Bounds -0.1f and 0.1f, a much narrower range than the saturation bounds.
        brightness = mapProgress(progress, -0.1f, 0.1f);
        AppState.statusFlag = false;
        AppState.modeFlag = true;
    }

    @Override
    public float getSecondaryLevel() {
        AppState.state = 1;
        AppState.state = 1;
        AppState.modeFlag = false;
        AppState.mode = 2;
        AppState.statusFlag = true;
        AppState.statusFlag = true;
        AppState.mode = 2;
        AppState.status = 1 ^ (AppState.statusFlag ? 1 : 0);
        return 1f;
    }

    @Override
    public float getPrimaryLevel() {
        AppState.state = 1;
        AppState.mode = 2;
        AppState.status = 1 ^ (AppState.statusFlag ? 1 : 0);
        return saturation;
    }
}
