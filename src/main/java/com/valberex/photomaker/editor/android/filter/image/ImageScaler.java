package com.valberex.photomaker.editor.android.filter.image;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.base.BaseAll;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedList;

/**
 * Draws a bitmap through a filter over the whole output, in the GL context current on the calling thread.
 */
public class ImageScaler extends BaseAll.Renderer {
    private final ShaderFilter filter;
    /**
     * Filled from any thread; emptied at the start of the next render, on the thread holding the
     * GL context.
     */
    private final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    private final FloatBuffer cubeBuffer = ShaderFilter.toBuffer(ShaderFilter.CUBE);
    private final FloatBuffer textureBuffer = ShaderFilter.toBuffer(ShaderFilter.TEXTURE);
    private BaseAll.BaseProcessor.OutputListener listener;
    /**
     * -1 until the first upload; onDraw skips binding while it is -1.
     */
    private int textureId = -1;
    private int width;
    private int height;

    public ImageScaler(ShaderFilter filter) {
        this.filter = filter;
    }

    // The image is uploaded on the next render.
    public void loadBitmap(final Bitmap bitmap, final boolean recycle) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(new Runnable() {
                @Override
                public void run() {
                    // The id returned replaces the old one.
                    textureId = AllUtils.GlHelper.loadTexture(bitmap, textureId, recycle);
                }
            });
        }
    }

    // The output size; NORMAL, the only mode, stretches the image over all of it.
    public void setScale(AllUtils.GlHelper.ScaleMode scaleMode, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setOutputListener(BaseAll.BaseProcessor.OutputListener listener) {
        this.listener = listener;
    }

    // Called when the scaler is given a surface: builds the filter's programs and sizes its framebuffers.
    public void onSurfaceChanged(int width, int height) {
        setScale(AllUtils.GlHelper.ScaleMode.NORMAL, width, height);
        // The program is built before the size is set, in the same context the scaler draws in.
        filter.onInit();
        filter.onInitialized();
        filter.onOutputSizeChanged(width, height);
    }

    @Override
    public void render() {
        // Draws to the surface itself, even if a filter pass left another framebuffer bound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, width, height);
        // Cleared to transparent black, so any area the filter leaves undrawn reads back with
        // alpha 0.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Uploads run before the ready check, so a bitmap loaded since the last frame is the one
        // drawn.
        synchronized (runOnDraw) {
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
        }
        if (filter.isReady()) {
            filter.onDraw(textureId, cubeBuffer, textureBuffer);
            // The listener is told only when the filter drew.
            if (listener != null) {
                listener.onOutput();
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** An offscreen EGL14 surface of a size, current on the thread that made it. */
    public static class ImageSize {
        private final int width;
        private final int height;
        private final EGLDisplay display;
        private final EGLContext context;
        private final EGLSurface surface;
        private ImageScaler scaler;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
            display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            EGL14.eglInitialize(display, version, 0, version, 1);
            // 8 bits per RGBA channel, an ES 2 context and a pbuffer surface, matching the RGBA
            // bytes read back in toBitmap.
            int[] configAttributes = {
                    EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                    EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            // Only the first matching config is taken.
            EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, count, 0);
            context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                    new int[]{EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE}, 0);
            // Current only on this thread; every GL call for this surface must come from the same
            // thread.
            EGL14.eglMakeCurrent(display, surface, surface, context);
        }

        public void attach(ImageScaler scaler) {
            this.scaler = scaler;
            // Builds the scaler's filter at this surface's size.
            scaler.onSurfaceChanged(width, height);
        }

        // Renders a frame and reads it back; GL's bottom row comes first, as the image's top row was uploaded first.
        public Bitmap toBitmap() {
            scaler.render();
            // One int per pixel: 1000x800 takes about 3.2 MB here, and as much again for the
            // bitmap.
            IntBuffer pixels = IntBuffer.allocate(width * height);
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The bytes are copied as they are; RGBA byte order is the in-memory layout of
            // ARGB_8888.
            bitmap.copyPixelsFromBuffer(pixels);
            return bitmap;
        }

        public void release() {
            // The context is released from this thread before the surface and context are
            // destroyed.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, surface);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglTerminate(display);
        }
    }
}
