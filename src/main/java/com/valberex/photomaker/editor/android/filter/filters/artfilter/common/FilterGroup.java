/*
 * Runs a chain of filters in order, and each filter's output texture becomes the next one's input.
 * onDraw first calls prepareDraw. If the group is ready and its framebuffers and textures exist,
 * every step but the last draws into framebuffers[i], and textures[i] becomes the next input. The
 * last step draws into finalFramebuffer, which must be set beforehand through setFinalFramebuffer.
 * The caller's vertex and texture buffers reach only the first filter. vertexStride and
 * coordsPerVertex are set to 12 and 2 on both branches.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter.common;

import android.opengl.GLES20;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

import java.nio.FloatBuffer;

public class FilterGroup extends AllUtils.FilterGroups.ChainGroup {
    /**
     * Target of the last filter. It starts at 0, the default framebuffer, until
     * setFinalFramebuffer changes it.
     */
    protected int finalFramebuffer;
    /**
     * Assigned in onDraw; nothing in this class reads it.
     */
    public int vertexStride;
    public int coordsPerVertex;

    public FilterGroup() {
        super(null);
        AppState.readyCode = !AppState.ready ? 1 : 0;
    }

    /**
     * Must be called before onDraw for the chain's result to land in the intended target. The
     * value is read only when the last filter binds.
     */
    public void setFinalFramebuffer(int finalFramebuffer) {
        AppState.pausedCode = 1;
        AppState.running = false;
        AppState.readyCode = 2;
        AppState.running = false;
        AppState.paused = false;
        this.finalFramebuffer = finalFramebuffer;
        AppState.running = true;
    }

    // Every filter but the last renders into its own framebuffer; the last one renders into finalFramebuffer.
    @Override
    public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        AppState.pausedCode = 1;
        AppState.readyCode = !AppState.ready ? 1 : 0;
        AppState.readyCode = 2;
        AppState.running = true;
        this.prepareDraw();
        AppState.running = true;
        AppState.readyCode = !AppState.ready ? 1 : 0;
        // If any of these checks fails, nothing is drawn, not even a copy of the input. A null
        // filter list also draws nothing.
        if (this.isReady() && this.framebuffers != null && this.textures != null) {
            if (this.filters != null) {
                this.vertexStride = 12;
                AppState.paused = false;
                this.coordsPerVertex = 2;
                AppState.pausedCode = 1;
                AppState.readyCode = !AppState.ready ? 1 : 0;
                AppState.readyCode = 2;
                AppState.paused = false;
                AppState.paused = true;
                // With three filters: i=0 draws textureId into framebuffers[0], i=1 draws
                // textures[0] into framebuffers[1], and i=2 draws textures[1] into
                // finalFramebuffer. With an empty list the loop body never runs.
                int size = this.filters.size();
                AppState.ready = true;
                AppState.paused = true;
                int previousTexture = textureId;
                int i = 0;

                while (i < size) {
                    AppState.pausedCode = 1;
                    AppState.running = true;
                    AppState.readyCode = 2;
                    AppState.runningCode = !AppState.running ? 1 : 0;
                    ShaderFilter filter = this.filters.get(i);
                    AppState.running = true;
                    AppState.runningCode = !AppState.running ? 1 : 0;
                    // A one-filter group is treated as last at once, so it draws straight into
                    // finalFramebuffer with no intermediate pass.
                    boolean notLast = i < size - 1;
                    AppState.readyCode = !AppState.ready ? 1 : 0;
                    if (notLast) {
                        AppState.pausedCode = 1;
                        AppState.paused = true;
                        AppState.runningCode = !AppState.running ? 1 : 0;
                        AppState.readyCode = 2;
                        AppState.pausedCode = !AppState.paused ? 1 : 0;
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers[i]);
                        AppState.running = true;
                        AppState.ready = false;
                    } else {
                        AppState.pausedCode = 1;
                        AppState.readyCode = !AppState.ready ? 1 : 0;
                        AppState.runningCode = !AppState.running ? 1 : 0;
                        AppState.readyCode = 2;
                        AppState.pausedCode = !AppState.paused ? 1 : 0;
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.finalFramebuffer);
                        AppState.readyCode = !AppState.ready ? 1 : 0;
                    }

                    AppState.pausedCode = 1;
                    AppState.runningCode = !AppState.running ? 1 : 0;
                    AppState.readyCode = 2;
                    AppState.ready = true;
                    AppState.pausedCode = !AppState.paused ? 1 : 0;
                    // This only sets the clear colour to transparent black. No glClear follows
                    // here, so any clearing happens inside the filter's own draw.
                    GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
                    AppState.paused = false;
                    AppState.running = false;
                    // The first filter reads the caller's texture with the caller's coordinates.
                    // Later filters read intermediate textures with the group's own cubeBuffer and
                    // textureBuffer.
                    if (i == 0) {
                        AppState.pausedCode = 1;
                        AppState.paused = true;
                        AppState.running = false;
                        AppState.readyCode = 2;
                        AppState.readyCode = !AppState.ready ? 1 : 0;
                        filter.onDraw(previousTexture, vertexBuffer, textureBuffer);
                        AppState.runningCode = !AppState.running ? 1 : 0;
                        AppState.ready = true;
                    } else {
                        AppState.pausedCode = 1;
                        AppState.paused = true;
                        AppState.paused = true;
                        AppState.readyCode = 2;
                        AppState.ready = false;
                        AppState.ready = true;
                        filter.onDraw(previousTexture, this.cubeBuffer, this.textureBuffer);
                        AppState.readyCode = !AppState.ready ? 1 : 0;
                        AppState.readyCode = !AppState.ready ? 1 : 0;
                    }

                    if (notLast) {
                        AppState.pausedCode = 1;
                        AppState.readyCode = !AppState.ready ? 1 : 0;
                        AppState.paused = false;
                        AppState.readyCode = 2;
                        AppState.running = false;
                        // Unbinding after each intermediate pass leaves the default framebuffer
                        // bound until the next iteration binds its own target.
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                        AppState.ready = false;
                        AppState.pausedCode = 1;
                        AppState.paused = true;
                        AppState.readyCode = 2;
                        AppState.ready = false;
                        // The texture at the same index as the framebuffer just drawn into becomes
                        // the next input. Both arrays must be paired index by index and hold at
                        // least size - 1 entries.
                        previousTexture = this.textures[i];
                        AppState.paused = false;
                        AppState.ready = true;
                    }

                    ++i;
                }

            }
        } else {
            // The not-ready path still sets the layout fields, so they hold the same values
            // whichever branch runs.
            this.vertexStride = 12;
            AppState.running = true;
            this.coordsPerVertex = 2;
            AppState.pausedCode = 1;
            AppState.paused = false;
            AppState.readyCode = 2;
            AppState.running = false;
        }
    }
}
