package com.valberex.photomaker.editor.android.filter.base;

import android.opengl.EGL14;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.filter.image.ImageScaler;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * An OpenGL ES 2 filter: a program built from a vertex and a fragment shader that draws a texture over a quad.
 */
public class ShaderFilter {
    /**
     * The attribute names position and inputTextureCoordinate, and the uniform inputImageTexture,
     * are looked up in onInit. Any shader given here must use the same names.
     */
    public static final String NO_FILTER_VERTEX_SHADER = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";
    public static final String NO_FILTER_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";

    /**
     * The four clip-space corners in triangle-strip order: bottom-left, bottom-right, top-left,
     * top-right.
     */
    public static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Matches CUBE corner by corner; TEXTURE_FLIPPED swaps 0 and 1 in the vertical coordinate.
     */
    public static final float[] TEXTURE = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    private static final float[] TEXTURE_FLIPPED = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    // Set by the start probe: the device gets the fuller presets and linearly sampled framebuffers.
    public static boolean highQuality;
    // The largest texture side the device takes, set by the start probe.
    public static int maxLength;

    protected final String vertexShader;
    protected final String fragmentShader;
    protected int program;
    protected int positionLocation;
    protected int textureLocation;
    protected int textureCoordLocation;
    protected boolean initialized;
    protected int outputWidth;
    protected int outputHeight;
    protected FloatBuffer cubeBuffer = toBuffer(CUBE);
    protected FloatBuffer textureBuffer = toBuffer(TEXTURE);
    protected FloatBuffer flippedTextureBuffer = toBuffer(TEXTURE_FLIPPED);
    private final LinkedList<Runnable> runOnDraw = new LinkedList<>();

    public ShaderFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public ShaderFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    // Whether OpenGL ES 2 can run here: the default EGL display initialises.
    public static boolean isSupported() {
        int[] version = new int[2];
        // The major version lands in version[0] and the minor in version[1].
        return EGL14.eglInitialize(EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY), version, 0, version, 1);
    }

    // Reads the largest texture side in a small offscreen surface; devices that take 4096 get highQuality.
    public static int getMaxLength() {
        // glGetIntegerv needs a current context, so the 1x1 surface provides one and is released
        // right after.
        ImageScaler.ImageSize surface = new ImageScaler.ImageSize(1, 1);
        int[] size = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0);
        surface.release();
        highQuality = size[0] >= 4096;
        return size[0];
    }

    public static FloatBuffer toBuffer(float[] values) {
        // 4 bytes per float, in native order; the position is reset so GL reads from the first
        // value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public void onInit() {
        // Needs a GL context current on this thread.
        program = AllUtils.GlHelper.loadProgram(vertexShader, fragmentShader);
        positionLocation = GLES20.glGetAttribLocation(program, "position");
        textureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture");
        textureCoordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        initialized = true;
    }

    public void onInitialized() {
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public boolean isReady() {
        return initialized;
    }

    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // The program is made current before the queued tasks run, so any uniforms they set go to
        // this program.
        GLES20.glUseProgram(program);
        prepareDraw();
        if (!isReady()) {
            return;
        }
        // Positions are reset because a shared buffer may have been read before. Each vertex has 2
        // floats, and stride 0 means tightly packed.
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordLocation);
        // -1 means no texture has been uploaded, so no texture is bound.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            // The sampler reads unit 0, the unit activated above.
            GLES20.glUniform1i(textureLocation, 0);
        }
        onPreDraw();
        // Four strip vertices give two triangles that cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordLocation);
        // Unbound so a later pass doesn't sample this texture by mistake.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    // Sets the filter's own uniforms and textures, just before the quad is drawn.
    protected void onPreDraw() {
    }

    // Runs the tasks queued with runOnDraw, on the GL thread.
    protected void prepareDraw() {
        // Tasks run in the order they were queued. Threads queuing meanwhile wait until the queue
        // is empty.
        synchronized (runOnDraw) {
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
        }
    }

    protected void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(runnable);
        }
    }

    public void release() {
        // Cleared first, so onDraw draws nothing afterwards. Deleting the program needs the GL
        // context current.
        initialized = false;
        GLES20.glDeleteProgram(program);
        onDestroy();
    }

    public void onDestroy() {
    }

    /** Takes a preset's primary and secondary progress (0 to 100) and tells the levels they give. */
    public interface GLFilterListener {
        void setPrimaryProgress(int progress);

        void setSecondaryProgress(int progress);

        float getPrimaryLevel();

        float getSecondaryLevel();
    }

    /** A preset whose progress a screen controls. */
    public interface Controllable extends GLFilterListener {
        int getPrimaryProgress();

        int getSecondaryProgress();

        boolean isPrimaryAdjustable();

        boolean isSecondaryAdjustable();
    }

    /** A filter with levels: progress it does not take itself goes on to its controlled filter. */
    public static class MultiPassShaderFilter extends ShaderFilter implements GLFilterListener {
        private GLFilterListener controlledFilter;

        public MultiPassShaderFilter(String vertexShader, String fragmentShader) {
            super(vertexShader, fragmentShader);
        }

        public void setControlledFilter(GLFilterListener controlledFilter) {
            this.controlledFilter = controlledFilter;
        }

        @Override
        public void setPrimaryProgress(int progress) {
            // Without a controlled filter, progress is dropped and both levels read 0.
            if (controlledFilter != null) {
                controlledFilter.setPrimaryProgress(progress);
            }
        }

        @Override
        public void setSecondaryProgress(int progress) {
            if (controlledFilter != null) {
                controlledFilter.setSecondaryProgress(progress);
            }
        }

        @Override
        public float getPrimaryLevel() {
            return controlledFilter != null ? controlledFilter.getPrimaryLevel() : 0.0f;
        }

        @Override
        public float getSecondaryLevel() {
            return controlledFilter != null ? controlledFilter.getSecondaryLevel() : 0.0f;
        }

        // Maps a progress of 0 to 100 onto min to max.
        protected float mapProgress(int progress, float min, float max) {
            // No clamping: mapProgress(50, -1, 1) gives 0, while progress 150 over 0 to 1 gives
            // 1.5.
            return min + (max - min) * progress / 100.0f;
        }
    }
}
