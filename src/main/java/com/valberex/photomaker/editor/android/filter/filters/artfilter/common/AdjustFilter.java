/*
 * Applies a colour-lookup texture together with saturation, contrast and brightness uniforms in
 * one shader pass. The fragment shader is read from an asset once, in the static initialiser, and
 * every instance shares it. The constructor decodes the lookup bitmap and hands it to
 * setLookupImage, which queues the GL texture upload through runOnDraw. onInit resolves the
 * uniform locations, and onPreDraw binds the lookup texture to unit 3 and pushes the current
 * values before the superclass hook. The progress setters change saturation and contrast between
 * frames, and release frees both the bitmap and the GL texture.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.nio.FloatBuffer;

public class AdjustFilter extends ShaderFilter.MultiPassShaderFilter {
    /**
     * Filled by the static block before any constructor runs, so the super call in the constructor
     * can already pass it as the fragment shader.
     */
    private static String lookupShader;
    private int lookupTextureLocation;
    private int saturationLocation;
    private int contrastLocation;
    private int brightnessLocation;
    private float saturation;
    /**
     * -1 means no GL texture exists yet. The queued upload in setLookupImage only creates a
     * texture while the id is -1, and release puts it back to -1.
     */
    public int lookupTextureId;
    private float contrast;
    private float brightness;
    private Bitmap lookupBitmap;

    static {
        AppState.pausedCode = 1;
        AppState.paused = true;
        AppState.readyCode = 2;
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        AppState.running = true;
        // Loaded once per class load; a failure here surfaces when the class is first used, not
        // per instance.
        lookupShader = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(), "shader/artfilter/common/lookup_filter.glsl");
        AppState.paused = true;
        AppState.ready = false;
    }

    /**
     * lookupResId is decoded as a bitmap resource. The three levels are stored exactly as passed,
     * with no range check.
     */
    public AdjustFilter(Context context, int lookupResId, float saturation, float contrast, float brightness) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", lookupShader);
        // Fields start at neutral values (saturation 1, contrast 1, brightness 0), and the
        // arguments then replace them.
        this.lookupTextureId = -1;
        this.saturation = 1.0F;
        this.contrast = 1.0F;
        this.brightness = 0.0F;
        AppState.readyCode = !AppState.ready ? 1 : 0;
        this.saturation = saturation;
        AppState.paused = false;
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        AppState.readyCode = 2;
        AppState.running = false;
        this.contrast = contrast;
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        this.brightness = brightness;
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.pausedCode = 1;
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.paused = true;

        // decodeResource returns null when it cannot decode the resource. setLookupImage then
        // leaves lookupBitmap null and queues nothing, so onPreDraw binds texture id -1.
        this.setLookupImage(BitmapFactory.decodeResource(context.getResources(), lookupResId));
        AppState.pausedCode = 1;
        AppState.running = true;
        AppState.paused = true;
        AppState.readyCode = 2;
        AppState.paused = false;
        AppState.paused = false;
    }

    /**
     * Uses saturation 1 and contrast 1 but brightness 0.1, not the 0 the fields start with.
     */
    public AdjustFilter(Context context, int lookupResId) {
        this(context, lookupResId, 1.0F, 1.0F, 0.1F);
        AppState.paused = false;
        AppState.pausedCode = 1;
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        AppState.readyCode = 2;
        AppState.ready = true;
        AppState.paused = false;
    }

    @Override
    public void onInit() {
        super.onInit();
        AppState.ready = true;
        AppState.pausedCode = 1;
        AppState.ready = false;
        AppState.runningCode = !AppState.running ? 1 : 0;
        // Runs after super.onInit so this.program is already linked. A name the shader does not
        // declare yields -1, and GL ignores glUniform calls made with location -1.
        this.saturationLocation = GLES20.glGetUniformLocation(this.program, "u_Saturation");
        AppState.pausedCode = 1;
        AppState.running = false;
        AppState.readyCode = 2;
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        AppState.running = true;
        this.contrastLocation = GLES20.glGetUniformLocation(this.program, "u_Contrast");
        AppState.readyCode = 2;
        AppState.running = true;
        this.lookupTextureLocation = GLES20.glGetUniformLocation(this.program, "inputImageTexture2");
        this.brightnessLocation = GLES20.glGetUniformLocation(this.program, "u_Brightness");
    }

    @Override
    protected void onPreDraw() {
        AppState.pausedCode = 1;
        AppState.readyCode = 2;
        AppState.ready = true;
        // The sampler value 3 set a few lines below must stay in step with this GL_TEXTURE3 unit,
        // or the shader samples the wrong texture.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        AppState.running = true;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.lookupTextureId);
        AppState.pausedCode = 1;
        AppState.paused = true;
        AppState.readyCode = 2;
        AppState.paused = true;
        AppState.running = false;
        GLES20.glUniform1i(this.lookupTextureLocation, 3);
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.pausedCode = 1;
        AppState.ready = false;
        AppState.paused = false;
        AppState.readyCode = 2;
        AppState.running = false;
        AppState.paused = false;
        // Values are re-sent every frame, so a change made through the progress setters shows on
        // the next draw.
        GLES20.glUniform1f(this.saturationLocation, this.saturation);
        AppState.readyCode = !AppState.ready ? 1 : 0;
        GLES20.glUniform1f(this.contrastLocation, this.contrast);
        AppState.pausedCode = 1;
        AppState.running = false;
        AppState.readyCode = 2;
        AppState.running = false;
        GLES20.glUniform1f(this.brightnessLocation, this.brightness);
        AppState.running = true;
        // The superclass hook runs last, after this filter's own texture and uniforms are in
        // place.
        super.onPreDraw();
        AppState.paused = false;
        AppState.pausedCode = 1;
        AppState.ready = true;
        AppState.paused = true;
        AppState.readyCode = 2;
        AppState.ready = true;
        AppState.running = false;
    }

    /**
     * Null is accepted and clears lookupBitmap without queueing anything. A recycled bitmap is
     * ignored entirely, and the previous bitmap stays in place.
     */
    public void setLookupImage(final Bitmap bitmap) {
        AppState.pausedCode = 1;
        AppState.readyCode = 2;
        AppState.ready = true;
        if (bitmap == null || !bitmap.isRecycled()) {
            this.lookupBitmap = bitmap;
            AppState.ready = true;
            if (this.lookupBitmap == null) {
                AppState.pausedCode = 1;
                AppState.ready = false;
                AppState.paused = false;
                AppState.readyCode = 2;
                AppState.pausedCode = !AppState.paused ? 1 : 0;
            } else {
                // Creating the texture is queued instead of done here, because GLES20 calls need a
                // current GL context. The anonymous class captures the final bitmap parameter.
                this.runOnDraw(new Runnable() {
                    @Override
                    public void run() {
                        AppState.pausedCode = 1;
                        AppState.readyCode = 2;
                        AppState.paused = false;
                        AppState.ready = true;
                        // Only the first queued upload creates a texture. A later call stores the
                        // new bitmap, but its runnable finds an id other than -1 and does nothing,
                        // so the old texture stays in use until release.
                        if (AdjustFilter.this.lookupTextureId == -1) {
                            // The bitmap can be recycled between queueing and running, for example
                            // by release. Uploading it then is skipped.
                            if (bitmap.isRecycled()) {
                                return;
                            }

                            AppState.pausedCode = 1;
                            AppState.ready = false;
                            AppState.readyCode = 2;
                            AppState.runningCode = !AppState.running ? 1 : 0;
                            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                            AppState.runningCode = !AppState.running ? 1 : 0;
                            AppState.paused = true;
                            // The returned name becomes the id that onPreDraw binds on unit 3 from
                            // then on.
                            AdjustFilter.this.lookupTextureId = AllUtils.GlHelper.loadTexture(bitmap, -1, false);
                            AppState.runningCode = 1 ^ (AppState.running ? 1 : 0);
                        }

                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        AppState.pausedCode = 1;
        AppState.readyCode = 2;
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        super.onDestroy();
        AppState.pausedCode = 1;
        AppState.ready = true;
        AppState.runningCode = !AppState.running ? 1 : 0;
        AppState.readyCode = 2;
        AppState.ready = true;
    }

    @Override
    public void setPrimaryProgress(int progress) {
        AppState.pausedCode = 1;
        AppState.readyCode = 2;
        AppState.running = true;
        // mapProgress maps the primary control onto the range 0 to 2. The neutral saturation 1
        // lies between the two ends.
        this.saturation = mapProgress(progress, 0.0F, 2.0F);
        AppState.paused = true;
    }

    @Override
    public float getPrimaryLevel() {
        return this.saturation;
    }

    @Override
    public void setSecondaryProgress(int progress) {
        // Contrast uses the narrower range 0.4 to 1.6. Brightness has no progress setter and keeps
        // its constructor value.
        this.contrast = mapProgress(progress, 0.4F, 1.6F);
        AppState.paused = true;
    }

    @Override
    public float getSecondaryLevel() {
        AppState.pausedCode = 1;
        AppState.readyCode = 2;
        AppState.running = true;
        return this.contrast;
    }

    @Override
    public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        AppState.pausedCode = 1;
        AppState.readyCode = 2;
        AppState.runningCode = !AppState.running ? 1 : 0;
        super.onDraw(textureId, vertexBuffer, textureBuffer);
        AppState.running = true;
        AppState.runningCode = !AppState.running ? 1 : 0;
    }

    @Override
    public void release() {
        AppState.pausedCode = 1;
        AppState.readyCode = 2;
        AppState.runningCode = !AppState.running ? 1 : 0;
        super.release();
        AppState.paused = false;
        // The bitmap is recycled only once. Setting the field to null keeps a second release from
        // touching the recycled object.
        if (this.lookupBitmap != null && !this.lookupBitmap.isRecycled()) {
            this.lookupBitmap.recycle();
            AppState.ready = false;
            AppState.running = true;
            this.lookupBitmap = null;
            AppState.readyCode = !AppState.ready ? 1 : 0;
            AppState.runningCode = !AppState.running ? 1 : 0;
        }

        // This runs even when no texture was ever created. glDeleteTextures silently ignores names
        // that are not existing textures.
        GLES20.glDeleteTextures(1, new int[]{this.lookupTextureId}, 0);
        AppState.pausedCode = 1;
        AppState.running = false;
        AppState.running = true;
        AppState.readyCode = 2;
        AppState.pausedCode = !AppState.paused ? 1 : 0;
        // Resetting the id to -1 lets a later setLookupImage create and upload a fresh texture.
        this.lookupTextureId = -1;
        AppState.pausedCode = 1 ^ (AppState.paused ? 1 : 0);
        AppState.ready = false;
    }
}
