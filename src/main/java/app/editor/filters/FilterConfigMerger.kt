/*
 * Merges an override layer onto a base layer: each override field that is non-null wins, otherwise
 * the base value stays, and the result is always marked checked. Fields left out of the copy, such
 * as name and intensity, keep the base value.
 */
package app.editor.filters

import editor.models.FilterLayer

class FilterConfigMerger(private val overrides: FilterLayer) : (FilterLayer) -> FilterLayer {
    override fun invoke(base: FilterLayer): FilterLayer {
        // Example: override brightness 0.4 with null contrast, over base brightness 0.1 and
        // contrast 1.2, gives brightness 0.4 and contrast 1.2.
        return base.copy(
            isChecked = true,
            startTime = overrides.startTime ?: base.startTime,
            endTime = overrides.endTime ?: base.endTime,
            brightness = overrides.brightness ?: base.brightness,
            contrast = overrides.contrast ?: base.contrast,
            saturation = overrides.saturation ?: base.saturation,
            hue = overrides.hue ?: base.hue,
            lightness = overrides.lightness ?: base.lightness,
            redShift = overrides.redShift ?: base.redShift,
            greenShift = overrides.greenShift ?: base.greenShift,
            blueShift = overrides.blueShift ?: base.blueShift,
            blur = overrides.blur ?: base.blur,
            amount = overrides.amount ?: base.amount,
            softness = overrides.softness ?: base.softness,
            threshold = overrides.threshold ?: base.threshold,
            coolToneStrength = overrides.coolToneStrength ?: base.coolToneStrength,
            warmthAmount = overrides.warmthAmount ?: base.warmthAmount,
            fadeAmount = overrides.fadeAmount ?: base.fadeAmount,
            opacity = overrides.opacity ?: base.opacity
        )
    }
}
