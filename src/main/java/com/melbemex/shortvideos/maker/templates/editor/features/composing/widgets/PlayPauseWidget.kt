/*
 * Lays an editing overlay over the player: a logo scan overlay in the top-right corner and, when
 * allowed, layer controls that receive both the text and sticker view models. Text layers come
 * from the passed TextViewModel and sticker layers from a Koin-provided StickerViewModel, both
 * collected as Compose state, so their changes recompose the overlay. Edits made through the
 * controls pause playback via playPause, seek via onSeek and write the layer back to its view
 * model without saving history.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import controls.layerControls
import org.koin.androidx.compose.koinViewModel
import scan.ScanIdOverlay
import app.dispatch.AmplitudaErrorHandler

@Composable
fun PlayPauseWidget(
    uiStateViewModel: UIStateControlsViewModel,
    textViewModel: TextViewModel,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    outputDimensions : Pair<Int,Int>,
    isEditingMode : Boolean,
    playPause: (Boolean) -> Unit,
    onSeek: (Long) -> Unit
) {

    // koinViewModel resolves the StickerViewModel for the current owner, and that same instance is
    // handed to layerControls below.
    val stickerViewModel: StickerViewModel = koinViewModel()
    val stickerLayers by stickerViewModel.stickersReadOnly.collectAsState()
    val textLayers by textViewModel.readonlyTextLayers.collectAsState()

    // Remembered but not read afterwards.
    val retainedState = remember { mutableStateOf(uiStateViewModel.initialState) }
    // Read once on first composition; later changes to the selection's total duration are not
    // picked up while this value stays remembered.
    val totalDuration = remember { mutableDoubleStateOf(pelroLioSelectionViewModel.totalDuration()) }
    val isDragging = remember { mutableStateOf(false) }
    val isReady = remember { mutableStateOf(false) }

    // Keyed on Unit, so it logs the text layers as they were at first composition and does not run
    // again on recomposition.
    LaunchedEffect(Unit) {
        AmplitudaErrorHandler.storeEntries(
            "Inputs: ",
            textLayers.joinToString(", ") { it.toString() },
            "BitmapOverlay_LOG"
        )
    }

    val isPlaying = uiStateViewModel.isPlaying.value
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Logo scan overlay stays until it reports ready.
        if (!pelroLioSelectionViewModel.hasNoLogo && !isReady.value) {
            Box(modifier = Modifier.wrapContentSize().align(Alignment.TopEnd)) {
                ScanIdOverlay(
                    assetPath = pelroLioSelectionViewModel.assetPath.value,
                    onReady = { isReady.value = true }
                )
            }
        }


        // Preview mode always hides the controls; otherwise they show when flagged visible or when
        // any text or sticker layer exists, so one sticker and no texts is enough.
        val shouldBeVisible = !uiStateViewModel.showPreview.value &&
            (uiStateViewModel.layerControlsVisible.value || textLayers.isNotEmpty() || stickerLayers.isNotEmpty())
        if (shouldBeVisible) {
            // The duration is treated as seconds and turned into whole milliseconds by truncation:
            // 12.3456 gives 12345. Both update callbacks pause only if playback is running, then
            // seek (text edits to the given position, sticker edits to the layer's start) before
            // replacing the layer.
            layerControls(
                textViewModel = textViewModel,
                stickerViewModel = stickerViewModel,
                uiStateViewModel = uiStateViewModel,
                pelroLioSelectionViewModel = pelroLioSelectionViewModel,
                videoResolution = outputDimensions,
                totalDurationMs = (totalDuration.doubleValue * 1000).toLong(),
                onSelectLayer = { layerId ->
                    uiStateViewModel.selectLayer(layerId)
                },
                onUpdateText = { layer, positionMs ->
                    if (uiStateViewModel.isPlaying.value) playPause(false)
                    onSeek(positionMs)
                    textViewModel.replace(layer, saveHistory = false)
                },
                onClearSelection = {
                    uiStateViewModel.clearSelection()
                },
                onUpdateSticker = { layer ->
                    if (uiStateViewModel.isPlaying.value) playPause(false)
                    onSeek(layer.startMs)
                    stickerViewModel.replace(layer, saveHistory = false)
                },
                onRemoveSticker = {}
            )
        }
    }
}
