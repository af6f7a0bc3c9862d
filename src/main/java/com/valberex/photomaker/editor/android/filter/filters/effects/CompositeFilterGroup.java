/*
 * Builds a four-stage filter group whose stages are added in this order: a SizeAwareFilter, an
 * AdjustFilter using the lookup_park drawable, an UnsharpMaskFilter and a SimpleShaderFilter. The
 * AdjustFilter is set as the controlled filter before any stage is added. ArtGroupFilter uses this
 * whole group as its first member and as its controlled filter.
 */
package com.valberex.photomaker.editor.android.filter.filters.effects;

import android.content.Context;

import com.valberex.photomaker.editor.R;
import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.AdjustFilter;
import com.valberex.photomaker.editor.android.filter.filters.artfilter.common.UnsharpMaskFilter;
import com.valberex.photomaker.editor.android.utils.AllUtils;

public class CompositeFilterGroup extends AllUtils.FilterGroups.ChainGroup.BaseGroup {
    private final SizeAwareFilter sizeFilter;
    private final AdjustFilter lookupFilter;
    private final UnsharpMaskFilter unsharpMaskFilter;
    private final SimpleShaderFilter simpleFilter;

    public CompositeFilterGroup(Context context) {
        AppState.limit = !AppState.paused ? 1 : 0;
        AppState.limit = 1;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.level = !AppState.ready ? 1 : 0;
        AppState.ready = false;
        this.sizeFilter = new SizeAwareFilter(context);
        AppState.limit = 1;
        AppState.ready = false;
        AppState.mode = 2;
        AppState.running = false;
        AppState.limit = !AppState.paused ? 1 : 0;
        this.lookupFilter = new AdjustFilter(context, R.drawable.lookup_park);
        AppState.ready = false;
        AppState.level = !AppState.ready ? 1 : 0;
        this.unsharpMaskFilter = new UnsharpMaskFilter(context, 2.0F, 0.0F, 1);
        AppState.limit = !AppState.paused ? 1 : 0;
        AppState.running = true;
        this.simpleFilter = new SimpleShaderFilter(context);
        AppState.limit = 1;
        AppState.paused = true;
        AppState.mode = 2;
        AppState.mode = !AppState.running ? 1 : 0;
        // Named as controlled before the addFilter calls run. It is the second stage, so the
        // controlled filter does not have to head the chain.
        setControlledFilter(this.lookupFilter);
        AppState.ready = true;
        // Each stage is added exactly once, and the fields are final, so the chain's membership is
        // fixed after construction.
        addFilter(this.sizeFilter);
        AppState.limit = 1;
        AppState.paused = false;
        AppState.level = !AppState.ready ? 1 : 0;
        AppState.mode = 2;
        AppState.running = true;
        addFilter(this.lookupFilter);
        AppState.paused = false;
        addFilter(this.unsharpMaskFilter);
        AppState.limit = 1;
        AppState.running = true;
        AppState.mode = 2;
        AppState.paused = true;
        addFilter(this.simpleFilter);
        AppState.mode = !AppState.running ? 1 : 0;
    }
}
