/*
 * Serves as one lambda for two lists, picked by the constructor used: the caption style grid or
 * the sticker row. Each constructor records a mode and stores its three extra arguments in the
 * untyped first, second and third fields. invoke switches on mode and casts them back to the types
 * that constructor took, so what each field holds depends on mode.
 */
package app.captions

import app.colors.CaptionColors
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionStylePreset
import com.melbemex.shortvideos.maker.templates.editor.features.clip.new_editing.captions.CaptionsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerRowItem
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerRowItemType
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.StickersDataViewModel

/**
 * Fills either the caption style grid (mode 0) or the sticker row (mode 1).
 */
class GridOrRowContent : (Any?) -> Unit {
    /**
     * Only 0 or 1 is ever set. Any value other than 0 takes the sticker branch.
     */
    val mode: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val items: List<*>

    constructor(
        styles: CaptionStylePreset,
        colors: CaptionColors,
        viewModel: CaptionsViewModel,
        items: List<*>
    ) {
        this.mode = 0
        this.first = styles
        this.second = colors
        this.third = viewModel
        this.items = items
    }

    constructor(
        items: List<*>,
        viewModel: StickersDataViewModel,
        state1: androidx.compose.runtime.q0_2,
        state2: androidx.compose.runtime.q0_2
    ) {
        this.mode = 1
        this.items = items
        this.first = viewModel
        this.second = state1
        this.third = state2
    }

    /**
     * p0 must be the scope type for the mode: M.N_2 for 0 and L.H_2 for 1. Any other type throws
     * ClassCastException at the cast.
     */
    override fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                val styles = first as CaptionStylePreset
                val colors = second as CaptionColors
                val viewModel = third as CaptionsViewModel
                val scope = p0 as M.N_2
                val entries = CaptionStylePreset.entries
                // The grid count comes from CaptionStylePreset.entries, not from items; items is
                // only handed to the cell.
                val size = entries.size
                val itemType = CaptionStyleItemType(entries)
                val cell = CaptionStyleCell(entries, styles, colors, viewModel, items)
                scope.a(size, null, itemType, r0.v_2(-1117249557, cell, true))
            }

            else -> {
                val viewModel = first as StickersDataViewModel
                val state1 = second as androidx.compose.runtime.q0_2
                val state2 = third as androidx.compose.runtime.q0_2
                val scope = p0 as L.H_2
                // Here the count is items.size, so an empty list gives 0. Neither branch passes a
                // key, unlike the caption list.
                val size = items.size
                val itemType = StickerRowItemType(items)
                val item = StickerRowItem(items, viewModel, state1, state2)
                scope.c(size, null, itemType, r0.v_2(2039820996, item, true))
            }
        }
    }
}
