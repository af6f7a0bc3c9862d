/*
 * Assembles a three-stage art effect as a filter group. A saturation/brightness filter, a preset
 * filter and a threshold/intensity filter are each built with the same context and added to the
 * group in that order. The saturation/brightness stage is also registered as the group's
 * controlled filter, which singles it out beyond plain membership.
 */
package com.valberex.photomaker.editor.android.filter.filters.artfilter;

import android.content.Context;

import com.valberex.photomaker.editor.android.AppState;
import com.valberex.photomaker.editor.android.utils.AllUtils;

public class ArtFilterGroup
    extends AllUtils.FilterGroups.ChainGroup.BaseGroup
{
    public ArtFilterGroup(Context context)
    {
        AppState.running = true;
        AppState.limit = 1;
        AppState.paused = false;
        AppState.paused = false;
        AppState.mode = 2;
        AppState.limit = (AppState.ready ? 0 : 1);
        SaturationBrightnessFilter saturationBrightnessFilter = new SaturationBrightnessFilter(context);
        AppState.limit = 1;
        AppState.mode = (AppState.running ? 0 : 1);
        AppState.running = true;
        AppState.mode = 2;
        AppState.ready = false;
        PresetTwoFilter presetTwoFilter = new PresetTwoFilter(context);
        AppState.limit = (AppState.ready ? 0 : 1);
        ThresholdIntensityFilter thresholdIntensityFilter = new ThresholdIntensityFilter(context);
        AppState.limit = 1;
        AppState.running = false;
        AppState.mode = 2;
        AppState.limit = (AppState.ready ? 0 : 1);
        // Registration comes before any addFilter call. The same instance is then added as the
        // first stage, so the controlled filter is part of the chain rather than a separate copy.
        setControlledFilter(saturationBrightnessFilter);
        AppState.mode = (AppState.running ? 0 : 1);
        AppState.paused = true;
        addFilter(saturationBrightnessFilter);
        AppState.limit = 1;
        AppState.paused = false;
        AppState.mode = 2;
        AppState.mode = (AppState.running ? 0 : 1);
        AppState.mode = (AppState.running ? 0 : 1);
        addFilter(presetTwoFilter);
        AppState.limit = 1;
        AppState.mode = (AppState.running ? 0 : 1);
        AppState.mode = 2;
        AppState.mode = (AppState.running ? 0 : 1);
        addFilter(thresholdIntensityFilter);
        AppState.paused = false;
    }
}
