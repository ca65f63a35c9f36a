package app.editor.filters

import editor.models.FilterLayer

/**
 * Sets the parameter a filter slider is labelled with (FilterIntensityChange passes
 * FilterSliderItem's label, one of the titles FilterListContent lists) to the slider's value.
 */
class FilterIntensityUpdate(
    private val label: String,
    private val value: Float
) : (FilterLayer) -> FilterLayer {

    // A label that names no parameter leaves the layer as it is.
    override fun invoke(base: FilterLayer): FilterLayer = when (label) {
        "brightness" -> base.copy(brightness = value)
        "contrast" -> base.copy(contrast = value)
        "saturation" -> base.copy(saturation = value)
        "hue" -> base.copy(hue = value)
        "lightness" -> base.copy(lightness = value)
        "blur" -> base.copy(blur = value)
        "amount" -> base.copy(amount = value)
        "fadeAmount" -> base.copy(fadeAmount = value)
        "warmthAmount" -> base.copy(warmthAmount = value)
        "redShift" -> base.copy(redShift = value)
        "greenShift" -> base.copy(greenShift = value)
        "blueShift" -> base.copy(blueShift = value)
        "coolToneStrength" -> base.copy(coolToneStrength = value)
        "opacity" -> base.copy(opacity = value)
        "threshold" -> base.copy(threshold = value)
        "intensity" -> base.copy(intensity = value)
        "softness" -> base.copy(softness = value)
        else -> base
    }
}
