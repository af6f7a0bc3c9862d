/*
 * Builds a two-stage art-style effect: a preprocessing chain of an unsharp mask and two shader
 * passes loaded from bundled GLSL files, followed by a multi-pass filter. The multi-pass filter
 * renders the incoming image twice into offscreen framebuffers, once through a blur group and once
 * through a contrast filter. It combines those two textures in a BlurFilter that takes one of them
 * as an extra input, and draws the combined texture through an adjust filter built from a drawable
 * resource. ArtFilterChain adds the two stages in that order and registers the multi-pass filter
 * as its controlled filter, which in turn registers its final adjust stage. The multi-pass filter
 * needs onInit, onInitialized and onOutputSizeChanged to run before onDraw, because its
 * framebuffers and textures are only created once a size is known; onDestroy frees them again.
 */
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

/**
 * Group holding the preprocessing stage and the multi-pass stage, added in that order in the
 * constructor; both adjustment flags return true unconditionally.
 */
public class ArtFilterChain extends AllUtils.FilterGroups.ChainGroup.BaseGroup {
    /**
     * First stage, built and added in the constructor.
     */
    private final PreprocessChain preprocessChain;
    /**
     * Second stage; besides being added to the group it is registered with setControlledFilter, so
     * it is the stage this group's controls are attached to.
     */
    private final VamvakiMultiPassFilter multiPassFilter;

    @Override
    public boolean isPrimaryAdjustable() {
        return true;
    }

    @Override
    public boolean isSecondaryAdjustable() {
        return true;
    }

    /**
     * Builds both stages and adds them in processing order, then chooses the multi-pass filter as
     * controlled filter before setting the starting values of 50 for the primary and 49 for the
     * secondary progress.
     */
    public ArtFilterChain(Context context) {
        AppState.mode = 1;
        AppState.level = !AppState.running ? 1 : 0;
        AppState.level = 2;
        AppState.limit = !AppState.ready ? 1 : 0;
        AppState.running = false;
        this.preprocessChain = new PreprocessChain(context);
        AppState.mode = 1;
        AppState.mode = !AppState.paused ? 1 : 0;
        AppState.level = 2;
        AppState.paused = true;
        AppState.ready = false;
        // Added first; the order of the addFilter calls is the order in which the group holds its
        // stages.
        addFilter(this.preprocessChain);
        AppState.running = false;
        this.multiPassFilter = new VamvakiMultiPassFilter(context);
        AppState.mode = 1;
        AppState.paused = true;
        AppState.running = true;
        AppState.level = 2;
        AppState.mode = !AppState.paused ? 1 : 0;
        addFilter(this.multiPassFilter);
        AppState.mode = 1;
        AppState.limit = !AppState.ready ? 1 : 0;
        AppState.ready = false;
        AppState.level = 2;
        AppState.limit = !AppState.ready ? 1 : 0;
        AppState.paused = true;
        // Control goes to the multi-pass filter, not the preprocessing chain; that filter
        // registers overlayEffect as its own controlled filter in its constructor.
        setControlledFilter(this.multiPassFilter);
        AppState.level = !AppState.running ? 1 : 0;
        AppState.paused = true;
        // Set after setControlledFilter, so the starting value is applied once the controlled
        // filter is already chosen.
        setPrimaryProgress(50);
        AppState.mode = 1;
        AppState.ready = true;
        AppState.level = 2;
        AppState.limit = !AppState.ready ? 1 : 0;
        setSecondaryProgress(49);
        AppState.paused = false;
    }

    /**
     * Preprocessing chain of three filters, added in the order sharpen, Filter2Effect,
     * Filter3Effect.
     */
    public static class PreprocessChain extends AllUtils.FilterGroups.ChainGroup {
        public PreprocessChain(Context context) {
            // Passes null to the ChainGroup constructor; the member filters are supplied through
            // addFilter below instead.
            super(null);
            AppState.mode = 1;
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.level = 2;
            AppState.mode = !AppState.paused ? 1 : 0;
            // Unsharp mask built with the arguments 6.0f, 0.05f and 1; what each one controls is
            // defined by UnsharpMaskFilter.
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
            // All three filters are constructed before any is added; reordering these addFilter
            // calls changes the order of the preprocessing passes.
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

    /**
     * Single-pass shader filter: the vertex shader copies position and the xy of the texture
     * coordinate through unchanged, so all per-pixel work is in the fragment shader loaded from
     * filter2.glsl.
     */
    public static class Filter2Effect extends ShaderFilter {
        /**
         * Loaded once when the class is initialized, through the application instance rather than
         * a constructor argument, so every instance shares the same shader text.
         */
        private static String fragmentSource = AllUtils.GlHelper.ShaderLoader.loadShader(GalleryApplication.getApplication(), "shader/artfilter/filter2/filter2.glsl");
        public int outputTexture = -1;

        static {
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.running = true;
        }

        public Filter2Effect(Context context) {
            // The vertex source declares attributes position and inputTextureCoordinate and the
            // varying textureCoordinate; the loaded fragment shader must read that same varying
            // name to link with it.
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentSource);
            AppState.mode = 1;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.level = 2;
            AppState.limit = 1 ^ (AppState.ready ? 1 : 0);
        }

        /**
         * Shader setup is left to ShaderFilter.onInit; no extra uniforms are looked up here, so
         * anything filter2.glsl reads must be supplied by the base class.
         */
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

        /**
         * No post-link setup beyond what the base class does.
         */
        @Override
        public void onInitialized() {
            AppState.mode = 1;
            AppState.level = 2;
            AppState.paused = true;
            super.onInitialized();
            AppState.paused = false;
        }

        /**
         * Drawing is done entirely by the base class; nothing extra is bound before or after
         * super.onDraw.
         */
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            AppState.paused = true;
            AppState.ready = false;
        }

        /**
         * Sets no uniforms of its own before the base class prepares the draw.
         */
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

    /**
     * Same structure as Filter2Effect, with the same pass-through vertex shader, but the fragment
     * shader comes from filter3.glsl in the filter2 shader directory.
     */
    public static class Filter3Effect extends ShaderFilter {
        /**
         * Read once at class initialization and shared by every instance, like the Filter2Effect
         * shader.
         */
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

        /**
         * Program compilation and attribute lookup stay in ShaderFilter.onInit; this override adds
         * no GL work.
         */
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

        /**
         * The texture and buffers are handed straight to the base class, which does the actual
         * draw.
         */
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

    /**
     * Runs four child filters per frame: blurEffect and toneEffect each render the incoming
     * texture into their own offscreen framebuffer, glowEffect combines those two textures into a
     * third framebuffer, and overlayEffect draws that result last. Its own pass-through shaders go
     * to the base constructor, but onDraw here never calls super.onDraw.
     */
    public static class VamvakiMultiPassFilter extends ShaderFilter.MultiPassShaderFilter {
        /**
         * Filter group created by FilterProActivity.FilterFactory with 1.0f; on each draw its
         * final output is pointed at blurFramebuffers[0].
         */
        private FilterGroup blurEffect;
        /**
         * Each one-element array holds the GL name of one framebuffer or texture; -1 marks not yet
         * created, and createFramebuffer fills element 0 in onOutputSizeChanged.
         */
        private int[] glowFramebuffers = {-1};
        private int[] glowTextures = {-1};
        /**
         * Used as the combining pass: it receives the blur texture through setInput and the tone
         * texture as its main drawing input.
         */
        private BlurFilter glowEffect;
        /**
         * Final stage, built from the artfilter_vamvaki drawable resource and registered as this
         * filter's controlled filter.
         */
        private AdjustFilter overlayEffect;
        private int[] blurFramebuffers = {-1};
        private int[] blurTextures = {-1};
        private int[] toneFramebuffers = {-1};
        private int[] toneTextures = {-1};
        /**
         * Contrast filter built with -4.0f and 1.0f; renders the original input into
         * toneFramebuffers[0].
         */
        private ContrastFilter toneEffect;

        /**
         * Creates the four children but no GL objects; those come later from onInit and
         * onOutputSizeChanged, which both have to run before onDraw.
         */
        public VamvakiMultiPassFilter(Context context) {
            // Pass-through program: the fragment shader only samples inputImageTexture at
            // textureCoordinate.
            super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
            AppState.mode = 1;
            AppState.ready = true;
            AppState.level = 2;
            AppState.limit = !AppState.ready ? 1 : 0;
            this.blurEffect = FilterProActivity.FilterFactory.create(context, 1.0f);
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
            // overlayEffect becomes the controlled filter, so the controls that ArtFilterChain
            // routes here are attached to the last drawing stage.
            setControlledFilter(this.overlayEffect);
            AppState.level = !AppState.running ? 1 : 0;
            AppState.level = !AppState.running ? 1 : 0;
        }

        /**
         * Initializes the base program first, then each child in the same order in which they
         * draw: blur, tone, glow, overlay.
         */
        @Override
        public void onInit() {
            super.onInit();
            AppState.mode = 1;
            AppState.running = true;
            AppState.level = 2;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.mode = !AppState.paused ? 1 : 0;
            this.blurEffect.onInit();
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

        /**
         * Mirrors onInit: the base class first, then each child's onInitialized in draw order.
         */
        @Override
        public void onInitialized() {
            super.onInitialized();
            AppState.mode = 1;
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.level = 2;
            AppState.ready = true;
            AppState.ready = false;
            this.blurEffect.onInitialized();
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

        /**
         * Forwards the new size to the base class and all four children, then allocates three
         * framebuffer and texture pairs of width by height. The blur pair also gets the inherited
         * highQuality value; the tone and glow pairs use the overload without it.
         */
        @Override
        public void onOutputSizeChanged(int width, int height) {
            super.onOutputSizeChanged(width, height);
            AppState.mode = 1;
            AppState.limit = !AppState.ready ? 1 : 0;
            AppState.level = 2;
            AppState.running = true;
            this.blurEffect.onOutputSizeChanged(width, height);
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
            // Each call fills element 0 of both arrays, which is the only element onDraw binds or
            // samples.
            AllUtils.GlHelper.createFramebuffer(width, height, this.blurFramebuffers, this.blurTextures, highQuality);
            AppState.level = !AppState.running ? 1 : 0;
            AllUtils.GlHelper.createFramebuffer(width, height, this.toneFramebuffers, this.toneTextures);
            AppState.mode = 1;
            AppState.running = false;
            AppState.level = 2;
            AppState.ready = false;
            AllUtils.GlHelper.createFramebuffer(width, height, this.glowFramebuffers, this.glowTextures);
            AppState.running = false;
        }

        /**
         * The incoming textureId feeds both the blur and the tone pass, so the tone result comes
         * from the input image and not from the blurred one; only the third pass brings the two
         * together.
         */
        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            // First pass: blur effect into the blur framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.blurFramebuffers[0]);
            AppState.ready = false;
            // Viewport matches the width and height used when the offscreen framebuffers were
            // allocated, so a pass covers the whole target; for a 1080 by 1920 output each pass
            // fills 1080 by 1920 pixels.
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            AppState.mode = 1;
            AppState.ready = true;
            AppState.level = 2;
            AppState.paused = false;
            AppState.limit = !AppState.ready ? 1 : 0;
            // Clearing to transparent black stops pixels of the previous frame from remaining in
            // areas the blur group leaves untouched.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            AppState.mode = 1;
            AppState.paused = true;
            AppState.ready = false;
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            AppState.running = true;
            // Gives the group the same blur framebuffer that is bound above as its final target,
            // so its last stage writes where blurTextures[0] can be sampled later.
            this.blurEffect.setFinalFramebuffer(this.blurFramebuffers[0]);
            AppState.mode = 1;
            AppState.level = !AppState.running ? 1 : 0;
            AppState.level = 2;
            AppState.limit = !AppState.ready ? 1 : 0;
            this.blurEffect.onDraw(textureId, cubeBuffer, textureBuffer);
            AppState.ready = true;
            AppState.paused = false;
            // Unbinding after each offscreen pass leaves framebuffer 0 current between passes.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            AppState.ready = true;
            AppState.mode = !AppState.paused ? 1 : 0;
            // Second pass: tone effect into the tone framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.toneFramebuffers[0]);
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
            // Reads the original textureId again, not blurTextures[0].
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
            // Third pass: combine both results into the glow framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.glowFramebuffers[0]);
            AppState.mode = 1;
            AppState.paused = false;
            AppState.level = 2;
            AppState.level = !AppState.running ? 1 : 0;
            // The blur texture goes in through setInput together with this filter's own cube,
            // texture and flipped texture buffers; both it and the tone texture are complete here
            // because the two earlier passes have finished.
            this.glowEffect.setInput(this.blurTextures[0], this.cubeBuffer, this.textureBuffer, this.flippedTextureBuffer);
            AppState.paused = true;
            // The tone texture is the main input, drawn with the buffers passed in by the caller
            // rather than this filter's own.
            this.glowEffect.onDraw(this.toneTextures[0], cubeBuffer, textureBuffer);
            AppState.mode = 1;
            AppState.ready = true;
            AppState.ready = false;
            AppState.level = 2;
            AppState.mode = !AppState.paused ? 1 : 0;
            // The final stage starts with framebuffer 0 bound.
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
            // Samples the combined glow texture; what overlayEffect draws is the output of this
            // whole filter.
            this.overlayEffect.onDraw(this.glowTextures[0], cubeBuffer, textureBuffer);
            AppState.running = false;
        }

        /**
         * Frees in order: the base program, the four children, then each texture and framebuffer
         * array. Every step has a null check and each array is set to null after its delete, so a
         * second call skips the GL deletions the first one already made.
         */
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
            if (this.blurEffect != null) {
                AppState.mode = 1;
                AppState.mode = !AppState.paused ? 1 : 0;
                AppState.level = 2;
                AppState.level = !AppState.running ? 1 : 0;
                this.blurEffect.onDestroy();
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
                // overlayEffect is freed through release(), while the other three children use
                // onDestroy.
                this.overlayEffect.release();
                AppState.ready = false;
            }
            if (this.blurTextures != null) {
                AppState.mode = 1;
                AppState.level = !AppState.running ? 1 : 0;
                AppState.level = 2;
                AppState.paused = false;
                // Deletes every name in the array, its length being one here, starting at offset
                // 0.
                GLES20.glDeleteTextures(this.blurTextures.length, this.blurTextures, 0);
                AppState.paused = false;
                // Nulling the array is what lets a repeated onDestroy skip this delete.
                this.blurTextures = null;
                AppState.paused = false;
                AppState.level = !AppState.running ? 1 : 0;
            }
            if (this.blurFramebuffers != null) {
                AppState.mode = 1;
                AppState.limit = !AppState.ready ? 1 : 0;
                AppState.level = 2;
                AppState.running = false;
                AppState.level = !AppState.running ? 1 : 0;
                GLES20.glDeleteFramebuffers(this.blurFramebuffers.length, this.blurFramebuffers, 0);
                AppState.limit = !AppState.ready ? 1 : 0;
                this.blurFramebuffers = null;
                AppState.limit = !AppState.ready ? 1 : 0;
            }
            if (this.toneTextures != null) {
                AppState.mode = 1;
                AppState.limit = !AppState.ready ? 1 : 0;
                AppState.level = 2;
                AppState.paused = false;
                GLES20.glDeleteTextures(this.toneTextures.length, this.toneTextures, 0);
                AppState.paused = true;
                AppState.mode = !AppState.paused ? 1 : 0;
                this.toneTextures = null;
                AppState.paused = true;
                AppState.ready = true;
            }
            if (this.toneFramebuffers != null) {
                AppState.mode = 1;
                AppState.limit = !AppState.ready ? 1 : 0;
                AppState.level = 2;
                AppState.level = !AppState.running ? 1 : 0;
                GLES20.glDeleteFramebuffers(this.toneFramebuffers.length, this.toneFramebuffers, 0);
                AppState.ready = true;
                AppState.running = true;
                this.toneFramebuffers = null;
                AppState.mode = 1;
                AppState.mode = !AppState.paused ? 1 : 0;
                AppState.level = 2;
                AppState.paused = false;
            }
            if (this.glowTextures != null) {
                AppState.mode = 1;
                AppState.running = false;
                AppState.level = 2;
                AppState.ready = false;
                GLES20.glDeleteTextures(this.glowTextures.length, this.glowTextures, 0);
                AppState.limit = !AppState.ready ? 1 : 0;
                this.glowTextures = null;
                AppState.running = true;
            }
            // The glow framebuffer is the last GL object freed, after its texture.
            if (this.glowFramebuffers != null) {
                AppState.mode = 1;
                AppState.level = !AppState.running ? 1 : 0;
                AppState.mode = !AppState.paused ? 1 : 0;
                AppState.level = 2;
                AppState.mode = !AppState.paused ? 1 : 0;
                AppState.ready = true;
                GLES20.glDeleteFramebuffers(this.glowFramebuffers.length, this.glowFramebuffers, 0);
                AppState.paused = true;
                this.glowFramebuffers = null;
                AppState.mode = 1;
                AppState.mode = !AppState.paused ? 1 : 0;
                AppState.ready = true;
                AppState.level = 2;
                AppState.mode = 1 ^ (AppState.paused ? 1 : 0);
            }
        }
    }
}
