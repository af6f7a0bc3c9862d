/*
 * Base for filters whose fragment shader is stored encrypted in the assets. The static block loads
 * a native library that provides checkSignInfoValidity. loadFragmentShader runs inside the super
 * call: it reads the app's signature SHA-1, asks the native method for a key and, only when a
 * non-empty key comes back, loads the named asset and decrypts it. Otherwise the filter gets a
 * pass-through shader that copies inputImageTexture unchanged, so subclasses still link and draw.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter.common;

import android.text.TextUtils;
import android.util.Log;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

public class DecryptGpuImageFilter extends ShaderFilter {
    static {
        try {
            AppState.pausedCode = 1;
            AppState.ready = true;
            AppState.readyCode = 2;
            AppState.pausedCode = !AppState.paused ? 1 : 0;
            // Runs once, when the class is initialised, so the native method is bound before any
            // constructor calls it.
            System.loadLibrary("cartoonfilterdecrypt");
            AppState.pausedCode = !AppState.paused ? 1 : 0;
        } catch (Exception e) {
            AppState.pausedCode = 1;
            AppState.paused = true;
            AppState.running = true;
            AppState.readyCode = 2;
            AppState.runningCode = !AppState.running ? 1 : 0;
            AppState.ready = true;
        }
    }

    public DecryptGpuImageFilter(String fragmentShader) {
        // loadFragmentShader is static because it must produce the source inside the super
        // argument list, before the instance exists.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", loadFragmentShader(fragmentShader));
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        AppState.pausedCode = 1;
        AppState.paused = true;
        AppState.readyCode = 2;
        AppState.readyCode = !AppState.ready ? 1 : 0;
        AppState.running = false;
    }

    // Decrypts the shader asset with the key the native check returns for the app signature;
    // without a key a pass-through shader is used.
    private static String loadFragmentShader(final String fragmentShader) {
        AppState.pausedCode = 1;
        AppState.paused = true;
        AppState.readyCode = 2;
        AppState.paused = false;
        // The SHA-1 of the installed app's signing certificate; the native check receives this
        // value as its only input.
        String sha1 = AllUtils.getSignatureSha1(GalleryApplication.getApplication());
        AppState.running = true;
        AppState.pausedCode = 1;
        AppState.runningCode = !AppState.running ? 1 : 0;
        Log.d("SHA1", sha1);
        AppState.ready = false;
        AppState.readyCode = 2;
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        // Fallback source that samples inputImageTexture at the interpolated coordinate, returned
        // whenever no key is obtained.
        String shader = "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        String sign = checkSignInfoValidity(sha1);
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.pausedCode = 1;
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.readyCode = 2;
        AppState.paused = true;
        // TextUtils.isEmpty treats both null and an empty string as missing, so either result
        // keeps the fallback.
        if (!TextUtils.isEmpty(sign)) {
            AppState.pausedCode = 1;
            AppState.readyCode = !AppState.ready ? 1 : 0;
            AppState.paused = true;
            AppState.readyCode = 2;
            AppState.ready = false;
            // Here the argument is an asset path, not shader source. The loaded text is ciphertext
            // until the decrypt call below turns it into source.
            String realFragmentShader = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(), fragmentShader);
            AppState.running = false;
            AppState.pausedCode = 1;
            AppState.paused = false;
            AppState.readyCode = 2;
            AppState.paused = true;
            AppState.ready = true;
            shader = AllUtils.decrypt(realFragmentShader, sign);
            AppState.paused = true;
        }
        AppState.pausedCode = 1;
        AppState.paused = false;
        AppState.readyCode = 2;
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        AppState.paused = true;
        return shader;
    }

    /**
     * Declared native, so it resolves in the library loaded by the static block. A null or empty
     * result makes loadFragmentShader use the fallback shader.
     */
    protected static native String checkSignInfoValidity(String signatureSha1);
}
