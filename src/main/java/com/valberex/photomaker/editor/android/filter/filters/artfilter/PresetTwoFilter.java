/*
 * Single-pass shader filter whose fragment program is read from a GLSL asset once, when the class
 * is first loaded, through the application context. It is paired with an inline vertex shader that
 * copies position into gl_Position and passes the xy of the texture coordinate on unchanged, and
 * every instance shares that one loaded source.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter;

import android.content.Context;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

public class PresetTwoFilter extends ShaderFilter {

    /**
     * Static so the constructor's super call can use it; the static block assigns it when the
     * class is loaded, before any instance exists.
     */
    private static String shaderSource;
    public int textureId = -1;

    static {
        AppState.stateFlag = true;
        AppState.statusFlag = false;
        AppState.state = !AppState.stateFlag ? 1 : 0;
        AppState.modeFlag = true;
        shaderSource = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(),
                "shader/artfilter/filter2/filter2.glsl");
        AppState.stateFlag = true;
        AppState.statusFlag = false;
        AppState.state = !AppState.stateFlag ? 1 : 0;
        AppState.modeFlag = true;
        AppState.modeFlag = false;
    }

    public PresetTwoFilter(Context context) {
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
        AppState.statusFlag = true;
        AppState.stateFlag = true;
        AppState.statusFlag = false;
        AppState.state = !AppState.stateFlag ? 1 : 0;
        AppState.modeFlag = true;
    }

}
