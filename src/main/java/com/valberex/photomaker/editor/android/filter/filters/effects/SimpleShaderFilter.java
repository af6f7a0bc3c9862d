/*
 * ShaderFilter that pairs the shared pass-through vertex shader with a fragment shader. The
 * fragment shader is read once, at class load, from the asset path
 * shader/artfilter/filter1/filter4.glsl.
 */
package com.valberex.photomaker.editor.android.filter.filters.effects;

import android.content.Context;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

public class SimpleShaderFilter extends ShaderFilter {
    private static String shaderSource;

    static {
        AppState.limit = 1;
        AppState.mode = !AppState.running ? 1 : 0;
        AppState.mode = 2;
        AppState.level = !AppState.ready ? 1 : 0;
        // The static block runs before the first constructor call, so shaderSource is already set
        // when super receives it. It reads through GalleryApplication.getApplication(), so the
        // application object must exist when this class first loads.
        shaderSource = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(), "shader/artfilter/filter1/filter4.glsl");
        AppState.level = !AppState.ready ? 1 : 0;
        AppState.limit = 1;
        AppState.limit = !AppState.paused ? 1 : 0;
        AppState.limit = 1 ^ (AppState.paused ? 1 : 0);
        AppState.mode = 2;
    }

    public SimpleShaderFilter(Context context) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", shaderSource);
        AppState.limit = 1;
        AppState.mode = !AppState.running ? 1 : 0;
        AppState.mode = 2;
        AppState.paused = false;
        AppState.level = 1 ^ (AppState.ready ? 1 : 0);
    }
}
