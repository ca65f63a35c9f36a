/*
 * Keeps text and sticker layers in one shared drawing order. It merges both view models' lists,
 * sorted by currentPosition, and each move call reorders that combined list and sets playback
 * flags on the moved layer. updateLayers then writes copies carrying their new indices back to
 * both view models and selects the first paused layer. The view models are fetched from Koin on
 * every access, so Koin must be started before any call.
 */
package app.editor

import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import editor.models.PlaybackController
import editor.models.StickerLayer
import editor.models.TextLayer
import org.koin.core.context.GlobalContext

object LayerManager {
    /**
     * Both getters look up the global Koin context on each read instead of caching the view model.
     */
    private val stickerViewModel: StickerViewModel
        get() = GlobalContext.get().get()

    private val textViewModel: TextViewModel
        get() = GlobalContext.get().get()

    /**
     * Texts come before stickers, and the sort is stable, so layers with equal positions keep that
     * order and layers with null positions go last.
     */
    private fun getAllLayers(): List<PlaybackController> {
        val texts = textViewModel.readonlyTextLayers.value
        val stickers = stickerViewModel.stickersReadOnly.value
        return (texts + stickers).sortedWith(LayerPositionComparator())
    }

    /** The text and sticker layers in their drawing order, as the text panel's layer row lists them. */
    fun layers(): List<PlaybackController> = getAllLayers()

    /**
     * Each layer's index in sorted becomes its currentPosition, so list order is the order that
     * gets stored; a layer that is neither a TextLayer nor a StickerLayer is left out of both
     * lists.
     */
    private fun updateLayers(sorted: List<PlaybackController>) {
        val allTexts = ArrayList<TextLayer>()
        val allStickers = ArrayList<StickerLayer>()

        // For an empty list this is -1, and the loop body never runs.
        val listSize = sorted.lastIndex
        sorted.forEachIndexed { index, layer ->
            val isFirst = index == 0 && layer.isPlaying()
            val isLast = index == listSize && layer.isMuted()
            when (layer) {
                is TextLayer -> {
                    val updated=layer.copy(currentPosition = index, makeFirst = isFirst, makeLast = isLast)
                    allTexts.add(updated)
                }
                is StickerLayer -> {
                    allStickers.add(
                        layer.copy(
                            currentPosition = index,
                            makeFirst = isFirst,
                            makeLast = isLast
                        )
                    )
                }
            }
        }

        // Both lists are replaced whole, so a layer missing from sorted disappears from its view
        // model.
        textViewModel.textLayers.value = allTexts
        stickerViewModel.stickers.value = allStickers


        // The first paused layer in drawing order is selected, and the other view model's
        // selection is cleared; the match is found by sourceUrl in the new list, so a duplicate
        // sourceUrl resolves to the first copy.
        val topPausedLayer = sorted.find { it.isPaused() }
        when (topPausedLayer) {
            is TextLayer -> {
                // Find the exact TextLayer in the updated list
                val updatedLayer = allTexts.indexOfFirst { it.sourceUrl == topPausedLayer.sourceUrl }
                if (updatedLayer != -1) {
                    textViewModel.selectedLayer.value = allTexts[updatedLayer]
                    textViewModel.selectedIndex.value=updatedLayer
                }
                // Sticker selection is cleared even when no text match was found.
                stickerViewModel.selectedSticker.value = null
                stickerViewModel.selectedIndex.value=-1
            }

            is StickerLayer -> {
                // Find the exact StickerLayer in the updated list
                val updatedLayer = allStickers.indexOfFirst { it.sourceUrl == topPausedLayer.sourceUrl }
                if (updatedLayer != -1) {
                    stickerViewModel.selectedSticker.value = allStickers[updatedLayer]
                    stickerViewModel.selectedIndex.value=updatedLayer
                }
                textViewModel.selectedLayer.value = null
                textViewModel.selectedIndex.value=-1
            }

            else -> {} // No paused layer found
        }


    }

    /**
     * Moves the layer one step toward the end, which is drawn later: [A,B,C] with A gives [B,A,C]
     * with positions 0,1,2. Nothing happens for an unknown id or a layer that is already last. The
     * flag calls come before updateLayers, which reads isPlaying, isMuted and isPaused while
     * rebuilding.
     */
    fun moveLayerUp(layerId: String) {
        val allLayers = getAllLayers().toMutableList()
        val index = allLayers.indexOfFirst { it.sourceUrl == layerId }

        if (index != -1 && index < allLayers.lastIndex) {
            val layer = allLayers.removeAt(index)
            layer.setPlaying(true)
            layer.setMuted(false)
            layer.setLooping(false)
            layer.setVisible(false)
            allLayers.add(index + 1, layer)
            updateLayers(allLayers)
        }
    }

    /**
     * Moves the layer one step toward the start, so [A,B,C] with C gives [A,C,B]; the index > 0
     * check also rejects an unknown id (-1).
     */
    fun moveLayerDown(layerId: String) {
        val allLayers = getAllLayers().toMutableList()
        val index = allLayers.indexOfFirst { it.sourceUrl == layerId }

        if (index > 0) {
            val layer = allLayers.removeAt(index)
            layer.setPlaying(false)
            layer.setMuted(true)
            layer.setLooping(false)
            layer.setVisible(false)
            allLayers.add(index - 1, layer)
            updateLayers(allLayers)
        }
    }

    /**
     * Appends the layer after all others, so [A,B,C] with A gives [B,C,A]; a layer that is already
     * last is left alone.
     */
    fun bringLayerToFront(layerId: String) {
        val allLayers = getAllLayers().toMutableList()
        val index = allLayers.indexOfFirst { it.sourceUrl == layerId }

        if (index != -1 && index < allLayers.lastIndex) {
            val layer = allLayers.removeAt(index)
            layer.setPlaying(false)
            layer.setMuted(false)
            layer.setLooping(false)
            layer.setVisible(true)
            allLayers.add(layer)
            updateLayers(allLayers)
        }
    }

    /**
     * Inserts the layer at index 0, the first drawn, so [A,B,C] with C gives [C,A,B]; it is the
     * only move that sets looping to true.
     */
    fun sendLayerToBack(layerId: String) {
        val allLayers = getAllLayers().toMutableList()
        val index = allLayers.indexOfFirst { it.sourceUrl == layerId }

        if (index > 0) { // Only proceed if not already at the back
            val layer = allLayers.removeAt(index)
            layer.setPlaying(false)
            layer.setMuted(false)
            layer.setLooping(true)
            layer.setVisible(false)
            allLayers.add(0, layer)  // Insert at the start (back of the list)
            updateLayers(allLayers)
        }
    }
}
