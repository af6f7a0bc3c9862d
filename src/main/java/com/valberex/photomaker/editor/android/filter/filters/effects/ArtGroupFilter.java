/*
 * Renders an art effect in two stages held in one filter group. A CompositeFilterGroup is added
 * first and a MultiPassFilter second. The composite group is the controlled filter and starts at
 * primary progress 50 and secondary progress 49, and both controls are reported as adjustable.
 * MultiPassFilter sends its input through a blur group and a contrast filter into two offscreen
 * textures, merges them with a BlurFilter into a third, and draws that through a TexelOffsetFilter
 * to the default framebuffer. Its helper filters are not group members, so it drives their init,
 * sizing, drawing and destruction itself. onOutputSizeChanged must run before onDraw, because that
 * is where the offscreen targets are created.
 */
package com.valberex.photomaker.editor.android.filter.filters.effects;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.activity.FilterProActivity;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.BlurFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.ContrastFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.FilterGroup;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.nio.FloatBuffer;

/**
 * The two members are fixed in the constructor and kept in final fields, so nothing in this class
 * swaps or removes a stage after construction.
 */
public class ArtGroupFilter extends AllUtils.FilterGroups.ChainGroup.BaseGroup {
    private final CompositeFilterGroup compositeFilter;
    private final ArtGroupFilter.MultiPassFilter multiPassFilter;

    public ArtGroupFilter(Context context) {
        AppState.ready = false;
        AppState.level = !AppState.ready ? 1 : 0;
        compositeFilter = new CompositeFilterGroup(context);
        AppState.running = true;
        // Added before the multi-pass stage, so it is registered as the group's first member.
        addFilter(compositeFilter);
        AppState.mode = 2;
        AppState.mode = 2;
        AppState.paused = false;
        // The composite group is named as the controlled filter before the two progress values
        // below are set on this group.
        setControlledFilter(compositeFilter);
        AppState.paused = false;
        // Starting values for the two progress controls. isPrimaryAdjustable and
        // isSecondaryAdjustable both return true, so both controls stay exposed.
        setPrimaryProgress(50);
        AppState.mode = 2;
        AppState.mode = 2;
        AppState.mode = !AppState.running ? 1 : 0;
        setSecondaryProgress(49);
        AppState.mode = 2;
        AppState.mode = 2;
        AppState.paused = false;
        AppState.ready = false;
        // The multi-pass stage takes only the context and builds its own helper filters instead of
        // receiving them.
        multiPassFilter = new ArtGroupFilter.MultiPassFilter(context);
        AppState.mode = 2;
        AppState.mode = 2;
        AppState.paused = true;
        AppState.limit = !AppState.paused ? 1 : 0;
        // Registered second, after the composite group, which makes it the last member of this
        // group.
        addFilter(multiPassFilter);
        AppState.ready = false;
        AppState.mode = !AppState.running ? 1 : 0;
    }

    @Override
    public boolean isPrimaryAdjustable() {
        AppState.mode = 2;
        AppState.mode = 2;
        return true;
    }

    @Override
    public boolean isSecondaryAdjustable() {
        AppState.mode = 2;
        AppState.mode = 2;
        return true;
    }

    /**
     * ShaderFilter whose own program is a plain texture copy. onDraw never draws with that
     * program. Instead it runs four helper filters over three offscreen framebuffers, using the
     * inherited outputWidth, outputHeight and buffer fields.
     */
    public static class MultiPassFilter extends ShaderFilter {
        /**
         * GL framebuffer and texture names, each held in a one-slot array. createFramebuffer
         * receives these arrays in onOutputSizeChanged, and onDraw and onDestroy read them at
         * index 0. Each holds -1 until then, and onDestroy sets each array to null.
         */
        private int[] blurFramebuffers;
        private int[] blendFramebuffers;
        private int[] blurTextures;
        private int[] blendTextures;
        private int[] contrastFramebuffers;
        private int[] contrastTextures;
        /**
         * First branch: a filter group built by the factory, drawn from the incoming texture into
         * blurFramebuffers.
         */
        private FilterGroup blurGroup;
        /**
         * Second branch, also drawn from the original incoming texture, into contrastFramebuffers.
         */
        private ContrastFilter contrastFilter;
        /**
         * The merging step. Its main input is the contrast texture, and its second input, supplied
         * through setInput, is the blur texture.
         */
        private BlurFilter blendFilter;
        /**
         * Final stage, which draws the merged texture to the default framebuffer.
         */
        private TexelOffsetFilter texelFilter;

        public MultiPassFilter(Context context) {
            // The pass-through shaders still go to the superclass so this filter has a program of
            // its own, even though onDraw does not draw with it.
            super(
                    "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}"
            );
            this.blurFramebuffers = new int[]{-1};
            this.blendFramebuffers = new int[]{-1};
            this.blurTextures = new int[]{-1};
            this.blendTextures = new int[]{-1};
            this.contrastFramebuffers = new int[]{-1};
            this.contrastTextures = new int[]{-1};
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.mode = !AppState.running ? 1 : 0;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.level = !AppState.ready ? 1 : 0;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.running = true;
            // The only helper that is a FilterGroup, and the only one onDraw gives a final
            // framebuffer through setFinalFramebuffer.
            this.blurGroup = FilterProActivity.FilterFactory.create(context, 2.0F);
            AppState.mode = !AppState.running ? 1 : 0;
            this.contrastFilter = new ContrastFilter(context, -4.0F, 1.0F);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.running = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.mode = !AppState.running ? 1 : 0;
            AppState.ready = false;
            // Despite its class name, this instance takes two inputs in onDraw and merges the blur
            // and contrast results.
            this.blendFilter = new BlurFilter(context);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.running = false;
            AppState.paused = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.ready = true;
            this.texelFilter = new TexelOffsetFilter(context);
            AppState.limit = !AppState.paused ? 1 : 0;
        }

        /**
         * Runs super.onInit first, then each helper's onInit. The helpers are not group members,
         * so any helper left out here would be uninitialised when onDraw reaches it.
         */
        @Override
        public void onInit() {
            super.onInit();
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.ready = false;
            AppState.ready = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.paused = true;
            this.blurGroup.onInit();
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.running = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.paused = false;
            this.texelFilter.onInit();
            AppState.running = true;
            this.blendFilter.onInit();
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.running = false;
            AppState.paused = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.paused = false;
            this.contrastFilter.onInit();
            AppState.limit = 1 ^ (AppState.paused ? 1 : 0);
            AppState.paused = false;
        }

        /**
         * Forwards onInitialized to every helper after the superclass, the same way onInit does.
         */
        @Override
        public void onInitialized() {
            super.onInitialized();
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.limit = !AppState.paused ? 1 : 0;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.mode = !AppState.running ? 1 : 0;
            this.blurGroup.onInitialized();
            AppState.running = false;
            AppState.running = false;
            this.contrastFilter.onInitialized();
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.level = !AppState.ready ? 1 : 0;
            AppState.level = !AppState.ready ? 1 : 0;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.running = true;
            AppState.mode = !AppState.running ? 1 : 0;
            this.blendFilter.onInitialized();
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.limit = !AppState.paused ? 1 : 0;
            AppState.paused = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.running = false;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            this.texelFilter.onInitialized();
            AppState.ready = false;
        }

        /**
         * First forwards the new size to every helper, because texelFilter derives its texel step
         * from its own outputWidth and outputHeight. It then creates the three offscreen targets
         * at that same width and height.
         */
        @Override
        public void onOutputSizeChanged(int width, int height) {
            super.onOutputSizeChanged(width, height);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.ready = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.running = true;
            AppState.limit = !AppState.paused ? 1 : 0;
            this.blurGroup.onOutputSizeChanged(width, height);
            AppState.running = true;
            AppState.level = !AppState.ready ? 1 : 0;
            this.contrastFilter.onOutputSizeChanged(width, height);
            AppState.limit = !AppState.paused ? 1 : 0;
            AppState.ready = true;
            this.blendFilter.onOutputSizeChanged(width, height);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.ready = true;
            AppState.running = false;
            this.texelFilter.onOutputSizeChanged(width, height);
            AppState.running = true;
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.running = false;
            AppState.ready = true;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.mode = !AppState.running ? 1 : 0;
            AppState.paused = false;
            // Only the blur target is created with the inherited highQuality flag. The contrast
            // and blend targets use the overload without it.
            AllUtils.GlHelper.createFramebuffer(width, height, this.blurFramebuffers, this.blurTextures, highQuality);
            AppState.paused = true;
            AllUtils.GlHelper.createFramebuffer(width, height, this.contrastFramebuffers, this.contrastTextures);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.ready = false;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.paused = false;
            AppState.paused = true;
            AllUtils.GlHelper.createFramebuffer(width, height, this.blendFramebuffers, this.blendTextures);
            AppState.ready = true;
            AppState.paused = false;
        }

        /**
         * Runs four passes in a fixed order. Blur and contrast each read the incoming textureId,
         * the blend pass reads both of their textures, and the texel pass reads the blend texture.
         * Any reordering would make a pass sample a texture that has not been written this frame.
         */
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            // Blur group pass into its framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.blurFramebuffers[0]);
            AppState.mode = !AppState.running ? 1 : 0;
            // Before each offscreen pass the viewport is set to this filter's output size, so the
            // draw covers the whole framebuffer texture allocated at that size.
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            AppState.paused = true;
            AppState.paused = false;
            // Clears to transparent black so nothing from the previous frame remains in the
            // target.
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.running = true;
            AppState.ready = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.mode = !AppState.running ? 1 : 0;
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            AppState.paused = true;
            // Gives the group blurFramebuffers[0] as its final target, so its result ends up in
            // blurTextures[0] for the blend step.
            this.blurGroup.setFinalFramebuffer(this.blurFramebuffers[0]);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.limit = !AppState.paused ? 1 : 0;
            AppState.paused = false;
            this.blurGroup.onDraw(textureId, cubeBuffer, textureBuffer);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.limit = !AppState.paused ? 1 : 0;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.running = false;
            AppState.running = true;
            // Restores the default framebuffer before the next pass binds its own.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.paused = true;
            AppState.paused = true;
            // Contrast pass into its framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.contrastFramebuffers[0]);
            AppState.paused = false;
            AppState.ready = true;
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.running = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.limit = !AppState.paused ? 1 : 0;
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.paused = true;
            AppState.ready = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.running = false;
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            AppState.mode = !AppState.running ? 1 : 0;
            // Reads the original input rather than the blur output, so the contrast branch does
            // not depend on the blur branch.
            this.contrastFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            AppState.ready = false;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.ready = true;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.paused = true;
            // Combine both results into the blend framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.blendFramebuffers[0]);
            AppState.running = true;
            AppState.ready = true;
            // Supplies the blur texture as the second input, along with this filter's own cube,
            // texture and flipped-texture buffers rather than the buffers passed to onDraw.
            this.blendFilter.setInput(this.blurTextures[0], this.cubeBuffer, this.textureBuffer, this.flippedTextureBuffer);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.paused = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.level = !AppState.ready ? 1 : 0;
            // The contrast texture is the main input. It is drawn while blendFramebuffers[0] is
            // bound, so the merged image lands in blendTextures[0].
            this.blendFilter.onDraw(this.contrastTextures[0], cubeBuffer, textureBuffer);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.running = true;
            AppState.running = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.limit = !AppState.paused ? 1 : 0;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.running = true;
            // Final texel pass to the screen
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.limit = !AppState.paused ? 1 : 0;
            AppState.paused = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.limit = !AppState.paused ? 1 : 0;
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            AppState.paused = true;
            AppState.paused = true;
            // Reads the merged texture. The texel-step uniforms come from texelFilter's own size,
            // which is set in onOutputSizeChanged.
            this.texelFilter.onDraw(this.blendTextures[0], cubeBuffer, textureBuffer);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.mode = !AppState.running ? 1 : 0;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.running = true;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.ready = false;
            AppState.running = true;
        }

        @Override
        public void onDestroy() {
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.mode = !AppState.running ? 1 : 0;
            super.onDestroy();
            AppState.level = !AppState.ready ? 1 : 0;
            AppState.running = true;
            if (this.blurGroup != null) {
                AppState.limit = 1;
                AppState.limit = 1;
                AppState.running = true;
                AppState.mode = 2;
                AppState.mode = 2;
                AppState.ready = true;
                this.blurGroup.onDestroy();
                AppState.running = true;
            }
            if (this.contrastFilter != null) {
                this.contrastFilter.onDestroy();
                AppState.level = !AppState.ready ? 1 : 0;
            }
            if (this.blendFilter != null) {
                this.blendFilter.onDestroy();
                AppState.ready = false;
                AppState.running = true;
            }
            if (this.texelFilter != null) {
                AppState.limit = 1;
                AppState.limit = 1;
                AppState.level = !AppState.ready ? 1 : 0;
                AppState.ready = false;
                AppState.mode = 2;
                AppState.mode = 2;
                AppState.ready = true;
                this.texelFilter.onDestroy();
                AppState.ready = true;
            }
            // Deletes every name in the array, then sets the field to null. A second onDestroy
            // call therefore skips this block instead of deleting the same names again, and the
            // same delete-then-null pattern follows for the remaining pairs.
            if (this.blurTextures != null) {
                GLES20.glDeleteTextures(this.blurTextures.length, this.blurTextures, 0);
                AppState.running = false;
                this.blurTextures = null;
                AppState.paused = false;
                AppState.running = false;
            }
            if (this.blurFramebuffers != null) {
                GLES20.glDeleteFramebuffers(this.blurFramebuffers.length, this.blurFramebuffers, 0);
                AppState.mode = !AppState.running ? 1 : 0;
                this.blurFramebuffers = null;
                AppState.limit = !AppState.paused ? 1 : 0;
            }
            if (this.contrastTextures != null) {
                AppState.limit = 1;
                AppState.limit = 1;
                AppState.level = !AppState.ready ? 1 : 0;
                AppState.mode = 2;
                AppState.mode = 2;
                AppState.running = false;
                AppState.limit = !AppState.paused ? 1 : 0;
                GLES20.glDeleteTextures(this.contrastTextures.length, this.contrastTextures, 0);
                AppState.mode = !AppState.running ? 1 : 0;
                this.contrastTextures = null;
                AppState.level = !AppState.ready ? 1 : 0;
            }
            if (this.contrastFramebuffers != null) {
                AppState.limit = 1;
                AppState.limit = 1;
                AppState.paused = true;
                AppState.paused = false;
                AppState.mode = 2;
                AppState.mode = 2;
                AppState.limit = !AppState.paused ? 1 : 0;
                GLES20.glDeleteFramebuffers(this.contrastFramebuffers.length, this.contrastFramebuffers, 0);
                AppState.paused = true;
                AppState.limit = !AppState.paused ? 1 : 0;
                this.contrastFramebuffers = null;
                AppState.mode = !AppState.running ? 1 : 0;
                AppState.running = false;
            }
            if (this.blendTextures != null) {
                AppState.limit = 1;
                AppState.limit = 1;
                AppState.mode = !AppState.running ? 1 : 0;
                AppState.mode = 2;
                AppState.mode = 2;
                AppState.mode = !AppState.running ? 1 : 0;
                AppState.paused = false;
                GLES20.glDeleteTextures(this.blendTextures.length, this.blendTextures, 0);
                AppState.limit = !AppState.paused ? 1 : 0;
                this.blendTextures = null;
                AppState.ready = true;
            }
            if (this.blendFramebuffers != null) {
                AppState.limit = 1;
                AppState.limit = 1;
                AppState.running = true;
                AppState.mode = 2;
                AppState.mode = 2;
                AppState.limit = !AppState.paused ? 1 : 0;
                GLES20.glDeleteFramebuffers(this.blendFramebuffers.length, this.blendFramebuffers, 0);
                AppState.ready = false;
                this.blendFramebuffers = null;
                AppState.limit = 1 ^ (AppState.paused ? 1 : 0);
            }
        }
    }
}
