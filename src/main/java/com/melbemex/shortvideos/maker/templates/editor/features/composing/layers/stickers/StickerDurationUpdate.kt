/*
 * Writes a new time range into the sticker list. It resolves the target index, replaces that entry
 * with a copy carrying the pair as floats, and assigns a fresh list. If the target is the selected
 * sticker, it also mirrors the copy into selectedSticker. Confirming closes the duration bottom
 * sheet whether or not a write happened.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel

/**
 * Duration update callback: writes the start and end times from the pair to the sticker at
 * `stickerIndex` (the selected sticker for -1); a null pair leaves the stickers unchanged.
 */
class StickerDurationUpdate(
    val controlsViewModel: UIStateControlsViewModel,
    val stickerViewModel: StickerViewModel
) : Function3<Int, Pair<Number, Number>?, Boolean, Unit> {
    override fun invoke(
        stickerIndex: Int,
        number: Pair<Number, Number>?,
        confirmed: Boolean
    ) {
        if (number != null) {
            val selectedIdx = stickerViewModel.selectedIndex
            val stk = stickerViewModel.stickers
            // -1 stands for the selected sticker; with selectedIndex 2, an index of -1 resolves to
            // 2.
            val resolved = if (stickerIndex == -1) selectedIdx.intValue else stickerIndex
            // Out-of-range indices, including a selected index of -1, are ignored without error.
            if (resolved >= 0 && resolved < stk.value.size) {
                // The list is copied and reassigned rather than edited in place.
                val newList = stk.value.toMutableList()
                val old = newList[resolved]
                newList[resolved] = old.copy(
                    startTime = number.first.toFloat(),
                    endTime = number.second.toFloat()
                )
                stk.value = newList
                // selectedSticker holds its own copy, so it must be refreshed here or it keeps the
                // old times.
                if (selectedIdx.intValue == resolved) {
                    stickerViewModel.selectedSticker.value = newList[resolved]
                }
            }
        }
        if (confirmed) controlsViewModel.isDurationBottomSheetEnabled.value = false
    }
}
