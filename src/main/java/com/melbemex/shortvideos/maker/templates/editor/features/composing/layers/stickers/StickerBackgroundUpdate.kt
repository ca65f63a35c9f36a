/*
 * Routes a background picker's callback to the sticker view model. The updateTo mode picks which
 * of BackgroundColor, BackgroundOpacity and BackgroundRadius are written, through setStickerColor
 * and setStickerSlider. The slider value feeds opacity and the second slider feeds radius, and
 * both "alpha" and "slider" touch only opacity. When confirmed is true, selectedOption is reset to
 * (null, false) after any writes, whatever the mode.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

/**
 * Background picker UPDATE callback — applies opacity/color/radius
 * based on the `updateTo` mode that came from the picker.
 */
class StickerBackgroundUpdate(
    val controlsViewModel: UIStateControlsViewModel,
    val stickerViewModel: StickerViewModel
) : Function5<String?, Float, Float?, String, Boolean, Unit> {
    override fun invoke(
        selectedColor: String?,
        slider: Float,
        secondSlider: Float?,
        updateTo: String,
        confirmed: Boolean
    ) {
        // An updateTo with no branch writes nothing, but confirmed still resets the selected
        // option below.
        when (updateTo) {
            "alpha" -> {
                stickerViewModel.setStickerSlider(slider, "BackgroundOpacity")
            }

            "secondSlider" -> {
                // A null secondSlider leaves the radius as it is.
                if (secondSlider != null) {
                    stickerViewModel.setStickerSlider(secondSlider, "BackgroundRadius")
                }
            }

            "color" -> {
                // In "color" mode a null color writes nothing at all.
                if (selectedColor != null) {
                    // The "remove@2" marker clears the background color by passing null instead of
                    // a color string.
                    if (selectedColor == "remove@2") {
                        stickerViewModel.setStickerColor("BackgroundColor", null)
                    } else {
                        stickerViewModel.setStickerColor("BackgroundColor", selectedColor)
                    }
                }
            }

            "all" -> {
                // "all" writes color, then opacity, then radius, each under the same null rules as
                // the single modes.
                if (selectedColor != null) {
                    if (selectedColor == "remove@2") {
                        stickerViewModel.setStickerColor("BackgroundColor", null)
                    } else {
                        stickerViewModel.setStickerColor("BackgroundColor", selectedColor)
                    }
                }
                stickerViewModel.setStickerSlider(slider, "BackgroundOpacity")
                if (secondSlider != null) {
                    stickerViewModel.setStickerSlider(secondSlider, "BackgroundRadius")
                }
            }

            "slider" -> {
                stickerViewModel.setStickerSlider(slider, "BackgroundOpacity")
            }
        }
        if (confirmed) controlsViewModel.selectedOption.value = Pair(null, false)
    }
}
