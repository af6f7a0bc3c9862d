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
    private BaseGroup inner;

    public CompositeFilter(Context context, int effectId) {
        AppState.limit = 1;
        AppState.mode = 1 ^ (AppState.running ? 1 : 0);
        AppState.mode = 2;
        AppState.ready = true;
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
        setControlledFilter(this.inner);
        AppState.limit = 1;
        AppState.level = 1 ^ (AppState.paused ? 1 : 0);
        AppState.mode = 2;
        AppState.level = 1 ^ (AppState.paused ? 1 : 0);
        AppState.paused = false;
        setPrimaryProgress(70);
        AppState.paused = false;
        AppState.paused = true;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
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
    public void onDraw(int textureId, FloatBuffer pTexBuffer, FloatBuffer pVertexBuffer) {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.paused = true;
        this.inner.onDraw(textureId, pTexBuffer, pVertexBuffer);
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
        return false;
    }

    public static class PassPipeline extends MultiPassShaderFilter {
        private ContrastFilter glowFilter;
        private FilterGroup blurFilter;
        private PresetArtFilter finalFilter;
        private BlurFilter mixFilter;
        private int[] sceneFramebuffers;
        private int[] sceneTextures;
        private int[] blurTextures;
        private int[] maskTextures;
        private int[] glowTextures;
        private int[] glowFramebuffers;

        public PassPipeline(Context context, int effectId) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            this.sceneTextures = new int[]{-1};
            this.glowTextures = new int[]{-1};
            this.maskTextures = new int[]{-1};
            this.sceneFramebuffers = new int[]{-1};
            this.blurTextures = new int[]{-1};
            this.glowFramebuffers = new int[]{-1};
            AppState.limit = 1;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            this.blurFilter = FilterProActivity.FilterFactory.create(context, 2.0f);
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            this.glowFilter = new ContrastFilter(context, -4.0f, 1.0f);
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
            setControlledFilter(this.finalFilter);
            AppState.running = true;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
        }

        @Override
        public void onInit() {
            super.onInit();
            AppState.limit = 1;
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            AppState.mode = 2;
            AppState.ready = false;
            this.blurFilter.onInit();
            AppState.paused = false;
            this.glowFilter.onInit();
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
            this.glowFilter.onInitialized();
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
            super.onOutputSizeChanged(width, height);
            AppState.limit = 1;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            AppState.mode = 2;
            AppState.paused = false;
            this.blurFilter.onOutputSizeChanged(width, height);
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            this.glowFilter.onOutputSizeChanged(width, height);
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
            AllUtils.GlHelper.createFramebuffer(width, height, this.sceneFramebuffers, this.blurTextures, highQuality);
            AppState.running = true;
            AllUtils.GlHelper.createFramebuffer(width, height, this.glowFramebuffers, this.sceneTextures);
            AppState.limit = 1;
            AppState.ready = true;
            AppState.mode = 2;
            AppState.running = false;
            AppState.running = true;
            AllUtils.GlHelper.createFramebuffer(width, height, this.glowTextures, this.maskTextures);
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
        }

        @Override
        public void onDraw(int textureId, FloatBuffer pTexBuffer, FloatBuffer pVertexBuffer) {
            // Pass 1: filter group into the first framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.sceneFramebuffers[0]);
            AppState.ready = true;
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            AppState.running = true;
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            AppState.limit = 1;
            AppState.running = false;
            AppState.paused = false;
            AppState.mode = 2;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            AppState.running = true;
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            this.blurFilter.setFinalFramebuffer(this.sceneFramebuffers[0]);
            AppState.limit = 1;
            AppState.running = false;
            AppState.mode = 2;
            AppState.ready = false;
            this.blurFilter.onDraw(textureId, pTexBuffer, pVertexBuffer);
            AppState.mode = 2;
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.paused = false;
            AppState.paused = true;
            AppState.mode = 2;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            AppState.mode = 2;
            AppState.paused = true;
            AppState.paused = false;
            // Pass 2: contrast filter into the second framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.glowFramebuffers[0]);
            AppState.ready = true;
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            AppState.running = true;
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            AppState.ready = true;
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            this.glowFilter.onDraw(textureId, pTexBuffer, pVertexBuffer);
            AppState.limit = 1;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            AppState.running = false;
            AppState.mode = 2;
            AppState.paused = false;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            AppState.level = 1 ^ (AppState.paused ? 1 : 0);
            // Pass 3: combine both results into the third framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.glowTextures[0]);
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
            this.mixFilter.setInput(this.blurTextures[0], this.cubeBuffer, this.textureBuffer, this.flippedTextureBuffer);
            AppState.paused = true;
            this.mixFilter.onDraw(this.sceneTextures[0], pTexBuffer, pVertexBuffer);
            AppState.limit = 1;
            AppState.paused = false;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            AppState.mode = 2;
            AppState.ready = false;
            AppState.mode = 1 ^ (AppState.running ? 1 : 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.paused = true;
            AppState.paused = false;
            this.finalFilter.onDraw(this.maskTextures[0], pTexBuffer, pVertexBuffer);
            AppState.running = true;
            AppState.mode = 2;
            AppState.ready = true;
            AppState.paused = true;
        }

        @Override
        public void release() {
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
            if (this.glowFilter != null) {
                this.glowFilter.release();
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
                GLES20.glDeleteTextures(this.blurTextures.length, this.blurTextures, 0);
                AppState.running = true;
                this.blurTextures = null;
                AppState.ready = true;
            }
            AppState.mode = 2;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
            if (this.sceneFramebuffers != null) {
                AppState.limit = 1;
                AppState.paused = true;
                AppState.mode = 2;
                AppState.running = true;
                GLES20.glDeleteFramebuffers(this.sceneFramebuffers.length, this.sceneFramebuffers, 0);
                AppState.running = false;
                this.sceneFramebuffers = null;
                AppState.paused = false;
            }
            AppState.mode = 2;
            AppState.running = true;
            AppState.running = false;
            if (this.sceneTextures != null) {
                AppState.limit = 1;
                AppState.running = true;
                AppState.mode = 2;
                AppState.paused = true;
                GLES20.glDeleteTextures(this.sceneTextures.length, this.sceneTextures, 0);
                AppState.paused = false;
                this.sceneTextures = null;
                AppState.paused = true;
            }
            AppState.mode = 2;
            AppState.paused = false;
            if (this.glowFramebuffers != null) {
                AppState.limit = 1;
                AppState.level = 1 ^ (AppState.paused ? 1 : 0);
                AppState.mode = 2;
                AppState.ready = true;
                GLES20.glDeleteFramebuffers(this.glowFramebuffers.length, this.glowFramebuffers, 0);
                AppState.paused = false;
                AppState.level = 1 ^ (AppState.paused ? 1 : 0);
                this.glowFramebuffers = null;
                AppState.paused = false;
                AppState.ready = true;
            }
            if (this.glowTextures != null) {
                GLES20.glDeleteFramebuffers(this.glowTextures.length, this.glowTextures, 0);
                this.glowTextures = null;
            }
            if (this.maskTextures != null) {
                GLES20.glDeleteTextures(this.maskTextures.length, this.maskTextures, 0);
                this.maskTextures = null;
            }
        }
    }
}
