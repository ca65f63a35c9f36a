package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.ui.layout.y_2
import androidx.compose.ui.layout.z_2

class ItemPositionListener(
    val itemBounds: v0.u_2<Int, C0.f_2>,
    val index: Int
) : (y_2) -> Unit {

    /**
     * Overwrites this index's entry on every layout pass, keeping the map current.
     */
    override fun invoke(coordinates: y_2) {
        val bounds = z_2.b(coordinates, true)
        itemBounds.put(index, bounds)
    }
}
