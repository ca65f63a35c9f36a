/*
 * Routes one border edit from the editor controls to the sticker that is currently selected in
 * StickerViewModel. The updateTo key picks which of the passed values is written, and "all" or
 * "done" writes all of them. Every write goes through StickerViewModel setters, which do nothing
 * when no sticker is selected. After any call, isChanged can reset the shared selected option in
 * UIStateControlsViewModel.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

// Helper for border updates
class StickerBorderUpdater(
    private val uiStateViewModel: UIStateControlsViewModel,
    private val stickerViewModel: StickerViewModel
) : (String?, Float, Float, Float, Float, String, String, Boolean) -> Unit {

    override fun invoke(
        color: String?,
        radius: Float,
        padding: Float,
        width: Float,
        alpha: Float,
        type: String,
        updateTo: String,
        isChanged: Boolean
    ) {
        // Only the listed keys are matched, and the match is case sensitive, so "radius" and
        // "color" match in lowercase only. Any other key writes nothing.
        when (updateTo) {
            "radius" -> stickerViewModel.setStickerSlider(radius, "BorderRadius")
            "width", "Width" -> stickerViewModel.setStickerSlider(width, "BorderWidth")
            "alpha", "Alpha" -> stickerViewModel.setStickerSlider(alpha, "BorderAlpha")
            "padding", "Padding" -> stickerViewModel.setStickerSlider(padding, "BorderPadding")
            "color" -> if (color != null) {
                // The literal "remove@2" stores a null border color instead of the string itself.
                if (color == "remove@2")
                    stickerViewModel.setStickerColor("BorderColor", null)
                else stickerViewModel.setStickerColor("BorderColor", color)

            }

            "type", "style" -> stickerViewModel.setStickerColor("BorderType", type)
            "all", "done" -> {
                if (color != null) {
                    if (color == "remove@2")
                        stickerViewModel.setStickerColor("BorderColor", null)
                    else stickerViewModel.setStickerColor("BorderColor", color)

                }
                // A null color skips only the color step. The four slider values and the type are
                // still rewritten from the arguments.
                stickerViewModel.setStickerSlider(radius, "BorderRadius")
                stickerViewModel.setStickerSlider(padding, "BorderPadding")
                stickerViewModel.setStickerSlider(width, "BorderWidth")
                stickerViewModel.setStickerSlider(alpha, "BorderAlpha")
                stickerViewModel.setStickerColor("BorderType", type)
            }
        }

        // This reset runs whichever key was matched, including a key that wrote nothing.
        if (isChanged) uiStateViewModel.selectedOption.value = Pair(null, false)


    }
}
