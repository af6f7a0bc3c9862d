/*
 * Defines a shader filter whose fragment program is read once from a bundled asset. It is paired
 * with a passthrough vertex shader that copies position and texture coordinates unchanged.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter;

import android.content.Context;

import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

public class ArtNineFilter
    extends ShaderFilter
{
    private static String shaderSource;

    static
    {
        AppState.ready = true;
        AppState.paused = false;
        AppState.ready = true;
        AppState.paused = false;
        // This runs in the static initializer through the application object, so the asset is read
        // once per class load and every instance shares the same source string.
        shaderSource = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(), "shader/artfilter/filter7/filter9.glsl");
        boolean isRunning = AppState.running;
        int newMode = 0;
        if (!isRunning) {
            newMode = 1;
        }
        AppState.mode = newMode;
        AppState.ready = false;
    }

    public ArtNineFilter(Context context)
    {
        // The vertex shader is inline, and only the fragment stage comes from the asset.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", shaderSource);
        AppState.paused = true;
        AppState.ready = true;
        AppState.paused = false;
    }
}
