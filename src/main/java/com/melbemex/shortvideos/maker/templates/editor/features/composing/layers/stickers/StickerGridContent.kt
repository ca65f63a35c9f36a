/*
 * Builds one grid page for a sticker category: stickers with a non-empty name become entries keyed
 * by StickerIndexKeyFunction and drawn by StickerRowClickItem, and the footer content follows
 * while visibleState holds true.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers

import M.N_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s0_2
import app.models.StickerCategory
import r0.v_2
import kotlin.jvm.functions.Function1

class StickerGridContent(
    @JvmField val items: List<Any?>,
    @JvmField val startIndex: Int,
    @JvmField val listState: q0_2,
    @JvmField val onItemClick: Function1<Any?, Unit>,
    @JvmField val visibleState: s0_2<Boolean>
) : Function1<N_2, Unit> {

    override fun invoke(grid: N_2) {
        // An out-of-range startIndex, a null item or a null stickers list adds no entries; an item
        // of another type throws ClassCastException.
        val category0 = items.getOrNull(startIndex) as StickerCategory?
        // Only stickers with a non-empty name are shown
        category0?.stickers?.filter { !it.name.isNullOrEmpty() }?.let { stickers ->
            val gridKeys = stickers.size
            val keyForTypes = StickerIndexKeyFunction(stickers)
            grid.a(
                gridKeys,
                null,
                keyForTypes,
                v_2(
                    -1942245546,
                    StickerRowClickItem(stickers, listState, onItemClick),
                    true
                )
            )
        }

        if (visibleState.value) {
            N_2.d(grid, null, StickerComposables.footerContent, 7)
        }
    }
}
