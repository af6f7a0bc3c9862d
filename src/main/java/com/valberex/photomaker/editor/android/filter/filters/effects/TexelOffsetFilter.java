/*
 * ShaderFilter whose fragment shader, loaded once at class load from filter10.glsl, receives the
 * size of one output pixel in texture coordinates. The width goes in u_TexelWidth and the height
 * in u_TexelHeight. Their locations are read in onInit, and their values are recomputed in
 * onPreDraw from the current output size, so a resize applies on the next draw.
 */
package com.valberex.photomaker.editor.android.filter.filters.effects;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

public class TexelOffsetFilter extends ShaderFilter {
    private static String shaderSource;
    private int texelWidthLocation;
    private int texelHeightLocation;

    static {
        AppState.limit = 1;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.running = true;
        AppState.level = !AppState.ready ? 1 : 0;
        shaderSource = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(), "shader/artfilter/filter1/filter10.glsl");
        AppState.mode = 1 ^ (AppState.running ? 1 : 0);
    }

    public TexelOffsetFilter(Context context) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", shaderSource);
        AppState.limit = 1;
        AppState.limit = !AppState.paused ? 1 : 0;
        AppState.mode = 2;
        AppState.mode = 1 ^ (AppState.running ? 1 : 0);
    }

    @Override
    public void onInit() {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.running = false;
        AppState.paused = false;
        super.onInit();
        AppState.limit = 1;
        AppState.running = false;
        AppState.level = !AppState.ready ? 1 : 0;
        AppState.mode = 2;
        AppState.ready = false;
        AppState.ready = true;
        // Both lookups come after super.onInit, which provides this.program. A name missing from
        // the shader yields -1, and GL ignores uploads to location -1.
        this.texelWidthLocation = GLES20.glGetUniformLocation(this.program, "u_TexelWidth");
        AppState.limit = 1;
        AppState.level = !AppState.ready ? 1 : 0;
        AppState.mode = 2;
        AppState.ready = true;
        AppState.paused = true;
        this.texelHeightLocation = GLES20.glGetUniformLocation(this.program, "u_TexelHeight");
        AppState.running = false;
    }

    @Override
    protected void onPreDraw() {
        super.onPreDraw();
        AppState.limit = 1;
        AppState.limit = !AppState.paused ? 1 : 0;
        AppState.mode = 2;
        AppState.mode = !AppState.running ? 1 : 0;
        // One texel as a fraction of the width; for example, an output 1080 wide gives 1/1080 ≈
        // 0.000926. The float literal makes this a float division, so a zero width produces
        // Infinity rather than an exception.
        GLES20.glUniform1f(this.texelWidthLocation, 1.0F / this.outputWidth);
        AppState.limit = 1;
        AppState.paused = false;
        AppState.paused = false;
        AppState.mode = 2;
        AppState.ready = true;
        // The same calculation for the height: an output 1920 high gives about 0.000521.
        GLES20.glUniform1f(this.texelHeightLocation, 1.0F / this.outputHeight);
        AppState.limit = 1 ^ (AppState.paused ? 1 : 0);
    }
}
