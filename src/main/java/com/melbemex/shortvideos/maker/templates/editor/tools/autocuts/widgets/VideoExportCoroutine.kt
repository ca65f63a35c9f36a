/*
 * Runs a video export in two phases: it pauses briefly and captures sticker bitmaps, then passes
 * the selected media and the editor's layer state to TransformVideoCoroutine on the IO dispatcher
 * to get an output URI. Export state lives in the UI state view model. The result URI and status
 * are written on the main dispatcher, and the exporting and cancelled flags are reset once either
 * phase ends. If the capture phase fails, the function returns early and never calls onResult.
 * Otherwise the finally block calls onResult once, with the URI or with null.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.transformer.Transformer
import app.export.text.TransformVideoCoroutine
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Callers must run this from a coroutine. The outcome comes back through onResult, which always
 * runs on the main dispatcher, not as a return value.
 */
@OptIn(UnstableApi::class)
internal suspend fun exportVideo(
    videoScale: Float,
    context: Context,
    transformer: Transformer,
    uiStateModel: UIStateControlsViewModel,
    cutoutsViewModel: CutoutsViewModel,
    activeEffectsViewModel: ActiveEffectsViewModel,
    filterViewModel: FilterViewModel,
    stickerViewModel: StickerViewModel,
    textViewModel: TextViewModel,
    pelroLioViewModel: PelroLioSelectionViewModel,
    outputPath: String,
    correctedBackSize: Pair<Int, Int>,
    onResult: (Uri?) -> Unit,
    enableAudio: Boolean,
) {
    // Stays null unless the transform returns a URI. The finally block reads it to choose between
    // success and failure reporting.
    var outputUri: Uri? = null
    var bitmapCount = textViewModel.readonlyTextLayers.value.size * 200L  // 200 per text layer; not used further
    try {
        DebugLog.logKmp("waiting for sticker bitmaps...")
        delay(500)  // Initial delay
        stickerViewModel.captureAllBitmaps()  // Capture sticker bitmaps
        DebugLog.logKmp("sticker bitmap capture complete")
    } catch (e: Exception) {
        // A capture failure ends the export before any transformation starts. It sets ERROR and
        // cancels the transformer, and onResult is not called on this path.
        withContext(Dispatchers.Main) {
            transformer.cancel()  // Cancel transformation
            uiStateModel.transformedVideoUri.value = null  // Reset output URI
            uiStateModel.transformationStatus.value = UIStateControlsViewModel.ExportStatus.ERROR  // Update status to error
            uiStateModel.isCancelled.value = false  // Set busy state to false
        }
        uiStateModel.isExporting.value = false
        DebugLog.logKmp("Resize BitmapExp: TopActionBar->${e.message}-  ")
        return
    }
    try {
        // Preparing ends only after the bitmaps are captured, just before the transformation
        // begins.
        uiStateModel.isPreparing.value = false
        DebugLog.logKmp("into video export method transformVideo")
        // Takes a snapshot of the current media list, so later updates to the flow do not reach
        // this export.
        val mediaItems = pelroLioViewModel.getMediaItemsFlow().value  // Access media list

        // Transform the video off the main thread
        outputUri =
            withContext(Dispatchers.IO) {
                // The object is built and then invoked with the IO coroutine scope, and whatever
                // it returns becomes outputUri.
                TransformVideoCoroutine( // Call transformVideo function
                    textViewModel,
                    mediaItems,
                    correctedBackSize,
                    uiStateModel,
                    filterViewModel,
                    activeEffectsViewModel,
                    pelroLioViewModel,
                    context,
                    stickerViewModel,
                    cutoutsViewModel,
                    outputPath,
                    enableAudio,
                    transformer,
                )(this)
            }
        withContext(Dispatchers.Main) {
            // If the transform returns null, this still sets COMPLETED and stores a null URI
            // string.
            uiStateModel.transformedVideoUri.value = outputUri?.toString()  // Store the URI of the saved video
            uiStateModel.transformationStatus.value = UIStateControlsViewModel.ExportStatus.COMPLETED  // Mark status as completed
        }
    } catch (e: Exception) {
        // This is the same reset as the capture failure path. If the failure came from the
        // main-thread update above, outputUri is already set.
        withContext(Dispatchers.Main) {
            transformer.cancel()  // Cancel transformation
            uiStateModel.transformedVideoUri.value = null  // Reset output URI
            uiStateModel.transformationStatus.value = UIStateControlsViewModel.ExportStatus.ERROR  // Update status to error
            uiStateModel.isCancelled.value = false  // Set busy state to false
        }
        uiStateModel.isExporting.value = false
        DebugLog.write("ERROR_LOG", "exportVideo()-> Top ActionBar fileUri$outputUri ${e.message}")
    } finally {
        // These resets run on the caller's context, not on Main, and they repeat the flag resets
        // done in the catch block.
        uiStateModel.isExporting.value = false // Update exporting state
        uiStateModel.isCancelled.value = false  // Set busy state to false
        // The callback argument depends only on outputUri, not on transformationStatus. A set URI
        // is reported as saved even after an exception.
        if (outputUri != null) {
            DebugLog.write("SAVED_FILE_LOG", "Video saved successfully: $outputUri")
            withContext(Dispatchers.Main) {
                onResult(outputUri)  // Call onResult with the saved video URI
            }
        } else {
            DebugLog.write("SAVED_FILE_LOG", "Video saving failed")
            withContext(Dispatchers.Main) {
                onResult(null)
            }
        }
    }
}
