/*
 * Two-stage filter chain: an ArtFilterGroup followed by a multi-pass stage, with the strength
 * controls bound to the art group. The multi-pass stage renders the input through a blur group
 * and, separately, through a contrast filter into their own offscreen targets. A third pass
 * combines the two results, and an output filter draws that result into the default framebuffer.
 * Its methods must run in lifecycle order: onInit, then onOutputSizeChanged to allocate targets,
 * then onDraw for each frame, and onDestroy last, after which the target arrays are null.
 */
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
    /**
     * Both stages are created in the constructor; the art group is added before this one, so the
     * chain order is art group first and multi-pass second.
     */
    private final MultiPassFilter multiPassFilter;
    private final ArtFilterGroup artFilterGroup;

    /**
     * setControlledFilter runs before the two progress calls, so whatever routing it sets up is
     * already in place when the starting values 50 and 49 are applied.
     */
    public ProFilterGroup(Context context) {
        AppState.state = 1;
        AppState.statusFlag = false;
        AppState.statusFlag = true;
        AppState.mode = 2;
        AppState.status = !AppState.statusFlag ? 1 : 0;
        AppState.modeFlag = false;
        artFilterGroup = new ArtFilterGroup(context);
        AppState.statusFlag = false;
        AppState.statusFlag = true;
        addFilter(artFilterGroup);
        AppState.state = 1;
        AppState.modeFlag = true;
        AppState.mode = 2;
        AppState.modeFlag = false;
        AppState.stateFlag = false;
        multiPassFilter = new MultiPassFilter(context);
        AppState.state = !AppState.stateFlag ? 1 : 0;
        addFilter(multiPassFilter);
        AppState.state = 1;
        AppState.mode = !AppState.modeFlag ? 1 : 0;
        AppState.mode = 2;
        AppState.mode = !AppState.modeFlag ? 1 : 0;
        setControlledFilter(artFilterGroup);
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

    /**
     * Returns true unconditionally, so the primary control is always offered for this group.
     */
    @Override
    public boolean isPrimaryAdjustable() {
        AppState.state = 1;
        AppState.mode = 2;
        AppState.modeFlag = false;
        return true;
    }

    /**
     * Also true unconditionally; the secondary control starts at 49 from the constructor.
     */
    @Override
    public boolean isSecondaryAdjustable() {
        AppState.state = 1;
        AppState.mode = 2;
        AppState.status = !AppState.statusFlag ? 1 : 0;
        return true;
    }

    /**
     * Four-pass renderer driven entirely by its own onDraw, which never calls super.onDraw, so the
     * copy shader handed to the base class is not drawn with in that method. Each child filter is
     * managed by hand rather than through a group, so a new child must be wired into onInit,
     * onInitialized, onOutputSizeChanged, onDraw and onDestroy.
     */
    public static class MultiPassFilter extends MultiPassShaderFilter {
        /**
         * Each pass has a one-element framebuffer array and a matching texture array; -1 is the
         * value before onOutputSizeChanged passes them to createFramebuffer, and onDraw reads only
         * slot 0 of each.
         */
        private int[] contrastTextures = new int[]{
                -1
        };

        private int[] blurFramebuffers = new int[]{
                -1
        };

        private int[] blendFramebuffers = new int[]{
                -1
        };

        private int[] blendTextures = new int[]{
                -1
        };

        private int[] blurTextures = new int[]{
                -1
        };

        private int[] contrastFramebuffers = new int[]{
                -1
        };

        private FilterGroup blurGroup;
        private ContrastFilter contrastFilter;
        /**
         * Third pass: it takes the blur result through setInput and is drawn with the contrast
         * result as its main texture.
         */
        private BlurFilter blendFilter;
        /**
         * Final pass, and the only child that onDraw runs while framebuffer 0 is bound.
         */
        private ProOutputFilter outputFilter;

        /**
         * The base class gets a pass-through vertex shader and a fragment shader that samples
         * inputImageTexture unchanged. The children are built here in pass order: the blur group
         * from the factory with 2.0f, the contrast filter with -4.0f and 1.0f, then the third-pass
         * and output filters.
         */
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
            blurGroup = FilterProActivity.FilterFactory.create(context, 2.0f);
            AppState.status = !AppState.statusFlag ? 1 : 0;
            AppState.stateFlag = true;
            contrastFilter = new ContrastFilter(context, -4.0f, 1.0f);
            AppState.state = 1;
            AppState.statusFlag = true;
            AppState.mode = 2;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            blendFilter = new BlurFilter(context);
            AppState.state = 1;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            AppState.mode = 2;
            AppState.modeFlag = true;
            outputFilter = new ProOutputFilter(context);
            AppState.statusFlag = true;
        }

        /**
         * Initialises the base filter first, then each child in the same order the passes draw;
         * this is the only place the children's onInit is called.
         */
        @Override
        public void onInit() {
            super.onInit();
            AppState.state = 1;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            AppState.mode = 2;
            AppState.modeFlag = false;
            AppState.modeFlag = true;
            blurGroup.onInit();
            AppState.status = !AppState.statusFlag ? 1 : 0;
            AppState.stateFlag = true;
            contrastFilter.onInit();
            AppState.state = 1;
            AppState.statusFlag = false;
            AppState.mode = 2;
            AppState.status = !AppState.statusFlag ? 1 : 0;
            blendFilter.onInit();
            AppState.state = 1;
            AppState.stateFlag = true;
            AppState.mode = 2;
            AppState.modeFlag = false;
            AppState.modeFlag = false;
            outputFilter.onInit();
            AppState.mode = 1 ^ (AppState.modeFlag ? 1 : 0);
        }

        /**
         * Forwards the new size to every child, then allocates one framebuffer and texture for
         * each of the blur, contrast and third passes at the full output size. With a 1080x1920
         * output all three targets are 1080x1920, matching the viewport that onDraw sets from
         * outputWidth and outputHeight.
         */
        @Override
        public void onOutputSizeChanged(int width, int height) {
            super.onOutputSizeChanged(width, height);
            AppState.state = 1;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            AppState.stateFlag = false;
            AppState.mode = 2;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            blurGroup.onOutputSizeChanged(width, height);
            AppState.status = !AppState.statusFlag ? 1 : 0;
            contrastFilter.onOutputSizeChanged(width, height);
            AppState.stateFlag = true;
            blendFilter.onOutputSizeChanged(width, height);
            AppState.state = 1;
            AppState.statusFlag = false;
            AppState.stateFlag = true;
            AppState.mode = 2;
            AppState.modeFlag = false;
            outputFilter.onOutputSizeChanged(width, height);
            AppState.stateFlag = true;
            AppState.state = 1;
            AppState.statusFlag = true;
            AppState.mode = 2;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            // Only the blur target is created with the inherited highQuality flag; the contrast
            // and third-pass targets use the four-argument helper.
            AllUtils.GlHelper.createFramebuffer(width, height, blurFramebuffers, blurTextures, highQuality);
            AppState.modeFlag = false;
            AppState.statusFlag = true;
            AllUtils.GlHelper.createFramebuffer(width, height, contrastFramebuffers, contrastTextures);
            AppState.state = 1;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            AppState.statusFlag = true;
            AppState.mode = 2;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            AllUtils.GlHelper.createFramebuffer(width, height, blendFramebuffers, blendTextures);
            AppState.stateFlag = true;
        }

        // Renders the blur group, the contrast and the blend passes into framebuffers, then the output pass
        @Override
        public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer texPosBuffer) {
            // Pass 1 binds the blur target and clears it to transparent black, which removes the
            // previous frame's pixels. It then hands the same id to setFinalFramebuffer before
            // drawing, so the blur group is told where its last step must land.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, blurFramebuffers[0]);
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
            blurGroup.setFinalFramebuffer(blurFramebuffers[0]);
            AppState.statusFlag = false;
            // The blur group reads the untouched input textureId with the caller's vertex and
            // texture-coordinate buffers.
            blurGroup.onDraw(textureId, vertexBuffer, texPosBuffer);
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
            // Pass 2 draws the original textureId, not the blur result, through the contrast
            // filter into its own cleared target, so passes 1 and 2 each depend only on the input
            // texture.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, contrastFramebuffers[0]);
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
            // Writes into contrastTextures[0] because contrastFramebuffers[0] is bound; pass 3
            // reads it back as its main texture.
            contrastFilter.onDraw(textureId, vertexBuffer, texPosBuffer);
            AppState.stateFlag = true;
            AppState.state = 1;
            AppState.statusFlag = false;
            AppState.mode = 2;
            AppState.modeFlag = false;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.statusFlag = false;
            AppState.modeFlag = true;
            // Pass 3 binds its target without clearing it, and the viewport is not set again here.
            // setInput gives the filter blurTextures[0] plus the cube and texture buffers, and
            // onDraw is given contrastTextures[0], so this pass is where the blur and contrast
            // results meet.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, blendFramebuffers[0]);
            AppState.modeFlag = false;
            blendFilter.setInput(blurTextures[0], cubeBuffer, textureBuffer, flippedTextureBuffer);
            AppState.state = 1;
            AppState.modeFlag = true;
            AppState.stateFlag = true;
            AppState.mode = 2;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            blendFilter.onDraw(contrastTextures[0], vertexBuffer, texPosBuffer);
            AppState.mode = 2;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            // Pass 4 returns to framebuffer 0 and draws blendTextures[0] through the output filter
            // at the output size; glClearColor only sets the clear colour, since no glClear
            // follows it.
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
            outputFilter.onDraw(blendTextures[0], vertexBuffer, texPosBuffer);
            AppState.modeFlag = true;
            AppState.state = 1;
            AppState.stateFlag = true;
            AppState.modeFlag = false;
            AppState.mode = 2;
            AppState.stateFlag = true;
        }

        /**
         * Destroys the base filter, then each non-null child, then deletes the three texture
         * arrays and three framebuffer arrays, setting each field to null so a second call skips
         * it. A call to onDraw after this throws NullPointerException on blurFramebuffers, so the
         * instance has to be rebuilt rather than reused.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            AppState.state = 1;
            AppState.statusFlag = true;
            AppState.mode = 2;
            AppState.modeFlag = true;
            if (blurGroup != null) {
                blurGroup.onDestroy();
                AppState.statusFlag = false;
                AppState.state = !AppState.stateFlag ? 1 : 0;
            }
            if (contrastFilter != null) {
                AppState.state = 1;
                AppState.modeFlag = false;
                AppState.modeFlag = true;
                AppState.mode = 2;
                AppState.statusFlag = true;
                contrastFilter.onDestroy();
                AppState.state = !AppState.stateFlag ? 1 : 0;
            }
            if (blendFilter != null) {
                AppState.state = 1;
                AppState.stateFlag = false;
                AppState.mode = 2;
                AppState.status = !AppState.statusFlag ? 1 : 0;
                blendFilter.onDestroy();
                AppState.modeFlag = false;
            }
            if (outputFilter != null) {
                outputFilter.onDestroy();
                AppState.state = 1;
                AppState.modeFlag = true;
                AppState.mode = 2;
                AppState.status = !AppState.statusFlag ? 1 : 0;
            }
            // GL objects are deleted only after the children are destroyed; if onOutputSizeChanged
            // never ran, the arrays still hold -1, and that is the value passed to the delete
            // calls.
            if (blurTextures != null) {
                GLES20.glDeleteTextures(blurTextures.length, blurTextures, 0);
                AppState.state = 1;
                AppState.mode = !AppState.modeFlag ? 1 : 0;
                AppState.mode = 2;
                AppState.modeFlag = false;
                AppState.status = !AppState.statusFlag ? 1 : 0;
                blurTextures = null;
                AppState.mode = !AppState.modeFlag ? 1 : 0;
            }
            if (blurFramebuffers != null) {
                AppState.state = 1;
                AppState.statusFlag = false;
                AppState.mode = 2;
                AppState.modeFlag = false;
                GLES20.glDeleteFramebuffers(blurFramebuffers.length, blurFramebuffers, 0);
                AppState.status = !AppState.statusFlag ? 1 : 0;
                blurFramebuffers = null;
                AppState.stateFlag = false;
                AppState.state = !AppState.stateFlag ? 1 : 0;
            }
            if (contrastTextures != null) {
                GLES20.glDeleteTextures(contrastTextures.length, contrastTextures, 0);
                AppState.stateFlag = true;
                AppState.statusFlag = false;
                contrastTextures = null;
                AppState.modeFlag = false;
                AppState.stateFlag = true;
            }
            AppState.state = 1;
            AppState.modeFlag = true;
            AppState.state = !AppState.stateFlag ? 1 : 0;
            AppState.mode = 2;
            AppState.stateFlag = true;
            AppState.modeFlag = true;
            if (contrastFramebuffers != null) {
                AppState.state = 1;
                AppState.statusFlag = true;
                AppState.mode = 2;
                AppState.statusFlag = true;
                AppState.status = !AppState.statusFlag ? 1 : 0;
                GLES20.glDeleteFramebuffers(contrastFramebuffers.length, contrastFramebuffers, 0);
                AppState.stateFlag = false;
                contrastFramebuffers = null;
                AppState.modeFlag = false;
                AppState.statusFlag = false;
            }
            AppState.state = 1;
            AppState.stateFlag = false;
            AppState.mode = 2;
            AppState.statusFlag = false;
            AppState.modeFlag = true;
            if (blendTextures != null) {
                GLES20.glDeleteTextures(blendTextures.length, blendTextures, 0);
                AppState.statusFlag = true;
                blendTextures = null;
                AppState.mode = !AppState.modeFlag ? 1 : 0;
                AppState.status = !AppState.statusFlag ? 1 : 0;
            }
            AppState.state = 1;
            AppState.statusFlag = true;
            AppState.mode = 2;
            AppState.statusFlag = true;
            if (blendFramebuffers != null) {
                GLES20.glDeleteFramebuffers(blendFramebuffers.length, blendFramebuffers, 0);
                AppState.status = !AppState.statusFlag ? 1 : 0;
                blendFramebuffers = null;
                AppState.modeFlag = true;
            }
        }

        /**
         * Mirrors onInit: base first, then the children in pass order, each notified only from
         * here.
         */
        @Override
        public void onInitialized() {
            AppState.mode = 2;
            AppState.stateFlag = false;
            AppState.statusFlag = true;
            super.onInitialized();
            AppState.mode = 2;
            AppState.status = !AppState.statusFlag ? 1 : 0;
            blurGroup.onInitialized();
            AppState.statusFlag = false;
            AppState.modeFlag = true;
            contrastFilter.onInitialized();
            AppState.statusFlag = false;
            AppState.mode = 2;
            AppState.statusFlag = true;
            blendFilter.onInitialized();
            AppState.mode = 2;
            AppState.mode = !AppState.modeFlag ? 1 : 0;
            outputFilter.onInitialized();
            AppState.statusFlag = false;
            AppState.mode = 2;
            AppState.modeFlag = true;
        }
    }
}
