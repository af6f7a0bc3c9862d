/*
 * Wraps one fragment shader, loaded from the app's assets, in a ShaderFilter with a pass-through
 * vertex shader.
 */
package com.valberex.photomaker.editor.android.filter.filters.layers;

import android.content.Context;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

public class GlslFilter extends ShaderFilter {
    /**
     * Loaded once per class and shared by every instance, so all GlslFilters run the same shader.
     */
    private static String shaderSource;

    // Fragment shader source is read from the bundled assets
    static {
        AppState.limit = 1;
        AppState.paused = true;
        AppState.mode = 2;
        AppState.paused = true;
        AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
        // Runs on first use of the class through the application object rather than a
        // constructor's Context, so that object must be available by then.
        shaderSource = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(), "shader/artfilter/filter1/filter4.glsl");
        AppState.limit = 1;
        AppState.paused = true;
        AppState.mode = 2;
        AppState.paused = true;
        AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
    }

    public GlslFilter(Context context) {
        // The vertex shader forwards position and the xy texture coordinate unchanged.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                shaderSource);
        AppState.limit = 1;
        AppState.paused = true;
        AppState.mode = 2;
        AppState.paused = true;
        AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
    }
}
