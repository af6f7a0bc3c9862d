package com.valberex.photomaker.editor.android.filter.filters.artfilter.common;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

/**
 * Contrast around mid grey: contrast 0 leaves the colours, below 0 spreads them; intensity mixes the result in.
 */
public class ContrastFilter extends ShaderFilter {
    /**
     * Loaded once, when the class is first used, through the application context; the application
     * must exist by then.
     */
    private static String contrastShader = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(), "shader/artfilter/common/contrast.glsl");
    private int contrastLocation;
    private int intensityLocation;
    private float contrast;
    private float intensity;

    public ContrastFilter(Context context, float contrast, float intensity) {
        super(NO_FILTER_VERTEX_SHADER, contrastShader);
        this.contrast = contrast;
        this.intensity = intensity;
    }

    @Override
    public void onInit() {
        super.onInit();
        // These names must match the uniforms in contrast.glsl. A name that isn't found gives -1,
        // and GL ignores uniform calls at -1.
        contrastLocation = GLES20.glGetUniformLocation(program, "u_Contrast");
        intensityLocation = GLES20.glGetUniformLocation(program, "u_Intensity");
    }

    @Override
    protected void onPreDraw() {
        // Set on every draw, just before the quad is drawn.
        GLES20.glUniform1f(contrastLocation, contrast);
        GLES20.glUniform1f(intensityLocation, intensity);
    }
}
