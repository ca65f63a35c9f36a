/*
 * Draws the text and sticker overlays inside a BoxWithConstraints, ordered by their
 * currentPosition. Both state lists are merged and sorted once per change. Each layer is then
 * emitted under a stable key and given the current x and y long state values plus the box size
 * packed into one Long. Reading these states during composition makes the content recompose when
 * any of them changes.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import editor.models.PlaybackController
import editor.models.StickerLayer
import editor.models.TextLayer

class AutoCutLayoutContent(
    private val widthDivisor: Int,
    private val textItems: MutableState<List<TextLayer>>,
    private val stickerItems: MutableState<List<StickerLayer>>,
    private val positionPair: Pair<Float, Float>,
    private val xState: MutableLongState,
    private val yState: MutableLongState,
    private val layerIndex: MutableIntState
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // This is float division, e.g. a 1080 px wide box with widthDivisor 360 gives 3.0; only
        // text layers receive it.
        val widthScale = scope.constraints.maxWidth.toFloat() / widthDivisor
        // The list is re-sorted only when either list value changes. sortedWith is stable, so
        // equal positions keep text-before-sticker order and null positions go last.
        val orderedLayers: List<PlaybackController> = remember(textItems.value, stickerItems.value) {
            val comparator = AutoCutSortKeyFunction(0)
            (textItems.value + stickerItems.value).sortedWith(
                Comparator<PlaybackController> { first, second -> comparator(first, second) as Int }
            )
        }
        for (index in orderedLayers.indices) {
            val rawLayer = orderedLayers[index]
            when (rawLayer) {
                is TextLayer -> {
                    // The prefix keeps text and sticker keys apart, and a null layerId falls back
                    // to the list index.
                    key("text_${rawLayer.layerId ?: index}") {
                        // The width sits in the high 32 bits and the height in the low 32, e.g.
                        // 1080x1920 packs to (1080 shl 32) or 1920, the layout TextOffsetFunction
                        // unpacks.
                        renderTextLayer(
                            density = widthScale,
                            rawLayer = rawLayer,
                            xPld = xState.longValue,
                            boxSize = (scope.constraints.maxWidth.toLong() shl 32) or (scope.constraints.maxHeight.toLong() and 4294967295L),
                            yPld = yState.longValue,
                            index = layerIndex.intValue
                        )
                    }
                }
                is StickerLayer -> {
                    key("sticker_${rawLayer.localId ?: index}") {
                        renderStickerLayer(
                            rawLayer = rawLayer,
                            xPld = xState.longValue,
                            boxSize = (scope.constraints.maxWidth.toLong() shl 32) or (scope.constraints.maxHeight.toLong() and 4294967295L),
                            yPld = yState.longValue,
                            positionPair = positionPair
                        )
                    }
                }
                else -> {}
            }
        }
    }
}
