package com.valberex.photomaker.editor.android.filter.filters.artstyle;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.R;
import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.GalleryApplication;
import com.valberex.photomaker.editor.android.activity.FilterProActivity;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.AdjustFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.BlurFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.ContrastFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.FilterGroup;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.UnsharpMaskFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.nio.FloatBuffer;

public class ArtFilterChain extends AllUtils.FilterGroups.ChainGroup.BaseGroup {
    private final PreprocessChain firstStage;
    private final VamvakiMultiPassFilter secondStage;

    @Override
    public boolean isPrimaryAdjustable() {
        return true;
    }

    @Override
    public boolean isSecondaryAdjustable() {
        return true;
    }

    public ArtFilterChain(Context context) {
        AppState.mode = 1;
        AppState.level = !AppState.running ? 1 : 0;
        AppState.level = 2;
        AppState.limit = !AppState.ready ? 1 : 0;
        AppState.running = false;
        this.firstStage = new PreprocessChain(context);
        AppState.mode = 1;
        AppState.mode = !AppState.paused ? 1 : 0;
        AppState.level = 2;
        AppState.paused = true;
        AppState.ready = false;
        addFilter(this.firstStage);
        AppState.running = false;
        this.secondStage = new VamvakiMultiPassFilter(context);
        AppState.mode = 1;
        AppState.paused = true;
        AppState.running = true;
        AppState.level = 2;
        AppState.mode = !AppState.paused ? 1 : 0;
        addFilter(this.secondStage);
        AppState.mode = 1;
        AppState.limit = !AppState.ready ? 1 : 0;
        AppState.ready = false;
        AppState.level = 2;
        AppState.limit = !AppState.ready ? 1 : 0;
        AppState.paused = true;
        setControlledFilter(this.secondStage);
        AppState.level = !AppState.running ? 1 : 0;
        AppState.paused = true;
        setPrimaryProgress(50);
        AppState.mode = 1;
        AppState.ready = true;
        AppState.level = 2;
        AppState.limit = !AppState.ready ? 1 : 0;
        setSecondaryProgress(49);
        AppState.paused = false;
    }

    public static class PreprocessChain extends AllUtils.FilterGroups.ChainGroup {
        public PreprocessChain(Context context) {
            super(null);
            AppState.mode = 1;
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.level = 2;
            AppState.mode = !AppState.paused ? 1 : 0;
            UnsharpMaskFilter unsharpMaskFilter = new UnsharpMaskFilter(context, 6.0f, 0.05f, 1);
            AppState.ready = false;
            AppState.paused = false;
            Filter2Effect filter2Effect = new Filter2Effect(context);
            AppState.mode = 1;
            AppState.paused = false;
            AppState.ready = true;
            AppState.level = 2;
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.paused = false;
            Filter3Effect filter3Effect = new Filter3Effect(context);
            AppState.ready = true;
            addFilter(unsharpMaskFilter);
            AppState.mode = 1;
            AppState.paused = true;
            AppState.level = 2;
            AppState.running = false;
            addFilter(filter2Effect);
            AppState.mode = 1;
            AppState.paused = false;
            AppState.level = 2;
            AppState.mode = !AppState.paused ? 1 : 0;
            AppState.level = !AppState.running ? 1 : 0;
            addFilter(filter3Effect);
            AppState.mode = 1;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.level = 2;
            AppState.paused = false;
        }
    }

    public static class Filter2Effect extends ShaderFilter {
        private static String fragmentSource = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(), "shader/artfilter/filter2/filter2.glsl");
        public int outputTexture = -1;

        static {
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.running = true;
        }

        public Filter2Effect(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentSource);
            AppState.mode = 1;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.level = 2;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
        }

        @Override
        public void onInit() {
            AppState.mode = 1;
            AppState.level = 2;
            AppState.paused = true;
            super.onInit();
            AppState.mode = 1;
            AppState.running = false;
            AppState.level = 2;
            AppState.mode = 1 ^ (AppState.paused ? 1 : 0);
        }

        @Override
        public void onInitialized() {
            AppState.mode = 1;
            AppState.level = 2;
            AppState.paused = true;
            super.onInitialized();
            AppState.paused = false;
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            AppState.paused = true;
            AppState.ready = false;
        }

        @Override
        protected void onPreDraw() {
            AppState.mode = 1;
            AppState.level = 2;
            AppState.paused = true;
            super.onPreDraw();
            AppState.mode = 1;
            AppState.running = false;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.level = 2;
            AppState.level = 1 ^ (AppState.running ? 1 : 0);
        }
    }

    public static class Filter3Effect extends ShaderFilter {
        private static String fragmentSource = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(), "shader/artfilter/filter2/filter3.glsl");

        static {
            AppState.ready = false;
        }

        public Filter3Effect(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentSource);
            AppState.mode = 1;
            AppState.ready = false;
            AppState.level = 2;
            AppState.ready = true;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
        }

        @Override
        public void onInit() {
            AppState.mode = 1;
            AppState.level = 2;
            AppState.running = false;
            super.onInit();
            AppState.mode = 1;
            AppState.paused = false;
            AppState.level = 2;
            AppState.mode = 1 ^ (AppState.paused ? 1 : 0);
        }

        @Override
        public void onInitialized() {
            AppState.mode = 1;
            AppState.level = 2;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.mode = !AppState.paused ? 1 : 0;
            super.onInitialized();
            AppState.mode = 1;
            AppState.paused = false;
            AppState.level = 2;
            AppState.mode = 1 ^ (AppState.paused ? 1 : 0);
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            AppState.mode = 1;
            AppState.level = 2;
            AppState.running = true;
            AppState.paused = true;
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            AppState.paused = true;
        }
    }

    public static class VamvakiMultiPassFilter extends ShaderFilter.MultiPassShaderFilter {
        private FilterGroup blendEffect;
        private int[] finalFramebuffers = {-1};
        private int[] finalTextures = {-1};
        private BlurFilter glowEffect;
        private AdjustFilter overlayEffect;
        private int[] passFramebuffers = {-1};
        private int[] passTextures = {-1};
        private int[] stageFramebuffers = {-1};
        private int[] stageTextures = {-1};
        private ContrastFilter toneEffect;

        public VamvakiMultiPassFilter(Context context) {
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            AppState.mode = 1;
            AppState.ready = true;
            AppState.level = 2;
            AppState.limit = !AppState.ready ? 1 : 0;
            this.blendEffect = FilterProActivity.FilterFactory.create(context, 1.0f);
            AppState.paused = true;
            this.toneEffect = new ContrastFilter(context, -4.0f, 1.0f);
            AppState.mode = 1;
            AppState.mode = !AppState.paused ? 1 : 0;
            AppState.level = 2;
            AppState.paused = true;
            this.glowEffect = new BlurFilter(context);
            AppState.ready = true;
            this.overlayEffect = new AdjustFilter(context, R.drawable.artfilter_vamvaki);
            AppState.mode = 1;
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.level = 2;
            AppState.limit = !AppState.ready ? 1 : 0;
            setControlledFilter(this.overlayEffect);
            AppState.level = !AppState.running ? 1 : 0;
            AppState.level = !AppState.running ? 1 : 0;
        }

        @Override
        public void onInit() {
            super.onInit();
            AppState.mode = 1;
            AppState.running = true;
            AppState.level = 2;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.mode = !AppState.paused ? 1 : 0;
            this.blendEffect.onInit();
            AppState.paused = false;
            this.toneEffect.onInit();
            AppState.mode = 1;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.level = 2;
            AppState.paused = false;
            AppState.mode = !AppState.paused ? 1 : 0;
            this.glowEffect.onInit();
            AppState.mode = 1;
            AppState.paused = true;
            this.overlayEffect.onInit();
            AppState.running = false;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            AppState.mode = 1;
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.level = 2;
            AppState.ready = true;
            AppState.ready = false;
            this.blendEffect.onInitialized();
            AppState.running = true;
            AppState.running = true;
            this.toneEffect.onInitialized();
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.ready = true;
            this.glowEffect.onInitialized();
            AppState.mode = 1;
            AppState.paused = true;
            AppState.level = 2;
            AppState.paused = true;
            AppState.ready = true;
            this.overlayEffect.onInitialized();
            AppState.ready = false;
        }

        @Override
        public void onOutputSizeChanged(int width, int height) {
            super.onOutputSizeChanged(width, height);
            AppState.mode = 1;
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.level = 2;
            AppState.running = true;
            this.blendEffect.onOutputSizeChanged(width, height);
            AppState.mode = 1;
            AppState.level = !AppState.running ? 1 : 0;
            this.toneEffect.onOutputSizeChanged(width, height);
            AppState.paused = false;
            this.glowEffect.onOutputSizeChanged(width, height);
            AppState.mode = 1;
            AppState.ready = true;
            AppState.ready = false;
            AppState.level = 2;
            AppState.ready = true;
            this.overlayEffect.onOutputSizeChanged(width, height);
            AppState.mode = 1;
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.paused = true;
            AppState.level = 2;
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.mode = !AppState.paused ? 1 : 0;
            AllUtils.GlHelper.createFramebuffer(width, height, this.passFramebuffers, this.passTextures, highQuality);
            AppState.level = !AppState.running ? 1 : 0;
            AllUtils.GlHelper.createFramebuffer(width, height, this.stageFramebuffers, this.stageTextures);
            AppState.mode = 1;
            AppState.running = false;
            AppState.level = 2;
            AppState.ready = false;
            AllUtils.GlHelper.createFramebuffer(width, height, this.finalFramebuffers, this.finalTextures);
            AppState.running = false;
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            // First pass: blend effect into the pass framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.passFramebuffers[0]);
            AppState.ready = false;
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            AppState.mode = 1;
            AppState.ready = true;
            AppState.level = 2;
            AppState.paused = false;
            AppState.limit = !AppState.ready ? 1 : 0;
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            AppState.mode = 1;
            AppState.paused = true;
            AppState.ready = false;
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            AppState.running = true;
            this.blendEffect.setFinalFramebuffer(this.passFramebuffers[0]);
            AppState.mode = 1;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.level = 2;
            AppState.limit = !AppState.ready ? 1 : 0;
            this.blendEffect.onDraw(textureId, cubeBuffer, textureBuffer);
            AppState.ready = true;
            AppState.paused = false;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.ready = true;
            AppState.mode = !AppState.paused ? 1 : 0;
            // Second pass: tone effect into the stage framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.stageFramebuffers[0]);
            AppState.paused = false;
            AppState.paused = true;
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            AppState.mode = 1;
            AppState.paused = false;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.level = 2;
            AppState.running = false;
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            AppState.ready = false;
            AppState.level = !AppState.running ? 1 : 0;
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            AppState.mode = 1;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.ready = false;
            AppState.level = 2;
            AppState.level = !AppState.running ? 1 : 0;
            this.toneEffect.onDraw(textureId, cubeBuffer, textureBuffer);
            AppState.running = true;
            AppState.mode = 1;
            AppState.running = false;
            AppState.mode = 1;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.running = true;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.mode = 1;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.level = 2;
            AppState.paused = true;
            AppState.limit = !AppState.ready ? 1 : 0;
            // Third pass: combine both results into the final framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.finalFramebuffers[0]);
            AppState.mode = 1;
            AppState.paused = false;
            AppState.level = 2;
            AppState.level = !AppState.running ? 1 : 0;
            this.glowEffect.setInput(this.passTextures[0], this.cubeBuffer, this.textureBuffer, this.flippedTextureBuffer);
            AppState.paused = true;
            this.glowEffect.onDraw(this.stageTextures[0], cubeBuffer, textureBuffer);
            AppState.mode = 1;
            AppState.ready = true;
            AppState.ready = false;
            AppState.level = 2;
            AppState.mode = !AppState.paused ? 1 : 0;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.running = false;
            AppState.mode = 1;
            AppState.limit = !AppState.ready ? 1 : 0;
            // Last pass: overlay drawn to the screen
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            AppState.mode = 1;
            AppState.mode = !AppState.paused ? 1 : 0;
            AppState.ready = true;
            AppState.level = 2;
            AppState.paused = false;
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            AppState.mode = !AppState.paused ? 1 : 0;
            AppState.mode = !AppState.paused ? 1 : 0;
            this.overlayEffect.onDraw(this.finalTextures[0], cubeBuffer, textureBuffer);
            AppState.running = false;
        }

        @Override
        public void onDestroy() {
            AppState.mode = 1;
            AppState.level = 2;
            AppState.running = true;
            super.onDestroy();
            AppState.mode = 1;
            AppState.running = true;
            AppState.running = false;
            AppState.level = 2;
            AppState.mode = !AppState.paused ? 1 : 0;
            if (this.blendEffect != null) {
                AppState.mode = 1;
                AppState.mode = !AppState.paused ? 1 : 0;
                AppState.level = 2;
                AppState.level = !AppState.running ? 1 : 0;
                this.blendEffect.onDestroy();
                AppState.paused = true;
                AppState.paused = true;
            }
            if (this.toneEffect != null) {
                AppState.mode = 1;
                AppState.paused = true;
                AppState.level = 2;
                AppState.paused = true;
                AppState.mode = !AppState.paused ? 1 : 0;
                this.toneEffect.onDestroy();
                AppState.level = !AppState.running ? 1 : 0;
            }
            AppState.mode = 1;
            AppState.running = false;
            AppState.level = 2;
            AppState.running = false;
            AppState.paused = true;
            if (this.glowEffect != null) {
                AppState.mode = 1;
                AppState.running = false;
                AppState.level = 2;
                AppState.limit = !AppState.ready ? 1 : 0;
                AppState.ready = false;
                this.glowEffect.onDestroy();
                AppState.running = false;
                AppState.paused = false;
            }
            if (this.overlayEffect != null) {
                AppState.mode = 1;
                AppState.running = false;
                AppState.level = !AppState.running ? 1 : 0;
                AppState.level = 2;
                AppState.level = !AppState.running ? 1 : 0;
                this.overlayEffect.release();
                AppState.ready = false;
            }
            if (this.passTextures != null) {
                AppState.mode = 1;
                AppState.level = !AppState.running ? 1 : 0;
                AppState.level = 2;
                AppState.paused = false;
                GLES20.glDeleteTextures(this.passTextures.length, this.passTextures, 0);
                AppState.paused = false;
                this.passTextures = null;
                AppState.paused = false;
                AppState.level = !AppState.running ? 1 : 0;
            }
            if (this.passFramebuffers != null) {
                AppState.mode = 1;
                AppState.limit = !AppState.ready ? 1 : 0;
                AppState.level = 2;
                AppState.running = false;
                AppState.level = !AppState.running ? 1 : 0;
                GLES20.glDeleteFramebuffers(this.passFramebuffers.length, this.passFramebuffers, 0);
                AppState.limit = !AppState.ready ? 1 : 0;
                this.passFramebuffers = null;
                AppState.limit = !AppState.ready ? 1 : 0;
            }
            if (this.stageTextures != null) {
                AppState.mode = 1;
                AppState.limit = !AppState.ready ? 1 : 0;
                AppState.level = 2;
                AppState.paused = false;
                GLES20.glDeleteTextures(this.stageTextures.length, this.stageTextures, 0);
                AppState.paused = true;
                AppState.mode = !AppState.paused ? 1 : 0;
                this.stageTextures = null;
                AppState.paused = true;
                AppState.ready = true;
            }
            if (this.stageFramebuffers != null) {
                AppState.mode = 1;
                AppState.limit = !AppState.ready ? 1 : 0;
                AppState.level = 2;
                AppState.level = !AppState.running ? 1 : 0;
                GLES20.glDeleteFramebuffers(this.stageFramebuffers.length, this.stageFramebuffers, 0);
                AppState.ready = true;
                AppState.running = true;
                this.stageFramebuffers = null;
                AppState.mode = 1;
                AppState.mode = !AppState.paused ? 1 : 0;
                AppState.level = 2;
                AppState.paused = false;
            }
            if (this.finalTextures != null) {
                AppState.mode = 1;
                AppState.running = false;
                AppState.level = 2;
                AppState.ready = false;
                GLES20.glDeleteTextures(this.finalTextures.length, this.finalTextures, 0);
                AppState.limit = !AppState.ready ? 1 : 0;
                this.finalTextures = null;
                AppState.running = true;
            }
            if (this.finalFramebuffers != null) {
                AppState.mode = 1;
                AppState.level = !AppState.running ? 1 : 0;
                AppState.mode = !AppState.paused ? 1 : 0;
                AppState.level = 2;
                AppState.mode = !AppState.paused ? 1 : 0;
                AppState.ready = true;
                GLES20.glDeleteFramebuffers(this.finalFramebuffers.length, this.finalFramebuffers, 0);
                AppState.paused = true;
                this.finalFramebuffers = null;
                AppState.mode = 1;
                AppState.mode = !AppState.paused ? 1 : 0;
                AppState.ready = true;
                AppState.level = 2;
                AppState.mode = 1 ^ (AppState.paused ? 1 : 0);
            }
        }
    }
}
