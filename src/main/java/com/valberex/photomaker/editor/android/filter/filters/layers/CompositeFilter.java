/*
 * Wraps one of two filter chains behind a single group, chosen from the static
 * ShaderFilter.highQuality flag at construction: LayeredFilter when it is set, StackedFilter
 * otherwise, each built with the same effectId. Lifecycle, readiness and draw calls are forwarded
 * to that inner chain, which is also registered as the controlled filter. The nested PassPipeline
 * renders in four steps. A filter group and a contrast filter each draw the source texture into
 * their own offscreen framebuffer, a third filter merges those two textures into a third
 * framebuffer, and a preset art filter draws the merge to the default framebuffer. Its
 * framebuffers exist only after onOutputSizeChanged, so that call must come before drawing.
 */
package com.valberex.photomaker.editor.android.filter.filters.layers;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.activity.FilterProActivity;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter.MultiPassShaderFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.BlurFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.ContrastFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.FilterGroup;
import com.valberex.photomaker.editor.android.utils.AllUtils;
import com.valberex.photomaker.editor.android.utils.AllUtils.FilterGroups.ChainGroup.BaseGroup;

import java.nio.FloatBuffer;

public class CompositeFilter extends BaseGroup {
    /**
     * The chain chosen in the constructor; it is assigned only there, and every forwarding
     * override below uses it.
     */
    private BaseGroup inner;

    public CompositeFilter(Context context, int effectId) {
        AppState.limit = 1;
        AppState.mode = 1 ^ (AppState.running ? 1 : 0);
        AppState.mode = 2;
        AppState.ready = true;
        // The static flag is read only here, so changing ShaderFilter.highQuality later leaves an
        // existing instance on the chain it already built. When the flag is set the chain is
        // LayeredFilter (unsharp mask plus PassPipeline); otherwise it is StackedFilter (unsharp
        // mask, GlslFilter, preset filter).
        if (ShaderFilter.highQuality) {
            AppState.limit = 1;
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            AppState.mode = 2;
            AppState.running = true;
            this.inner = new LayeredFilter(context, effectId);
            AppState.ready = false;
        } else {
            AppState.limit = 1;
            AppState.running = false;
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            AppState.mode = 2;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            this.inner = new StackedFilter(context, effectId);
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
        }
        AppState.limit = 1;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.running = true;
        AppState.mode = 1 ^ (AppState.running ? 1 : 0);
        // Registering the inner chain as controlled starts a path of delegation: LayeredFilter
        // registers its PassPipeline, which registers its PresetArtFilter, while StackedFilter
        // registers its PresetArtFilter directly. Either way the preset filter for effectId is at
        // the end.
        setControlledFilter(this.inner);
        AppState.limit = 1;
        AppState.level = 1 ^ (AppState.paused ? 1 : 0);
        AppState.mode = 2;
        AppState.level = 1 ^ (AppState.paused ? 1 : 0);
        AppState.paused = false;
        // Initial primary progress of 70, set after the controlled filter is in place.
        setPrimaryProgress(70);
        AppState.paused = false;
        AppState.paused = true;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // Width and height are forwarded unchanged; no size is kept at this level.
        this.inner.onOutputSizeChanged(width, height);
        AppState.limit = 1;
        AppState.level = 1 ^ (AppState.paused ? 1 : 0);
        AppState.mode = 2;
        AppState.ready = true;
        AppState.mode = 1 ^ (AppState.running ? 1 : 0);
    }

    @Override
    public void onInitialized() {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.level = 1 ^ (AppState.paused ? 1 : 0);
        // Forwarded without a null check, as in onInit, onDraw and onOutputSizeChanged; the
        // constructor assigns inner on both branches.
        this.inner.onInitialized();
        AppState.mode = 2;
        AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
    }

    @Override
    public boolean isReady() {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.ready = true;
        AppState.paused = true;
        // Both possible inner types override isReady to return true without further checks, so
        // this result is always true.
        return this.inner.isReady();
    }

    @Override
    public void onInit() {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.paused = true;
        this.inner.onInit();
        AppState.ready = false;
    }

    @Override
    public void release() {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.running = true;
        // release is the only forwarding method that checks inner for null first.
        if (this.inner != null) {
            AppState.limit = 1;
            AppState.paused = false;
            AppState.ready = false;
            AppState.mode = 2;
            AppState.running = false;
            this.inner.release();
            AppState.paused = true;
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.paused = true;
        // The same texture and buffers go to the inner chain; nothing is drawn at this level.
        this.inner.onDraw(textureId, cubeBuffer, textureBuffer);
        AppState.limit = 1;
        AppState.running = false;
        AppState.mode = 1 ^ (AppState.running ? 1 : 0);
        AppState.mode = 2;
        AppState.ready = true;
    }

    @Override
    public boolean isSecondaryAdjustable() {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.running = true;
        AppState.paused = false;
        // Always false, whichever inner chain was built.
        return false;
    }

    /**
     * Multi-pass renderer: two filters draw the source into separate offscreen targets, a third
     * merges those targets into another target, and the preset filter draws the merge to the
     * default framebuffer. LayeredFilter adds it to its group after its unsharp mask.
     */
    public static class PassPipeline extends MultiPassShaderFilter {
        private ContrastFilter contrastFilter;
        /**
         * Filter group from FilterFactory.create with argument 2.0f; draws pass 1 into
         * blurFramebuffers[0], whose texture feeds pass 3 through setInput.
         */
        private FilterGroup blurFilter;
        /**
         * Preset filter for effectId; draws last, reads the pass-3 texture, and is the pipeline's
         * controlled filter.
         */
        private PresetArtFilter finalFilter;
        /**
         * A BlurFilter used as the pass-3 combiner: setInput supplies the pass-1 texture and
         * onDraw receives the pass-2 texture.
         */
        private BlurFilter mixFilter;
        /**
         * Each of the six handle arrays holds one GL name at index 0; the blur, contrast and mix
         * pairs serve passes 1, 2 and 3.
         */
        private int[] blurFramebuffers;
        private int[] contrastTextures;
        private int[] blurTextures;
        private int[] mixTextures;
        private int[] mixFramebuffers;
        private int[] contrastFramebuffers;

        public PassPipeline(Context context, int effectId) {
            // Pass-through shaders for the pipeline itself: the vertex stage forwards position and
            // texture coordinate, and the fragment stage samples inputImageTexture unchanged.
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            // -1 marks a handle as not yet allocated. Real names come only from createFramebuffer
            // in onOutputSizeChanged, so that call must precede the first onDraw.
            this.contrastTextures = new int[]{-1};
            this.mixFramebuffers = new int[]{-1};
            this.mixTextures = new int[]{-1};
            this.blurFramebuffers = new int[]{-1};
            this.blurTextures = new int[]{-1};
            this.contrastFramebuffers = new int[]{-1};
            AppState.limit = 1;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            this.blurFilter = FilterProActivity.FilterFactory.create(context, 2.0f);
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            // Contrast filter built with -4.0f and 1.0f; it draws pass 2 straight from the source
            // texture.
            this.contrastFilter = new ContrastFilter(context, -4.0f, 1.0f);
            AppState.limit = 1;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            AppState.mode = 2;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            this.mixFilter = new BlurFilter(context);
            AppState.limit = 1;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.ready = false;
            AppState.ready = false;
            this.finalFilter = new PresetArtFilter(context, effectId);
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            // The preset filter, not the pipeline, is registered as controlled, which continues
            // the chain started by CompositeFilter and LayeredFilter.
            setControlledFilter(this.finalFilter);
            AppState.running = true;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
        }

        @Override
        public void onInit() {
            // The base class initialises first, then the children in draw order: group, contrast,
            // combiner, preset. onInitialized and onOutputSizeChanged follow the same order.
            super.onInit();
            AppState.limit = 1;
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            AppState.mode = 2;
            AppState.ready = false;
            this.blurFilter.onInit();
            AppState.paused = false;
            this.contrastFilter.onInit();
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            this.mixFilter.onInit();
            AppState.limit = 1;
            AppState.running = true;
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            AppState.mode = 2;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            AppState.paused = false;
            this.finalFilter.onInit();
            AppState.paused = true;
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            AppState.limit = 1;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.running = false;
            this.blurFilter.onInitialized();
            AppState.running = true;
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            this.contrastFilter.onInitialized();
            AppState.limit = 1;
            AppState.paused = true;
            AppState.ready = true;
            AppState.mode = 2;
            AppState.running = true;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            this.mixFilter.onInitialized();
            AppState.limit = 1;
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            AppState.mode = 2;
            AppState.running = true;
            AppState.ready = true;
            this.finalFilter.onInitialized();
            AppState.running = false;
        }

        @Override
        public void onOutputSizeChanged(int width, int height) {
            // Base class first, then each child gets the full size, then the three offscreen
            // targets are created at that same size.
            super.onOutputSizeChanged(width, height);
            AppState.limit = 1;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            AppState.mode = 2;
            AppState.paused = false;
            this.blurFilter.onOutputSizeChanged(width, height);
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            this.contrastFilter.onOutputSizeChanged(width, height);
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            this.mixFilter.onOutputSizeChanged(width, height);
            AppState.limit = 1;
            AppState.ready = false;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            AppState.mode = 2;
            AppState.running = false;
            this.finalFilter.onOutputSizeChanged(width, height);
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            // Each pass gets its own framebuffer and backing texture sized to the output
            AllUtils.GlHelper.createFramebuffer(width, height, this.blurFramebuffers, this.blurTextures, highQuality);
            AppState.running = true;
            // Unlike the pass-1 call above, this call and the mix one omit the highQuality flag.
            // For a 1080 by 1920 output, all three textures are 1080 by 1920, so every pass reads
            // and writes at one resolution.
            AllUtils.GlHelper.createFramebuffer(width, height, this.contrastFramebuffers, this.contrastTextures);
            AppState.limit = 1;
            AppState.ready = true;
            AppState.mode = 2;
            AppState.running = false;
            AppState.running = true;
            AllUtils.GlHelper.createFramebuffer(width, height, this.mixFramebuffers, this.mixTextures);
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            // Pass 1: filter group into the first framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.blurFramebuffers[0]);
            AppState.ready = true;
            // The viewport spans outputWidth by outputHeight so the pass covers its whole target.
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            AppState.running = true;
            // Transparent black, cleared together with depth, so no pixels from the previous frame
            // remain where the filter does not draw.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            AppState.limit = 1;
            AppState.running = false;
            AppState.paused = false;
            AppState.mode = 2;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            AppState.running = true;
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            // Besides the bind above, the group is told that blurFramebuffers[0] is its final
            // framebuffer.
            this.blurFilter.setFinalFramebuffer(this.blurFramebuffers[0]);
            AppState.limit = 1;
            AppState.running = false;
            AppState.mode = 2;
            AppState.ready = false;
            // Pass 1 reads the original textureId with the caller's vertex and texture buffers.
            this.blurFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            AppState.mode = 2;
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            // Back to the default framebuffer before the next pass binds its own target.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.paused = false;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            AppState.mode = 2;
            AppState.paused = true;
            AppState.paused = false;
            // Pass 2: contrast filter into the second framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.contrastFramebuffers[0]);
            AppState.ready = true;
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            AppState.running = true;
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            AppState.ready = true;
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            // Pass 2 also reads the original textureId, not the pass-1 result, so passes 1 and 2
            // each start from the same source image.
            this.contrastFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            AppState.limit = 1;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            AppState.running = false;
            AppState.mode = 2;
            AppState.paused = false;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            // Pass 3: combine both results into the third framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.mixFramebuffers[0]);
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            AppState.limit = 1;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.paused = false;
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            AppState.running = true;
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            AppState.paused = false;
            // The pass-1 texture goes in through setInput with the pipeline's own cube, texture
            // and flipped texture buffers, not the buffers passed to onDraw.
            this.mixFilter.setInput(this.blurTextures[0], this.cubeBuffer, this.textureBuffer, this.flippedTextureBuffer);
            AppState.paused = true;
            // The pass-2 texture is the direct draw input, drawn with the caller's buffers.
            this.mixFilter.onDraw(this.contrastTextures[0], cubeBuffer, textureBuffer);
            AppState.limit = 1;
            AppState.paused = false;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            AppState.mode = 2;
            AppState.ready = false;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            // Unbinding here makes the final draw land in the default framebuffer instead of the
            // mix target it reads from.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.paused = true;
            AppState.paused = false;
            // The preset filter reads the merged pass-3 texture; its output is the pipeline's
            // output.
            this.finalFilter.onDraw(this.mixTextures[0], cubeBuffer, textureBuffer);
            AppState.running = true;
            AppState.mode = 2;
            AppState.ready = true;
            AppState.paused = true;
        }

        @Override
        public void release() {
            // Teardown order: base class, then each non-null child, then the GL textures and
            // framebuffers of all three passes.
            super.release();
            AppState.limit = 1;
            AppState.paused = false;
            AppState.paused = false;
            AppState.mode = 2;
            AppState.ready = false;
            if (this.blurFilter != null) {
                this.blurFilter.release();
                AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            }
            AppState.mode = 2;
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            if (this.contrastFilter != null) {
                this.contrastFilter.release();
                AppState.running = false;
            }
            AppState.mode = 2;
            AppState.running = false;
            AppState.ready = true;
            if (this.mixFilter != null) {
                AppState.limit = 1;
                AppState.ready = false;
                AppState.mode = 2;
                AppState.mode = 1 ^ (AppState.running ? 1 : 0);
                this.mixFilter.release();
                AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            }
            if (this.finalFilter != null) {
                this.finalFilter.release();
            }
            AppState.mode = 2;
            AppState.ready = false;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            if (this.blurTextures != null) {
                AppState.limit = 1;
                AppState.paused = true;
                AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
                AppState.mode = 2;
                AppState.ready = true;
                // Each array is deleted by its full length and then set to null, so a repeated
                // release skips the deletion for that array; the other five arrays follow the same
                // pattern.
                GLES20.glDeleteTextures(this.blurTextures.length, this.blurTextures, 0);
                AppState.running = true;
                this.blurTextures = null;
                AppState.ready = true;
            }
            AppState.mode = 2;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            if (this.blurFramebuffers != null) {
                AppState.limit = 1;
                AppState.paused = true;
                AppState.mode = 2;
                AppState.running = true;
                GLES20.glDeleteFramebuffers(this.blurFramebuffers.length, this.blurFramebuffers, 0);
                AppState.running = false;
                this.blurFramebuffers = null;
                AppState.paused = false;
            }
            AppState.mode = 2;
            AppState.running = true;
            AppState.running = false;
            if (this.contrastTextures != null) {
                AppState.limit = 1;
                AppState.running = true;
                AppState.mode = 2;
                AppState.paused = true;
                GLES20.glDeleteTextures(this.contrastTextures.length, this.contrastTextures, 0);
                AppState.paused = false;
                this.contrastTextures = null;
                AppState.paused = true;
            }
            AppState.mode = 2;
            AppState.paused = false;
            if (this.contrastFramebuffers != null) {
                AppState.limit = 1;
                AppState.level = 1 ^ (AppState.paused ? 1 : 0);
                AppState.mode = 2;
                AppState.ready = true;
                GLES20.glDeleteFramebuffers(this.contrastFramebuffers.length, this.contrastFramebuffers, 0);
                AppState.paused = false;
                AppState.level = 1 ^ (AppState.paused ? 1 : 0);
                this.contrastFramebuffers = null;
                AppState.paused = false;
                AppState.ready = true;
            }
            if (this.mixFramebuffers != null) {
                GLES20.glDeleteFramebuffers(this.mixFramebuffers.length, this.mixFramebuffers, 0);
                this.mixFramebuffers = null;
            }
            if (this.mixTextures != null) {
                GLES20.glDeleteTextures(this.mixTextures.length, this.mixTextures, 0);
                this.mixTextures = null;
            }
        }
    }
}
