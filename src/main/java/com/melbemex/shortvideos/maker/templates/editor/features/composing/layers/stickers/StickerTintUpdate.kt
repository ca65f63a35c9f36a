/*
 * Maps a tint picker's callback onto the sticker view model. updateTo selects whether TintColor,
 * Opacity or both are written, and confirmed resets selectedOption to (null, false) afterwards. It
 * takes the same five arguments as the background callback, but ignores secondSlider.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

/**
 * Tint picker update callback — applies opacity/color/both
 * based on the `updateTo` mode.
 */
class StickerTintUpdate(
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
        // Modes with no branch here, such as "secondSlider", write nothing, though confirmed still
        // applies.
        when (updateTo) {
            "alpha" -> {
                stickerViewModel.setStickerSlider(slider, "Opacity")
            }

            "color" -> {
                if (selectedColor != null) {
                    // The "remove@2" marker clears the tint by writing null instead of a color.
                    if (selectedColor == "remove@2") {
                        stickerViewModel.setStickerColor("TintColor", null)
                    } else {
                        stickerViewModel.setStickerColor("TintColor", selectedColor)
                    }
                }
            }

            "all" -> {
                // In "all", a null color skips only the color write; opacity is still set.
                if (selectedColor != null) {
                    if (selectedColor == "remove@2") {
                        stickerViewModel.setStickerColor("TintColor", null)
                    } else {
                        stickerViewModel.setStickerColor("TintColor", selectedColor)
                    }
                }
                stickerViewModel.setStickerSlider(slider, "Opacity")
            }

            "slider" -> {
                stickerViewModel.setStickerSlider(slider, "Opacity")
            }
        }
        // The reset happens after the writes, so a confirmed call both applies its values and
        // clears the selected option.
        if (confirmed) controlsViewModel.selectedOption.value = Pair(null, false)
    }
}
