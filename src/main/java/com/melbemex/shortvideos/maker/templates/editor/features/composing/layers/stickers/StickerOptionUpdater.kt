/*
 * Applies a chosen style name, background color and transparency to the selected sticker through
 * StickerViewModel.updateStickerStyle. The done flag also hides the sticker options panel in
 * UIStateControlsViewModel.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

class StickerOptionUpdater(
    private val uiStateViewModel: UIStateControlsViewModel,
    private val stickerViewModel: StickerViewModel
) : (String?, Int?, Boolean, Boolean) -> Unit {
    override fun invoke(name: String?, color: Int?, transparent: Boolean, done: Boolean) {
        // A done call with neither name nor color still writes a style. Type and background color
        // become null, opacity becomes 0 when transparent is true, and animations are kept because
        // the name is null.
        if (done && name == null && color == null) {
            stickerViewModel.updateStickerStyle(
                transparentBg = transparent,
                name = null,
                color = null
            )
            uiStateViewModel.stickerOptionsVisible.value = false

        } else {
            // Without a name nothing is written, so a color passed alone is ignored. "None" maps
            // to a null type, which keeps the sticker's animations; any other name clears them.
            if (name != null)
                stickerViewModel.updateStickerStyle(
                    transparentBg = transparent,
                    name = if (name == "None") {
                        null
                    } else {
                        name
                    },
                    color = color
                )

            if (done) uiStateViewModel.stickerOptionsVisible.value = false
        }


    }
}
