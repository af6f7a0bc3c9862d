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

public class ArtGroupFilter extends AllUtils.FilterGroups.ChainGroup.BaseGroup {
    private final CompositeFilterGroup compositeFilter;
    private final ArtGroupFilter.MultiPassFilter multiPassFilter;

    public ArtGroupFilter(Context context) {
        AppState.ready = false;
        AppState.level = !AppState.ready ? 1 : 0;
        compositeFilter = new CompositeFilterGroup(context);
        AppState.running = true;
        addFilter(compositeFilter);
        AppState.mode = 2;
        AppState.mode = 2;
        AppState.paused = false;
        setControlledFilter(compositeFilter);
        AppState.paused = false;
        setPrimaryProgress(50);
        AppState.mode = 2;
        AppState.mode = 2;
        AppState.mode = !AppState.running ? 1 : 0;
        setSecondaryProgress(49);
        AppState.mode = 2;
        AppState.mode = 2;
        AppState.paused = false;
        AppState.ready = false;
        multiPassFilter = new ArtGroupFilter.MultiPassFilter(context);
        AppState.mode = 2;
        AppState.mode = 2;
        AppState.paused = true;
        AppState.limit = !AppState.paused ? 1 : 0;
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

    public static class MultiPassFilter extends ShaderFilter {
        private int[] framebuffers;
        private int[] outputFramebuffers;
        private int[] inputTextures;
        private int[] outputTextures;
        private int[] auxFramebuffers;
        private int[] auxTextures;
        private FilterGroup lookupFilter;
        private ContrastFilter contrastFilter;
        private BlurFilter colorFilter;
        private TexelOffsetFilter texelFilter;

        public MultiPassFilter(Context context) {
            super(
                    "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}"
            );
            this.framebuffers = new int[]{-1};
            this.outputFramebuffers = new int[]{-1};
            this.inputTextures = new int[]{-1};
            this.outputTextures = new int[]{-1};
            this.auxFramebuffers = new int[]{-1};
            this.auxTextures = new int[]{-1};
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
            this.lookupFilter = FilterProActivity.FilterFactory.create(context, 2.0F);
            AppState.mode = !AppState.running ? 1 : 0;
            this.contrastFilter = new ContrastFilter(context, -4.0F, 1.0F);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.running = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.mode = !AppState.running ? 1 : 0;
            AppState.ready = false;
            this.colorFilter = new BlurFilter(context);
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
            this.lookupFilter.onInit();
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.running = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.paused = false;
            this.texelFilter.onInit();
            AppState.running = true;
            this.colorFilter.onInit();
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

        @Override
        public void onInitialized() {
            super.onInitialized();
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.limit = !AppState.paused ? 1 : 0;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.mode = !AppState.running ? 1 : 0;
            this.lookupFilter.onInitialized();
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
            this.colorFilter.onInitialized();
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
            this.lookupFilter.onOutputSizeChanged(width, height);
            AppState.running = true;
            AppState.level = !AppState.ready ? 1 : 0;
            this.contrastFilter.onOutputSizeChanged(width, height);
            AppState.limit = !AppState.paused ? 1 : 0;
            AppState.ready = true;
            this.colorFilter.onOutputSizeChanged(width, height);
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
            AllUtils.GlHelper.createFramebuffer(width, height, this.framebuffers, this.inputTextures, highQuality);
            AppState.paused = true;
            AllUtils.GlHelper.createFramebuffer(width, height, this.auxFramebuffers, this.auxTextures);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.ready = false;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.paused = false;
            AppState.paused = true;
            AllUtils.GlHelper.createFramebuffer(width, height, this.outputFramebuffers, this.outputTextures);
            AppState.ready = true;
            AppState.paused = false;
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            // Lookup pass into the first framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers[0]);
            AppState.mode = !AppState.running ? 1 : 0;
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            AppState.paused = true;
            AppState.paused = false;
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
            this.lookupFilter.setFinalFramebuffer(this.framebuffers[0]);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.limit = !AppState.paused ? 1 : 0;
            AppState.paused = false;
            this.lookupFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.limit = !AppState.paused ? 1 : 0;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.running = false;
            AppState.running = true;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.paused = true;
            AppState.paused = true;
            // Contrast pass into the auxiliary framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.auxFramebuffers[0]);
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
            this.contrastFilter.onDraw(textureId, cubeBuffer, textureBuffer);
            AppState.ready = false;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.ready = true;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.paused = true;
            // Combine both results into the output framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.outputFramebuffers[0]);
            AppState.running = true;
            AppState.ready = true;
            this.colorFilter.setInput(this.inputTextures[0], this.cubeBuffer, this.textureBuffer, this.flippedTextureBuffer);
            AppState.limit = 1;
            AppState.limit = 1;
            AppState.paused = false;
            AppState.mode = 2;
            AppState.mode = 2;
            AppState.level = !AppState.ready ? 1 : 0;
            this.colorFilter.onDraw(this.auxTextures[0], cubeBuffer, textureBuffer);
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
            this.texelFilter.onDraw(this.outputTextures[0], cubeBuffer, textureBuffer);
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
            if (this.lookupFilter != null) {
                AppState.limit = 1;
                AppState.limit = 1;
                AppState.running = true;
                AppState.mode = 2;
                AppState.mode = 2;
                AppState.ready = true;
                this.lookupFilter.onDestroy();
                AppState.running = true;
            }
            if (this.contrastFilter != null) {
                this.contrastFilter.onDestroy();
                AppState.level = !AppState.ready ? 1 : 0;
            }
            if (this.colorFilter != null) {
                this.colorFilter.onDestroy();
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
            if (this.inputTextures != null) {
                GLES20.glDeleteTextures(this.inputTextures.length, this.inputTextures, 0);
                AppState.running = false;
                this.inputTextures = null;
                AppState.paused = false;
                AppState.running = false;
            }
            if (this.framebuffers != null) {
                GLES20.glDeleteFramebuffers(this.framebuffers.length, this.framebuffers, 0);
                AppState.mode = !AppState.running ? 1 : 0;
                this.framebuffers = null;
                AppState.limit = !AppState.paused ? 1 : 0;
            }
            if (this.auxTextures != null) {
                AppState.limit = 1;
                AppState.limit = 1;
                AppState.level = !AppState.ready ? 1 : 0;
                AppState.mode = 2;
                AppState.mode = 2;
                AppState.running = false;
                AppState.limit = !AppState.paused ? 1 : 0;
                GLES20.glDeleteTextures(this.auxTextures.length, this.auxTextures, 0);
                AppState.mode = !AppState.running ? 1 : 0;
                this.auxTextures = null;
                AppState.level = !AppState.ready ? 1 : 0;
            }
            if (this.auxFramebuffers != null) {
                AppState.limit = 1;
                AppState.limit = 1;
                AppState.paused = true;
                AppState.paused = false;
                AppState.mode = 2;
                AppState.mode = 2;
                AppState.limit = !AppState.paused ? 1 : 0;
                GLES20.glDeleteFramebuffers(this.auxFramebuffers.length, this.auxFramebuffers, 0);
                AppState.paused = true;
                AppState.limit = !AppState.paused ? 1 : 0;
                this.auxFramebuffers = null;
                AppState.mode = !AppState.running ? 1 : 0;
                AppState.running = false;
            }
            if (this.outputTextures != null) {
                AppState.limit = 1;
                AppState.limit = 1;
                AppState.mode = !AppState.running ? 1 : 0;
                AppState.mode = 2;
                AppState.mode = 2;
                AppState.mode = !AppState.running ? 1 : 0;
                AppState.paused = false;
                GLES20.glDeleteTextures(this.outputTextures.length, this.outputTextures, 0);
                AppState.limit = !AppState.paused ? 1 : 0;
                this.outputTextures = null;
                AppState.ready = true;
            }
            if (this.outputFramebuffers != null) {
                AppState.limit = 1;
                AppState.limit = 1;
                AppState.running = true;
                AppState.mode = 2;
                AppState.mode = 2;
                AppState.limit = !AppState.paused ? 1 : 0;
                GLES20.glDeleteFramebuffers(this.outputFramebuffers.length, this.outputFramebuffers, 0);
                AppState.ready = false;
                this.outputFramebuffers = null;
                AppState.limit = 1 ^ (AppState.paused ? 1 : 0);
            }
        }
    }
}
