/*
 * Records an item's window bounds under its index in a shared state map, as an
 * onGloballyPositioned callback.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

class ItemPositionListener(
    val itemBounds: SnapshotStateMap<Int, Rect>,
    val index: Int
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        val bounds = coordinates.boundsInWindow()
        // Replaces this index's earlier bounds, so the map keeps only the latest.
        itemBounds.put(index, bounds)
    }
}
