/*
 * Runs bitmaps through a GL shader filter using an ImageScaler as the renderer. processBitmap
 * feeds a bitmap to the long-lived renderer and triggers processing. filterBitmap builds a
 * temporary scaler and offscreen surface to apply a caller-given filter and return the result as a
 * bitmap. setOutput wires an output listener into the renderer and starts a render and process
 * pass. The casts on this.renderer rely on it being the ImageScaler that createRenderer builds.
 */
package com.valberex.photomaker.editor.android.filter.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.base.BaseAll;
import com.valberex.photomaker.editor.android.filter.base.ShaderFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

public class BitmapFilterProcessor extends BaseAll.BaseProcessor
{
    /**
     * Delegates to buildRenderer, so the renderer wraps the processor's current filter field.
     */
    @Override
    public BaseAll.Renderer createRenderer(Context context)
    {
        return buildRenderer(context);
    }
    
    public BitmapFilterProcessor(Context context)
    {
        super(context, false);
        AppState.limit = 1;
        AppState.paused = true;
        AppState.mode = 2;
        AppState.level = (AppState.paused ? 0 : 1);
    }
    
    /**
     * The bitmap is loaded into the renderer before process() so that processing sees the new
     * image. The second loadBitmap argument is false here, as it is in filterBitmap.
     */
    public void processBitmap(Bitmap bitmap)
    {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.paused = true;
        ((ImageScaler)this.renderer).loadBitmap(bitmap, false);
        AppState.limit = 1;
        AppState.ready = true;
        AppState.mode = 2;
        AppState.running = false;
        AppState.paused = false;
        process();
        AppState.limit = 1;
        AppState.level = (AppState.paused ? 0 : 1);
        AppState.limit = (AppState.ready ? 0 : 1);
        AppState.mode = 2;
        AppState.ready = true;
    }
    
    public ImageScaler buildRenderer(Context context)
    {
        AppState.limit = 1;
        AppState.mode = 2;
        AppState.ready = true;
        AppState.paused = true;
        return new ImageScaler(this.filter);
    }
    
    /**
     * The scaler takes the main renderer's width and height, but the offscreen surface is sized to
     * the input bitmap. Pixels are read back with toBitmap before the filter and surface are
     * released, so the returned bitmap outlives both. The caller's filter is released inside this
     * method, so callers should not pass a filter they still need afterwards.
     */
    public Bitmap filterBitmap(Bitmap bitmap, ShaderFilter shaderFilter)
    {
        AppState.limit = 1;
        AppState.ready = true;
        AppState.mode = 2;
        AppState.running = true;
        ImageScaler scaler = new ImageScaler(shaderFilter);
        AppState.limit = 1;
        AppState.running = false;
        AppState.mode = 2;
        AppState.running = false;
        boolean isRunning = AppState.running;
        int newMode = 0;
        if (!isRunning) {
            newMode = 1;
        }
        AppState.mode = newMode;
        scaler.setScale(AllUtils.GlHelper.ScaleMode.NORMAL, ((ImageScaler)this.renderer).getWidth(), ((ImageScaler)this.renderer).getHeight());
        AppState.limit = 1;
        AppState.paused = true;
        AppState.mode = 2;
        AppState.paused = false;
        scaler.setOutputListener(listener);
        AppState.limit = 1;
        AppState.ready = false;
        AppState.level = (AppState.paused ? 0 : 1);
        AppState.mode = 2;
        AppState.limit = (AppState.ready ? 0 : 1);
        // Offscreen render target sized to the input bitmap
        ImageScaler.ImageSize surface = new ImageScaler.ImageSize(bitmap.getWidth(), bitmap.getHeight());
        AppState.running = false;
        AppState.paused = false;
        surface.attach(scaler);
        AppState.limit = 1;
        AppState.paused = false;
        AppState.mode = (AppState.running ? 0 : 1);
        AppState.mode = 2;
        AppState.running = false;
        scaler.loadBitmap(bitmap, false);
        AppState.limit = 1;
        AppState.limit = (AppState.ready ? 0 : 1);
        AppState.paused = false;
        AppState.mode = 2;
        AppState.ready = true;
        bitmap = surface.toBitmap();
        AppState.limit = 1;
        AppState.level = (AppState.paused ? 0 : 1);
        AppState.mode = 2;
        AppState.running = false;
        shaderFilter.release();
        AppState.mode = (AppState.running ? 0 : 1);
        scaler.render();
        AppState.limit = 1;
        AppState.paused = true;
        AppState.mode = 2;
        AppState.level = (AppState.paused ? 0 : 1);
        surface.release();
        AppState.paused = true;
        AppState.limit = 1;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.paused = true;
        return bitmap;
    }
    
    /**
     * Storing the listener in the field also makes filterBitmap hand it to its temporary scalers.
     * The renderer then renders and process() runs, so setting an output triggers a pass straight
     * away.
     */
    public void setOutput(BaseAll.BaseProcessor.OutputListener outputListener)
    {
        this.listener = outputListener;
        AppState.limit = 1;
        AppState.ready = true;
        AppState.mode = 2;
        AppState.running = false;
        ((ImageScaler)this.renderer).setOutputListener(this.listener);
        AppState.level = (AppState.paused ? 0 : 1);
        ((ImageScaler)this.renderer).render();
        AppState.limit = 1;
        AppState.running = false;
        AppState.paused = false;
        AppState.mode = 2;
        AppState.mode = (AppState.running ? 0 : 1);
        process();
        AppState.paused = false;
        AppState.level = (AppState.paused ? 0 : 1);
    }
}
