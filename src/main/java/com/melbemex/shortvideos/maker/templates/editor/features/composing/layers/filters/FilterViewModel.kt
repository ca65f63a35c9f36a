/*
 * Builds a fixed catalogue of filter holders once at construction and exposes it as a StateFlow,
 * then changes each holder's config on selection and parameter edits. The init block pairs each
 * name with a color and icon by position, wraps a FilterLayer in a FilterConfigHolder, and merges
 * per-name preset values into that holder's config flow. The toggle, deselect and update methods
 * map the list with update and return the same holder objects, changing only their config. The
 * getters read isChecked from each holder's configFlowCopy, and names are the match key for
 * updateFilter and replaceFilters.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters

import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.BaseViewModel
import org.koin.core.component.KoinComponent
import app.editor.filters.FilterConfigHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.util.DebugLog
import editor.models.FilterLayer

class FilterViewModel: BaseViewModel(), KoinComponent {
    /**
     * Backing list, empty until the init block below fills it.
     */
    val _filters = MutableStateFlow<List<FilterConfigHolder>>(emptyList())
    val filters: StateFlow<List<FilterConfigHolder>> = _filters

    // Available filters for selection
    val filterNames = listOf(
        "None","Controls", "Tone", "Linear", "Vibrance", "Chrome", "Fade", "Instant" ,
        "Mono", "Transfer", "Process", "Blur", "Tonal", "Halloween", "Mask", "Depth", "Shadow", "Bloom"
    )

    /**
     * Matched to filterNames by position, like filterIconIds, so reordering one list without the
     * others gives a name another entry's color or icon.
     */
    val filterColors: List<String> = listOf(
        "#00aaaeae",  // None
        "#001f77b4",
        "#ff7f0e",
        "#2ca02c",
        "#d62728",
        "#9467bd",
        "#8c564b",
        "#e377c2",
        "#7f7f7f",
        "#bcbd22",
        "#393b79",
        "#ac2345",
        "#637939",
        "#dac231",
        "#bcbd22",
        "#e377c2",
        "#7f7f7f",
        "#637939"
    )

    val filterIconIds = listOf(
        R.drawable.indicator_none,     // None
        R.drawable.icon_contrast_circle,
        R.drawable.icon_brush_circle,
        R.drawable.icon_balance_circle,
        R.drawable.icon_drop_circle,
        R.drawable.icon_brightness_circle,
        R.drawable.icon_camera_circle,
        R.drawable.icon_color_swatch,
        R.drawable.icon_mono_circle,
        R.drawable.icon_summarize_circle,
        R.drawable.icon_light_circle,
        R.drawable.icon_billboard_circle,
        R.drawable.icon_sunset_circle,
        R.drawable.icon_fire_circle,
        R.drawable.icon_wave_circle,
        R.drawable.icon_hub_circle,
        R.drawable.icon_mask_circle,
        R.drawable.icon_blur_circle
    )

    /**
     * Runs once per instance, so every method below sees the full catalogue of 18 holders, never
     * the empty initial list.
     */
    init {
        _filters.value = filterNames.mapIndexed { index, filterName ->
            val color = filterColors.getOrElse(index) { "#ffffff" } // Fallback to white
            val iconRes = filterIconIds.getOrElse(index) { 0 } // Fallback to no icon

            val optConfig = FilterLayer(
                name = filterName,
                iconRes = iconRes,
                color = color
            )
            val holder = FilterConfigHolder(optConfig)
            // The preset merge below writes straight into this holder's own flow, before the
            // holder is put in the list.
            val config = holder.configFlow
            // The name is reapplied so the config's name equals the catalogue entry that
            // updateFilter and replaceFilters match on.
            val currentValue = config.value.copy(name = filterName)
            // Preset values only fill the fields that the current config leaves unset
            val preset = when(filterName) {
                "Controls" -> 	{
                    FilterLayer(
                        rangeStart = 0f,
                        rangeEnd = 2.0f,
                        brightness = 0.01f,
                        contrast = 1.4f,
                        saturation = 0.75f
                    )
                }
                "Tone" -> {
                    FilterLayer(
                        saturation = -0.02f,
                        hue = 0.02f,
                        lightness = 0.22f)
                }
                "Linear" -> {
                    FilterLayer(
                        saturation = 0.02f,
                        lightness = -0.12f)
                }
                "Vibrance" -> {
                    FilterLayer(
                        amount = 0.4f)
                }
                "Chrome" -> {
                    FilterLayer(
                        brightness = 0.02f,
                        contrast = 1.2f,
                        saturation = 0.85f,)
                }
                "Fade" -> {
                    FilterLayer(
                        saturation = -0.05f,
                        hue = 0.1f,
                        lightness = 0.08f)
                }
                "Instant" -> {
                    FilterLayer(
                        saturation = 0.5f)
                }
                "Mono" -> {
                    FilterLayer(
                        saturation = -1.0f,
                        hue = 0.05f,
                        lightness = -0.05f)
                }
                "Process" -> {
                    FilterLayer(
                        contrast = 1.2f,
                        saturation = 0.8f,
                        redShift = 0.12f,
                        blueShift = 0.17f)
                }
                "Blur" -> { FilterLayer() }
                "Hue" -> {
                    FilterLayer(
                        hue = 0.5f)
                }
                "Field" -> {
                    FilterLayer(
                        hue = -0.5f)
                }
                "Tonal" -> {
                    FilterLayer(
                        saturation = -0.8f,
                        hue = 0.06f,
                        lightness = 0.15f)
                }
                "Halloween" -> {
                    FilterLayer(
                        contrast = -1.5f,
                        saturation = 0.4f,
                        redShift = 0.05f,
                        blueShift = 0.1f)
                }
                "Mask" -> { FilterLayer() }
                "Bloom" -> { FilterLayer(
                    intensity = 0.4f,
                    softness = 0.2f,
                )}
                "Depth" -> { FilterLayer(
                    rangeStart = 4f,
                    rangeEnd = 6f,
                    amount = 0.5f,
                )}
                "Shadow" -> { FilterLayer(
                    rangeStart = 2f,
                    rangeEnd = 4f,
                    intensity = 0.6f,
                    softness = 0.5f,
                )}
                else -> {
                    // Names without their own branch, such as "Transfer", get a FilterLayer with
                    // no arguments and so take only its defaults.
                    FilterLayer()
                }
            }
            // A field that is already non-null in currentValue keeps its value, and only null
            // fields take the preset. For "Controls", a null contrast becomes 1.4 while a
            // preset-null field such as hue stays null. Fields not listed here, such as name,
            // iconRes and color, come unchanged from currentValue.
            config.value = currentValue.copy(
                brightness = currentValue.brightness ?: preset.brightness,
                contrast = currentValue.contrast?: preset.contrast,
                saturation = currentValue.saturation?: preset.saturation,
                hue = currentValue.hue?: preset.hue,
                lightness = currentValue.lightness?: preset.lightness,
                redShift = currentValue.redShift?: preset.redShift,
                greenShift = currentValue.greenShift?: preset.greenShift,
                blueShift = currentValue.blueShift?: preset.blueShift,
                blur = currentValue.blur?: preset.blur,
                amount = currentValue.amount?: preset.amount,
                softness = currentValue.softness?: preset.softness,
                threshold = currentValue.threshold?: preset.threshold,
                coolToneStrength = currentValue.coolToneStrength?: preset.coolToneStrength,
                warmthAmount = currentValue.warmthAmount?: preset.warmthAmount,
                fadeAmount = currentValue.fadeAmount?: preset.fadeAmount,
                opacity = currentValue.opacity?: preset.opacity,
                rangeStart = currentValue.rangeStart?: preset.rangeStart,
                rangeEnd = currentValue.rangeEnd?: preset.rangeEnd,
                intensity = currentValue.intensity?: preset.intensity,
            )
            // The holder itself, not its config, becomes the list element, so later calls change
            // it through its own methods.
            holder
        }
    }


    /**
     * Matches by equality with the given holder and passes the negation of its current isChecked
     * to setAnimationEnabled. Other holders are left as they are, so several filters can be
     * checked at once.
     */
    fun toggleFilter(holder: FilterConfigHolder) {
        _filters.update { current -> current.map {
            if (it == holder) it.apply { setAnimationEnabled(!it.configFlowCopy.value.isChecked) }
            else it
        }}
    }

    /**
     * Passes false to every holder, whether or not it was checked.
     */
    fun deselectAll() {
        _filters.update { it.map { filter->
            filter.apply { setAnimationEnabled(false) }
        } }
        // Runs after the update, so the logged count is the number still checked once every holder
        // has received false.
        DebugLog.logKmp("Deselected all filters ${getSelectedFilters().size}")
    }

    /**
     * Every holder whose config name equals name is updated, duplicates included. An unknown name
     * changes nothing.
     */
    fun updateFilter(name: String, updateBlock: (FilterLayer) -> FilterLayer) {
        _filters.update { current -> current.map {
            if (it.configFlowCopy.value.name == name) it.apply { updateConfig(updateBlock) }
            else it
        } }
    }

    /**
     * A snapshot taken at call time; later toggles do not change the returned list.
     */
    fun getSelectedFilters(): List<FilterConfigHolder> {
        return _filters.value.filter { it.configFlowCopy.value.isChecked }
    }

    /**
     * Joins checked names in catalogue order, for example "Controls,Mono". Returns an empty string
     * when nothing is checked.
     */
    fun getSelectedNames():String {
        return _filters.value.filter { it.configFlowCopy.value.isChecked }.joinToString(","){ it.configFlowCopy.value.name}
    }

    /**
     * Returns the first checked holder in catalogue order, or null when none is checked. Any other
     * checked holders are ignored here.
     */
    fun getSelected(): FilterConfigHolder? {
        return  _filters.value.firstOrNull{it.configFlowCopy.value.isChecked }
    }

    /**
     * Merges in the opposite direction from the init block: a non-null incoming value overrides
     * the holder's value, and a null one keeps it. For example, incoming contrast 2.0 replaces
     * 1.4, while incoming null leaves 1.4. Holders with no matching incoming entry are kept as
     * they are. Incoming entries whose name is not in the catalogue are ignored.
     */
    fun replaceFilters(updatedFilters: List<FilterLayer>) {
        _filters.value = _filters.value.map { filter ->
            val existingConfig = filter.configFlowCopy.value
            // find takes the first incoming entry with this name, so a later duplicate in
            // updatedFilters has no effect.
            val matchingUpdatedFilter = updatedFilters.find { updated ->
                updated.name == existingConfig.name // Match by name
            }
            if (matchingUpdatedFilter != null) {
                // Update the existing filter's configFlow with new properties
                filter.apply {
                    // Only the listed parameter fields are merged, so isChecked and the other
                    // unlisted fields of the incoming layer are never applied.
                    updateConfig{ config ->
                        config.copy(
                            brightness = matchingUpdatedFilter.brightness ?: config.brightness,
                            contrast = matchingUpdatedFilter.contrast ?: config.contrast,
                            saturation = matchingUpdatedFilter.saturation ?: config.saturation,
                            hue = matchingUpdatedFilter.hue ?: config.hue,
                            lightness = matchingUpdatedFilter.lightness ?: config.lightness,
                            redShift = matchingUpdatedFilter.redShift ?: config.redShift,
                            greenShift = matchingUpdatedFilter.greenShift ?: config.greenShift,
                            blueShift = matchingUpdatedFilter.blueShift ?: config.blueShift,
                            blur = matchingUpdatedFilter.blur ?: config.blur,
                            amount = matchingUpdatedFilter.amount ?: config.amount,
                            softness = matchingUpdatedFilter.softness ?: config.softness,
                            threshold = matchingUpdatedFilter.threshold ?: config.threshold,
                            coolToneStrength = matchingUpdatedFilter.coolToneStrength ?: config.coolToneStrength,
                            warmthAmount = matchingUpdatedFilter.warmthAmount ?: config.warmthAmount,
                            fadeAmount = matchingUpdatedFilter.fadeAmount ?: config.fadeAmount,
                            opacity = matchingUpdatedFilter.opacity ?: config.opacity,
                            rangeStart = matchingUpdatedFilter.rangeStart ?: config.rangeStart,
                            rangeEnd = matchingUpdatedFilter.rangeEnd ?: config.rangeEnd,
                            intensity = matchingUpdatedFilter.intensity ?: config.intensity,
                            // Preserve other fields like iconRes, color, name
                        )
                    }
                }
            } else {
                // If no matching filter is found in the updated list, keep the original filter
                filter
            }
        }
    }
}
