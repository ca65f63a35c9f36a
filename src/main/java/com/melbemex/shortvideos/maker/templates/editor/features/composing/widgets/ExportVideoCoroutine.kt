/*
 * Exports the edited video in two stages. First it waits for a time that grows with the sticker
 * count, then captures the sticker bitmaps. Next it runs TransformVideoCoroutine on the IO
 * dispatcher to produce the output file, and on the main thread it stores the resulting Uri with a
 * COMPLETED status. Any exception cancels the Transformer, clears the Uri and sets ERROR. Once the
 * transform stage ends, isCancelled and isError are reset and resultOnSuspend is called on the
 * main thread with the Uri or null.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import android.net.Uri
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
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@OptIn(UnstableApi::class)
suspend fun exportVideoCoroutine(
    scale: Float,
    mContext: Context,
    mTransformer: Transformer,
    uiStateViewModel: UIStateControlsViewModel,
    cutoutsVM: CutoutsViewModel,
    activeEffectsViewModel: ActiveEffectsViewModel,
    filterVM: FilterViewModel,
    stickerViewModel: StickerViewModel,
    textVM: TextViewModel,
    pelroLioSelectionVM: PelroLioSelectionViewModel,
    fileName: String,
    videoResolution: Pair<Int, Int>,
    hasEffect: Boolean,
    resultOnSuspend: (Uri?) -> Unit,
) {
    val isCancelled = uiStateViewModel.isCancelled


    val isError = uiStateViewModel.isError

    // Each sticker adds 200 ms to the wait. For example, 5 stickers give 1000 ms, while 1 sticker
    // gives 200 ms, so the 300 ms floor applies.
    val bitmapWaitTime = stickerViewModel.stickersReadOnly.value.size * 200L
    try {
        DebugLog.logKmp("waiting for sticker bitmaps...")
        // This pauses at least 300 ms before capturing, and longer when there are many stickers.
        delay(maxOf(300L, bitmapWaitTime))
        stickerViewModel.captureAllBitmaps()
        DebugLog.logKmp("sticker bitmap capture complete")
    } catch (e: Exception) {
        // This path returns before the export try block, so resultOnSuspend is never called when
        // sticker capture fails.
        withContext(Dispatchers.Main) {
            mTransformer.cancel()
            uiStateViewModel.transformedVideoUri.value = null
            uiStateViewModel.transformationStatus.value =
                UIStateControlsViewModel.ExportStatus.ERROR

            isCancelled.value = false
        }
        isError.value = false
        DebugLog.logKmp("Resize BitmapExp: TopActionBar->${e.message}-  ")
        return
    }

    // fileUri is declared outside the try so the finally block can pick which result to deliver.
    // It stays null if the transform throws.
    var fileUri: Uri? = null
    try {
        uiStateViewModel.isPreparing.value = false

        DebugLog.logKmp("into video export method transformVideo")
        val mediaItems = pelroLioSelectionVM.getMediaItemsFlow().value
        fileUri = withContext(Dispatchers.IO) {
            // TransformVideoCoroutine is constructed and then invoked with the IO coroutine scope
            // as its argument, and its return value becomes fileUri.
            TransformVideoCoroutine(
                textVM,
                mediaItems,
                videoResolution,
                uiStateViewModel,
                filterVM,
                activeEffectsViewModel,
                pelroLioSelectionVM,
                mContext,
                stickerViewModel,
                cutoutsVM,
                fileName,
                hasEffect,
                mTransformer
            )(this)
        }

        withContext(Dispatchers.Main) {
            // If the transform returned null, the stored string is null even though the status is
            // still set to COMPLETED.
            uiStateViewModel.transformedVideoUri.value = fileUri?.toString()
            uiStateViewModel.transformationStatus.value =
                UIStateControlsViewModel.ExportStatus.COMPLETED
        }

    } catch (e: Exception) {
        // catch (e: Exception) also catches CancellationException. NonCancellable lets this
        // cleanup switch to the main thread even when the calling job has been cancelled.
        withContext(NonCancellable + Dispatchers.Main) {
            mTransformer.cancel()
            uiStateViewModel.transformedVideoUri.value = null
            uiStateViewModel.transformationStatus.value =
                UIStateControlsViewModel.ExportStatus.ERROR

            isCancelled.value = false
        }
        isError.value = false
        DebugLog.write("ERROR_LOG", "exportVideo()-> Top ActionBar fileUri$fileUri ${e.message}")
    } finally {
        // These resets run after every outcome of the transform stage, success included.
        isError.value = false
        isCancelled.value = false
        if (null != fileUri) {
            DebugLog.write("SAVED_FILE_LOG", "Video saved successfully: $fileUri")


            // NonCancellable makes sure the callback still runs if the surrounding coroutine was
            // cancelled.
            withContext(NonCancellable + Dispatchers.Main) {
                resultOnSuspend(fileUri)
            }


        } else {
            DebugLog.write("SAVED_FILE_LOG", "Video saving failed")

            withContext(NonCancellable + Dispatchers.Main) {
                resultOnSuspend(null)
            }

        }
    }


}
