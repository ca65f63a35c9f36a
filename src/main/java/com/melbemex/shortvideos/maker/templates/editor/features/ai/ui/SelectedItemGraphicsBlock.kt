package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class SelectedItemGraphicsBlock(
    val index: Int,
    val selectedIndex: MutableIntState,
    val offsetState: MutableState<C0.d_2>
) : (D0.O_2) -> Unit {

    /**
     * Moves only the item whose index equals selectedIndex, which is the active index at the call
     * site, by the shared offset. Other items keep their layout position.
     */
    override fun invoke(graphicsLayerScope: D0.O_2) {
        if (selectedIndex.intValue == index) {
            val offset = offsetState
            // The offset packs x in the high and y in the low 32 bits.
            graphicsLayerScope.H1(Float.fromBits((offset.value.a shr 32).toInt()))
            graphicsLayerScope.m(Float.fromBits((offset.value.a and 0xffffffffL).toInt()))
            graphicsLayerScope.O(graphicsLayerScope.x1(8))
        }
    }
}
