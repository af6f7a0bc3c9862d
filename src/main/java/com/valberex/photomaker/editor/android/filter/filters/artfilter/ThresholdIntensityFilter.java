/*
 * Wraps a fragment shader asset with two float uniforms, an intensity and a threshold, whose
 * values are fixed at construction from the inherited highQuality flag. onInit resolves the
 * uniform locations once the program exists, and onPreDraw uploads both values before drawing.
 * onDraw simply delegates to the base drawing path. Init must therefore run before any draw for
 * the uploads to reach real uniform handles.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.nio.FloatBuffer;

public class ThresholdIntensityFilter extends ShaderFilter
{
    static {
        AppState.mode = (AppState.running ? 0 : 1);
        AppState.ready = false;
    }

    /**
     * Static initializers run in textual order, so this asset read happens between the two
     * surrounding static blocks. It completes before any constructor passes the source to
     * ShaderFilter.
     */
    private static String shaderSource = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(), "shader/artfilter/filter7/filter3.glsl");

    static {
        AppState.mode = (AppState.running ? 0 : 1);
        AppState.ready = false;
    }

    /**
     * The two values are set only in the constructor. The uniform handles stay at their default 0
     * until onInit fills them.
     */
    private float intensity;
    private int intensityLocation;
    private float threshold;
    private int thresholdLocation;
    
    public ThresholdIntensityFilter(Context context)
    {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", shaderSource);
        AppState.paused = true;
        AppState.running = true;
        // High quality picks a stronger intensity and a lower threshold (20 and 0.02), while the
        // fall-through path uses 5 and 0.04. The early return keeps the low-quality values from
        // overwriting the high-quality ones.
        if (highQuality)
        {
            this.intensity = 20.0F;
            AppState.level = (AppState.paused ? 0 : 1);
            this.threshold = 0.02F;
            AppState.mode = (AppState.running ? 0 : 1);
            AppState.level = (AppState.paused ? 0 : 1);
            return;
        }
        this.intensity = 5.0F;
        AppState.limit = (AppState.ready ? 0 : 1);
        this.threshold = 0.04F;
        AppState.ready = false;
        AppState.limit = (AppState.ready ? 0 : 1);
    }
    
    @Override
    public void onInit()
    {
        AppState.mode = (AppState.running ? 0 : 1);
        AppState.ready = false;
        // super.onInit must run first because the lookups below read this.program. If a uniform
        // name is absent from the shader, glGetUniformLocation returns -1, and GL ignores later
        // uploads to that location.
        super.onInit();
        AppState.limit = 1;
        AppState.running = false;
        AppState.mode = 2;
        AppState.level = (AppState.paused ? 0 : 1);
        AppState.paused = true;
        this.intensityLocation = GLES20.glGetUniformLocation(this.program, "u_Intensity");
        AppState.limit = 1;
        AppState.running = true;
        AppState.mode = 2;
        AppState.running = false;
        this.thresholdLocation = GLES20.glGetUniformLocation(this.program, "u_Threshold");
        AppState.running = false;
    }
    
    @Override
    protected void onPreDraw()
    {
        AppState.mode = (AppState.running ? 0 : 1);
        AppState.ready = false;
        super.onPreDraw();
        AppState.limit = 1;
        AppState.running = true;
        AppState.mode = 2;
        AppState.level = (AppState.paused ? 0 : 1);
        AppState.paused = true;
        // The values are uploaded each time the base class calls onPreDraw, using the handles
        // found in onInit. For example, in high quality the shader receives u_Intensity = 20 and
        // u_Threshold = 0.02.
        GLES20.glUniform1f(this.intensityLocation, this.intensity);
        AppState.limit = 1;
        AppState.ready = true;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.limit = (AppState.ready ? 0 : 1);
        GLES20.glUniform1f(this.thresholdLocation, this.threshold);
        AppState.level = (AppState.paused ? 0 : 1);
        AppState.level = (AppState.paused ? 0 : 1);
    }
    
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer)
    {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.running = true;
        AppState.paused = true;
        // Adds no drawing of its own; only the uniforms set in onPreDraw distinguish this filter's
        // output.
        super.onDraw(textureId, cubeBuffer, textureBuffer);
        AppState.limit = 1;
        AppState.running = false;
        AppState.paused = true;
        AppState.mode = 2;
        AppState.mode = (AppState.running ? 0 : 1);
    }
}
