/*
 * Offsets and raises one item's layer: as a graphicsLayer block, it applies a shared offset and a
 * shadow only while the shared index equals this item's index.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

class SelectedItemGraphicsBlock(
    val index: Int,
    val selectedIndex: MutableIntState,
    val offsetState: MutableState<Offset>
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // Both states are read inside the layer block, so a change to either one redraws the
        // layer.
        if (selectedIndex.intValue == index) {
            val offset = offsetState
            graphicsLayerScope.translationX = offset.value.x
            graphicsLayerScope.translationY = offset.value.y
            graphicsLayerScope.shadowElevation = with(graphicsLayerScope) { 8.dp.toPx() }
        }
    }
}
