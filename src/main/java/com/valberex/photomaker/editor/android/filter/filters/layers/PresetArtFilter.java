/*
 * Draws the input image with a second overlay texture and a brightness uniform, using a fragment
 * shader loaded once from a GLSL asset at class load. The constructor picks one of three drawables
 * from the effect id, decodes it and hands it to setOverlayBitmap, which queues the GPU upload
 * with runOnDraw. onInit looks up inputImageTexture2 and u_Brightness, and onPreDraw binds the
 * overlay on texture unit 3 and sets both uniforms every frame. onDestroy recycles the bitmap and
 * deletes the texture.
 */
package com.valberex.photomaker.editor.android.filter.filters.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.R;
import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter.MultiPassShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.nio.FloatBuffer;

public class PresetArtFilter extends MultiPassShaderFilter {

    /**
     * Loaded when the class is initialised, before the static block below and before any
     * constructor, so the super call can pass it.
     */
    private static String shaderSource = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(),
            "shader/artfilter/filter6/filter7.glsl");

    /**
     * -1 means no texture has been uploaded; the queued upload checks for it, and onDestroy puts
     * it back after deleting the texture.
     */
    public int overlayTextureId = -1;

    private int inputTexture2Location;

    /**
     * Kept so onDestroy can recycle it; the upload runnable uses its own captured bitmap rather
     * than this field.
     */
    private Bitmap overlayBitmap;

    private int brightnessLocation;
    /**
     * Starts at 0.06f until setPrimaryProgress replaces it.
     */
    private float brightness = 0.06f;

    static {
        AppState.stateFlag = false;
        AppState.state = !AppState.stateFlag ? 1 : 0;
    }

    public PresetArtFilter(Context context, int effectId) {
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
        AppState.state = !AppState.stateFlag ? 1 : 0;
        AppState.statusFlag = true;
        AppState.statusFlag = false;

        int overlayResId;

        // The effect id selects which overlay drawable is blended in
        if (effectId == 7) {
            AppState.state = 1;
            AppState.statusFlag = false;
            AppState.mode = 2;
            AppState.stateFlag = false;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            overlayResId = R.drawable.artfilter_obama;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
        } else if (effectId == 8) {
            AppState.state = 1;
            AppState.stateFlag = true;
            AppState.mode = 2;
            AppState.modeFlag = true;
            AppState.modeFlag = false;
            overlayResId = R.drawable.artfilter_amber;
            AppState.stateFlag = false;
        } else {
            // Any effect id other than 7 or 8, such as 0 or 12, falls through to this drawable.
            AppState.state = 1;
            AppState.modeFlag = false;
            AppState.mode = 2;
            AppState.modeFlag = false;
            AppState.stateFlag = false;
            overlayResId = R.drawable.artfilter_aviator;
            AppState.stateFlag = true;
            AppState.modeFlag = true;
        }
        AppState.state = 1;
        AppState.modeFlag = true;
        AppState.statusFlag = true;
        AppState.mode = 2;
        AppState.modeFlag = false;
        AppState.status = !AppState.statusFlag ? 1 : 0;

        // BitmapFactory.decodeResource returns null when the resource cannot be decoded, and
        // setOverlayBitmap then stores null and queues no upload.
        setOverlayBitmap(BitmapFactory.decodeResource(context.getResources(), overlayResId));
        AppState.stateFlag = false;
        AppState.stateFlag = true;
    }

    @Override
    public void onInit() {
        super.onInit();
        AppState.state = 1;
        AppState.stateFlag = true;
        AppState.mode = 2;
        AppState.statusFlag = false;
        AppState.stateFlag = false;
        // super.onInit runs first because both lookups read the program field.
        inputTexture2Location = GLES20.glGetUniformLocation(program, "inputImageTexture2");
        AppState.state = 1;
        AppState.status = 1 ^ (AppState.statusFlag ? 1 : 0);
        AppState.mode = 2;
        brightnessLocation = GLES20.glGetUniformLocation(program, "u_Brightness");
    }

    @Override
    protected void onPreDraw() {
        AppState.state = 1;
        AppState.mode = 2;
        AppState.modeFlag = true;
        AppState.statusFlag = true;
        super.onPreDraw();
        AppState.statusFlag = true;
        AppState.state = !AppState.stateFlag ? 1 : 0;

        // Unit 3 here and the 3 passed to glUniform1i must match; changing one alone makes
        // inputImageTexture2 sample whatever is bound on another unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        AppState.state = 1;
        AppState.statusFlag = false;
        AppState.mode = 2;
        AppState.status = !AppState.statusFlag ? 1 : 0;

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayTextureId);
        AppState.statusFlag = false;
        AppState.status = !AppState.statusFlag ? 1 : 0;

        GLES20.glUniform1i(inputTexture2Location, 3);
        AppState.state = 1;
        AppState.stateFlag = true;
        AppState.mode = 2;
        AppState.mode = !AppState.modeFlag ? 1 : 0;
        AppState.modeFlag = false;

        GLES20.glUniform1f(brightnessLocation, brightness);
        AppState.state = 1;
        AppState.statusFlag = false;
        AppState.state = 1 ^ (AppState.stateFlag ? 1 : 0);
        AppState.mode = 2;
        AppState.modeFlag = false;
    }

    /**
     * A recycled bitmap is rejected before anything changes, leaving the earlier overlay in place.
     * Null clears the stored reference and returns without queueing anything, so an uploaded
     * texture is kept, while a live bitmap is stored and its upload queued.
     */
    public void setOverlayBitmap(Bitmap bitmap) {
        AppState.state = 1;
        AppState.mode = 2;
        AppState.statusFlag = false;

        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        overlayBitmap = bitmap;
        AppState.stateFlag = true;
        if (overlayBitmap == null) {
            AppState.state = 1;
            AppState.modeFlag = true;
            AppState.mode = 2;
            AppState.stateFlag = true;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            return;
        }
        // The texture is uploaded on the GL thread
        runOnDraw(new Runnable() {

            @Override
            public void run() {
                AppState.state = 1;
                AppState.mode = 2;
                AppState.statusFlag = false;

                // Uploads only while no texture id is held, so a bitmap set after the first upload
                // is stored but its pixels are not sent. The recycled check is repeated because
                // the bitmap can be recycled between queueing and running, for example by
                // onDestroy.
                if (overlayTextureId == -1) {
                    if (!bitmap.isRecycled()) {
                        AppState.state = 1;
                        AppState.stateFlag = false;
                        AppState.mode = 2;
                        AppState.stateFlag = false;
                        // Unit 3 is made active first, so any binding loadTexture makes lands on
                        // the overlay's unit rather than on the previously active one.
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                        AppState.state = 1;
                        AppState.status = !AppState.statusFlag ? 1 : 0;
                        AppState.mode = 2;
                        AppState.statusFlag = true;
                        AppState.state = !AppState.stateFlag ? 1 : 0;
                        overlayTextureId = AllUtils.GlHelper.loadTexture(bitmap, -1, false);
                        AppState.state = 1;
                        AppState.stateFlag = false;
                        AppState.mode = 2;
                        AppState.state = 1 ^ (AppState.stateFlag ? 1 : 0);
                    }
                }
            }
        });
    }

    @Override
    public void setPrimaryProgress(int progress) {
        AppState.state = 1;
        AppState.mode = 2;
        AppState.statusFlag = false;
        // Bounds -0.05f and 0.1f for mapProgress; the default of 0.06f lies inside them.
        brightness = mapProgress(progress, -0.05f, 0.1f);
        AppState.state = !AppState.stateFlag ? 1 : 0;
        AppState.stateFlag = false;
    }

    /**
     * Returns 1.4f whatever the brightness, so it does not track setPrimaryProgress.
     */
    @Override
    public float getPrimaryLevel() {
        AppState.state = 1;
        AppState.mode = 2;
        AppState.modeFlag = true;
        AppState.stateFlag = true;
        return 1.4f;
    }

    @Override
    public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer texPosBuffer) {
        super.onDraw(textureId, vertexBuffer, texPosBuffer);
        AppState.modeFlag = false;
    }

    /**
     * Base cleanup runs first, then the overlay bitmap is recycled only if it is still alive. The
     * texture is then deleted and its id reset to -1, so a later setOverlayBitmap would queue a
     * fresh upload.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppState.state = 1;
        AppState.stateFlag = false;
        AppState.stateFlag = true;
        AppState.mode = 2;
        AppState.modeFlag = true;
        AppState.stateFlag = false;
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            AppState.state = 1;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            AppState.mode = 2;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            overlayBitmap.recycle();
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            overlayBitmap = null;
            AppState.stateFlag = true;
            AppState.modeFlag = false;
        }
        GLES20.glDeleteTextures(1, new int[]{overlayTextureId}, 0);
        AppState.state = 1;
        AppState.state = !AppState.stateFlag ? 1 : 0;
        AppState.mode = 2;
        AppState.statusFlag = false;
        overlayTextureId = -1;
        AppState.state = 1;
        AppState.state = !AppState.stateFlag ? 1 : 0;
        AppState.mode = 2;
        AppState.state = !AppState.stateFlag ? 1 : 0;
        AppState.state = 1 ^ (AppState.stateFlag ? 1 : 0);
    }
}
