package com.valberex.photomaker.editor.android.filter.filters.artfilter;

import android.content.Context;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.activity.FilterProActivity;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter.MultiPassShaderFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.BlurFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.ContrastFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.FilterGroup;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.nio.FloatBuffer;

/**
 * Pro 滤镜
 */
public class ProFilterGroup extends AllUtils.FilterGroups.ChainGroup.BaseGroup {
    private final MultiPassFilter secondFilter;
    private final ArtFilterGroup firstFilter;

    public ProFilterGroup(Context context) {
        AppState.state = 1;
        AppState.statusFlag = false;
        AppState.statusFlag = true;
        AppState.mode = 2;
        AppState.status = !AppState.statusFlag ? 1 : 0;
        AppState.modeFlag = false;
        firstFilter = new ArtFilterGroup(context);
        AppState.statusFlag = false;
        AppState.statusFlag = true;
        addFilter(firstFilter);
        AppState.state = 1;
        AppState.modeFlag = true;
        AppState.mode = 2;
        AppState.modeFlag = false;
        AppState.stateFlag = false;
        secondFilter = new MultiPassFilter(context);
        AppState.state = !AppState.stateFlag ? 1 : 0;
        addFilter(secondFilter);
        AppState.state = 1;
        AppState.mode = !AppState.modeFlag ? 1 : 0;
        AppState.mode = 2;
        AppState.mode = !AppState.modeFlag ? 1 : 0;
        setControlledFilter(firstFilter);
        AppState.mode = !AppState.modeFlag ? 1 : 0;
        setPrimaryProgress(50);
        AppState.state = 1;
        AppState.modeFlag = true;
        AppState.mode = 2;
        AppState.modeFlag = false;
        AppState.statusFlag = true;
        setSecondaryProgress(49);
        AppState.stateFlag = false;
    }

    @Override
    public boolean isPrimaryAdjustable() {
        AppState.state = 1;
        AppState.mode = 2;
        AppState.modeFlag = false;
        return true;
    }

    @Override
    public boolean isSecondaryAdjustable() {
        AppState.state = 1;
        AppState.mode = 2;
        AppState.status = !AppState.statusFlag ? 1 : 0;
        return true;
    }

    public static class MultiPassFilter extends MultiPassShaderFilter {
        private int[] secondTextures = new int[]{
                -1
        };

        private int[] firstFramebuffers = new int[]{
                -1
        };

        private int[] thirdFramebuffers = new int[]{
                -1
        };

        private int[] thirdTextures = new int[]{
                -1
        };

        private int[] firstTextures = new int[]{
                -1
        };

        private int[] secondFramebuffers = new int[]{
                -1
        };

        private FilterGroup stageOneFilter;
        private ContrastFilter stageTwoFilter;
        private BlurFilter stageThreeFilter;
        private ProOutputFilter stageFourFilter;

        public MultiPassFilter(Context context) {
            super("attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    " \n" +
                    "varying vec2 textureCoordinate;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_Position = position;\n" +
                    "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                    "}", "varying highp vec2 textureCoordinate;\n" +
                    " \n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}");
            AppState.state = 1;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            AppState.mode = 2;
            AppState.modeFlag = false;
            AppState.stateFlag = true;
            stageOneFilter = FilterProActivity.FilterFactory.create(context, 2.0f);
            AppState.status = !AppState.statusFlag ? 1 : 0;
            AppState.stateFlag = true;
            stageTwoFilter = new ContrastFilter(context, -4.0f, 1.0f);
            AppState.state = 1;
            AppState.statusFlag = true;
            AppState.mode = 2;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            stageThreeFilter = new BlurFilter(context);
            AppState.state = 1;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            AppState.mode = 2;
            AppState.modeFlag = true;
            stageFourFilter = new ProOutputFilter(context);
            AppState.statusFlag = true;
        }

        @Override
        public void onInit() {
            super.onInit();
            AppState.state = 1;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            AppState.mode = 2;
            AppState.modeFlag = false;
            AppState.modeFlag = true;
            stageOneFilter.onInit();
            AppState.status = !AppState.statusFlag ? 1 : 0;
            AppState.stateFlag = true;
            stageTwoFilter.onInit();
            AppState.state = 1;
            AppState.statusFlag = false;
            AppState.mode = 2;
            AppState.status = !AppState.statusFlag ? 1 : 0;
            stageThreeFilter.onInit();
            AppState.state = 1;
            AppState.stateFlag = true;
            AppState.mode = 2;
            AppState.modeFlag = false;
            AppState.modeFlag = false;
            stageFourFilter.onInit();
            AppState.mode = 1 ^ (AppState.modeFlag ? 1 : 0);
        }

        @Override
        public void onOutputSizeChanged(int width, int height) {
            super.onOutputSizeChanged(width, height);
            AppState.state = 1;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            AppState.stateFlag = false;
            AppState.mode = 2;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            stageOneFilter.onOutputSizeChanged(width, height);
            AppState.status = !AppState.statusFlag ? 1 : 0;
            stageTwoFilter.onOutputSizeChanged(width, height);
            AppState.stateFlag = true;
            stageThreeFilter.onOutputSizeChanged(width, height);
            AppState.state = 1;
            AppState.statusFlag = false;
            AppState.stateFlag = true;
            AppState.mode = 2;
            AppState.modeFlag = false;
            stageFourFilter.onOutputSizeChanged(width, height);
            AppState.stateFlag = true;
            AppState.state = 1;
            AppState.statusFlag = true;
            AppState.mode = 2;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            AllUtils.GlHelper.createFramebuffer(width, height, firstFramebuffers, firstTextures, highQuality);
            AppState.modeFlag = false;
            AppState.statusFlag = true;
            AllUtils.GlHelper.createFramebuffer(width, height, secondFramebuffers, secondTextures);
            AppState.state = 1;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            AppState.statusFlag = true;
            AppState.mode = 2;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            AllUtils.GlHelper.createFramebuffer(width, height, thirdFramebuffers, thirdTextures);
            AppState.stateFlag = true;
        }

        // Renders the art group, the contrast and the blur passes into framebuffers, then the output pass
        @Override
        public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer texPosBuffer) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, firstFramebuffers[0]);
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            AppState.state = 1;
            AppState.modeFlag = false;
            AppState.modeFlag = false;
            AppState.mode = 2;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            GLES20.glClearColor(0, 0, 0, 0);
            AppState.status = !AppState.statusFlag ? 1 : 0;
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            AppState.state = 1;
            AppState.statusFlag = true;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            AppState.mode = 2;
            AppState.statusFlag = true;
            stageOneFilter.setFinalFramebuffer(firstFramebuffers[0]);
            AppState.statusFlag = false;
            stageOneFilter.onDraw(textureId, vertexBuffer, texPosBuffer);
            AppState.stateFlag = false;
            AppState.statusFlag = true;
            AppState.mode = 2;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.state = 1;
            AppState.modeFlag = true;
            AppState.modeFlag = true;
            AppState.mode = 2;
            AppState.statusFlag = true;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, secondFramebuffers[0]);
            AppState.state = 1;
            AppState.modeFlag = true;
            AppState.modeFlag = true;
            AppState.mode = 2;
            AppState.modeFlag = false;
            AppState.statusFlag = true;
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            AppState.state = 1;
            AppState.statusFlag = false;
            AppState.mode = 2;
            AppState.stateFlag = true;
            GLES20.glClearColor(0, 0, 0, 0);
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            AppState.state = 1;
            AppState.modeFlag = true;
            AppState.mode = 2;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            stageTwoFilter.onDraw(textureId, vertexBuffer, texPosBuffer);
            AppState.stateFlag = true;
            AppState.state = 1;
            AppState.statusFlag = false;
            AppState.mode = 2;
            AppState.modeFlag = false;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.statusFlag = false;
            AppState.modeFlag = true;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, thirdFramebuffers[0]);
            AppState.modeFlag = false;
            stageThreeFilter.setInput(firstTextures[0], cubeBuffer, textureBuffer, flippedTextureBuffer);
            AppState.state = 1;
            AppState.modeFlag = true;
            AppState.stateFlag = true;
            AppState.mode = 2;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            stageThreeFilter.onDraw(secondTextures[0], vertexBuffer, texPosBuffer);
            AppState.mode = 2;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.state = 1;
            AppState.status = !AppState.statusFlag ? 1 : 0;
            AppState.statusFlag = true;
            AppState.mode = 2;
            AppState.statusFlag = true;
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            AppState.state = 1;
            AppState.modeFlag = false;
            AppState.mode = 2;
            AppState.modeFlag = true;
            GLES20.glClearColor(0, 0, 0, 0);
            AppState.statusFlag = false;
            stageFourFilter.onDraw(thirdTextures[0], vertexBuffer, texPosBuffer);
            AppState.modeFlag = true;
            AppState.state = 1;
            AppState.stateFlag = true;
            AppState.modeFlag = false;
            AppState.mode = 2;
            AppState.stateFlag = true;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            AppState.state = 1;
            AppState.statusFlag = true;
            AppState.mode = 2;
            AppState.modeFlag = true;
            if (stageOneFilter != null) {
                stageOneFilter.onDestroy();
                AppState.statusFlag = false;
                AppState.state = !AppState.stateFlag ? 1 : 0;
            }
            if (stageTwoFilter != null) {
                AppState.state = 1;
                AppState.modeFlag = false;
                AppState.modeFlag = true;
                AppState.mode = 2;
                AppState.statusFlag = true;
                stageTwoFilter.onDestroy();
                AppState.state = !AppState.stateFlag ? 1 : 0;
            }
            if (stageThreeFilter != null) {
                AppState.state = 1;
                AppState.stateFlag = false;
                AppState.mode = 2;
                AppState.status = !AppState.statusFlag ? 1 : 0;
                stageThreeFilter.onDestroy();
                AppState.modeFlag = false;
            }
            if (stageFourFilter != null) {
                stageFourFilter.onDestroy();
                AppState.state = 1;
                AppState.modeFlag = true;
                AppState.mode = 2;
                AppState.status = !AppState.statusFlag ? 1 : 0;
            }
            if (firstTextures != null) {
                GLES20.glDeleteTextures(firstTextures.length, firstTextures, 0);
                AppState.state = 1;
                AppState.mode = !AppState.modeFlag ? 1 : 0;
                AppState.mode = 2;
                AppState.modeFlag = false;
                AppState.status = !AppState.statusFlag ? 1 : 0;
                firstTextures = null;
                AppState.mode = !AppState.modeFlag ? 1 : 0;
            }
            if (firstFramebuffers != null) {
                AppState.state = 1;
                AppState.statusFlag = false;
                AppState.mode = 2;
                AppState.modeFlag = false;
                GLES20.glDeleteFramebuffers(firstFramebuffers.length, firstFramebuffers, 0);
                AppState.status = !AppState.statusFlag ? 1 : 0;
                firstFramebuffers = null;
                AppState.stateFlag = false;
                AppState.state = !AppState.stateFlag ? 1 : 0;
            }
            if (secondTextures != null) {
                GLES20.glDeleteTextures(secondTextures.length, secondTextures, 0);
                AppState.stateFlag = true;
                AppState.statusFlag = false;
                secondTextures = null;
                AppState.modeFlag = false;
                AppState.stateFlag = true;
            }
            AppState.state = 1;
            AppState.modeFlag = true;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            AppState.mode = 2;
            AppState.stateFlag = true;
            AppState.modeFlag = true;
            if (secondFramebuffers != null) {
                AppState.state = 1;
                AppState.statusFlag = true;
                AppState.mode = 2;
                AppState.statusFlag = true;
                AppState.status = !AppState.statusFlag ? 1 : 0;
                GLES20.glDeleteFramebuffers(secondFramebuffers.length, secondFramebuffers, 0);
                AppState.stateFlag = false;
                secondFramebuffers = null;
                AppState.modeFlag = false;
                AppState.statusFlag = false;
            }
            AppState.state = 1;
            AppState.stateFlag = false;
            AppState.mode = 2;
            AppState.statusFlag = false;
            AppState.modeFlag = true;
            if (thirdTextures != null) {
                GLES20.glDeleteTextures(thirdTextures.length, thirdTextures, 0);
                AppState.statusFlag = true;
                thirdTextures = null;
                AppState.mode = !AppState.modeFlag ? 1 : 0;
                AppState.status = !AppState.statusFlag ? 1 : 0;
            }
            AppState.state = 1;
            AppState.statusFlag = true;
            AppState.mode = 2;
            AppState.statusFlag = true;
            if (thirdFramebuffers != null) {
                GLES20.glDeleteFramebuffers(thirdFramebuffers.length, thirdFramebuffers, 0);
                AppState.status = !AppState.statusFlag ? 1 : 0;
                thirdFramebuffers = null;
                AppState.modeFlag = true;
            }
        }

        @Override
        public void onInitialized() {
            AppState.mode = 2;
            AppState.stateFlag = false;
            AppState.statusFlag = true;
            super.onInitialized();
            AppState.mode = 2;
            AppState.status = !AppState.statusFlag ? 1 : 0;
            stageOneFilter.onInitialized();
            AppState.statusFlag = false;
            AppState.modeFlag = true;
            stageTwoFilter.onInitialized();
            AppState.statusFlag = false;
            AppState.mode = 2;
            AppState.statusFlag = true;
            stageThreeFilter.onInitialized();
            AppState.mode = 2;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            stageFourFilter.onInitialized();
            AppState.statusFlag = false;
            AppState.mode = 2;
            AppState.modeFlag = true;
        }
    }
}
