/*
 * Fills a lazy list for one filter layer: first the time-range item, then one slider item for each
 * effect parameter the layer actually has. Parameters whose value is null are skipped, so only
 * fields the preset set get a control. Each slider takes its range from the preset's range table,
 * keyed by parameter name.
 */
package app.editor.filters

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import editor.models.FilterLayer
import editor.models.ParamRangeModel

class FilterListContent(
    private val startValue: Double,
    private val layer: FilterLayer,
    private val lastPointState: MutableState<Pair<Float, Float>>,
    private val pointState: MutableState<Pair<Float, Float>>,
    private val filterState: MutableState<FilterConfigHolder?>,
    private val viewModel: FilterViewModel,
    private val mediaUri: String,
    private val label: String,
    private val onPick: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val itemContent = FilterItemContent(
            startValue = startValue,
            layer = layer,
            lastPointState = lastPointState,
            pointState = pointState,
            filterState = filterState,
            viewModel = viewModel,
            mediaUri = mediaUri,
            label = label,
            onPick = onPick
        )
        scope.item { itemContent(this) }

        // range map (may be null)
        val rangeMap = EffectPresets.rangesByPreset[layer.name].orEmpty()

        // The order here is the order of sliders on screen, and the names must match the range
        // table keys for a preset range to apply.
        val availableFilters = listOf(
            "brightness" to layer.brightness,
            "contrast" to layer.contrast,
            "saturation" to layer.saturation,
            "hue" to layer.hue,
            "lightness" to layer.lightness,
            "blur" to layer.blur,
            "amount" to layer.amount,
            "fadeAmount" to layer.fadeAmount,
            "warmthAmount" to layer.warmthAmount,
            "redShift" to layer.redShift,
            "greenShift" to layer.greenShift,
            "blueShift" to layer.blueShift,
            "coolToneStrength" to layer.coolToneStrength,
            "opacity" to layer.opacity,
            "threshold" to layer.threshold,
            "intensity" to layer.intensity,
            "softness" to layer.softness,
        )


        // With no name or no table for the preset, orEmpty gives an empty map and every slider
        // uses the default range.
        availableFilters.forEach { (title, value) ->
            val current = value ?: return@forEach
            // Default is 0 to 1 in 100 steps, so a layer with hue 0.3 but no hue entry for its
            // preset gets that slider.
            val range = rangeMap[title] ?: ParamRangeModel(
                min = 0f,
                max = 1f,
                steps = 100,
                decimalPlaces = 10
            )

            val sliderItem = FilterSliderItem(
                title = title,
                value = current,
                range = range,
                viewModel = viewModel,
                filterState = filterState
            )
            scope.item { sliderItem(this) }
        }

    }
}
