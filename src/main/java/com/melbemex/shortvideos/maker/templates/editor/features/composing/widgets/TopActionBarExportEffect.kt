package com.melbemex.shortvideos.maker.templates.editor.features.composing.widgets

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.media3.common.MediaItem
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.cutouts.CutoutsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.api.Constants
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Starts the export once it was asked for (the export button, after its ad) and no export is
 * saving yet.
 */
suspend fun exportComposedVideo(
    uiStateViewModel: UIStateControlsViewModel,
    videoProjectType: String,
    coroutineScope: CoroutineScope,
    pelroLioSelectionViewModel: PelroLioSelectionViewModel,
    cutoutsViewModel: CutoutsViewModel,
    filterViewModel: FilterViewModel,
    activeEffectsViewModel: ActiveEffectsViewModel,
    durationSeconds: Double,
    textViewModel: TextViewModel,
    stickerViewModel: StickerViewModel,
    transformer: Transformer,
    context: Context,
    templateCategory: String,
    templateName: String,
    playbackSpeed: Float,
    outPutDimensions: Pair<Int, Int>,
    keepAudio: Boolean,
    onSavingCompleted: (Any) -> Unit,
    onSavingStarts: () -> Unit,
    onExportFailed: ((String) -> Unit)?,
    onTransformerReady: (Transformer) -> Unit
) {
    // Both flags gate the export, so calling this again while saving is still requested starts
    // nothing more.
    if (uiStateViewModel.isExportStarted.value && !uiStateViewModel.isSaving.value) {
        DebugLog.write("INTER_ISSUE_LOG", "LaunchedEffect triggered export")
        // Set before anything is launched, so a repeated call takes the else branch instead of
        // exporting twice.
        uiStateViewModel.isSaving.value = true
        uiStateViewModel.isExportFinished.value = false
        onSavingStarts()

        // waits for an editor event with the export's size (EditorEvents.logEditorScreen logs the music instead): not in the build yet
        // // The logged width and height come from the export resolution, not outPutDimensions, which
        // // goes to the video export.
        // val resolution = pelroLioSelectionViewModel.exportResolution.value
        // // Logged once per export, before any work starts. Counts are sent as strings.
        // EditorEvents.logEditorScreen(
        //     name = "exporting_video",
        //     noOfClips = pelroLioSelectionViewModel.selectionState.selectedFiles.value.size.toString(),
        //     videoLength = durationSeconds.toString(),
        //     width = resolution.first,
        //     height = resolution.second,
        //     noOfTexts = textViewModel.readonlyTextLayers.value.size.toString(),
        //     templateName = templateName,
        //     templateCategory = templateCategory,
        //     filterName = pelroLioSelectionViewModel.filterViewModel.getSelectedNames(),
        //     EffectName = pelroLioSelectionViewModel.activeEffectsViewModel.joinEffectNames()
        // )

        // Progress UI runs on Main and the export on IO. Both are children of the given scope and
        // are cancelled with it.
        coroutineScope.launch(Dispatchers.Main) {
            ExportVideoEffect(viewModel = uiStateViewModel)
        }

        DebugLog.logKmp("into video export method")
        coroutineScope.launch(Dispatchers.IO) {
            // Any type other than audio_project, compared ignoring case, is exported as video.
            if (!videoProjectType.equals(Constants.audio_project, true))
                exportVideoCoroutine(
                    playbackSpeed,
                    context,
                    transformer,
                    uiStateViewModel,
                    cutoutsViewModel,
                    activeEffectsViewModel,
                    filterViewModel,
                    stickerViewModel,
                    textViewModel,
                    pelroLioSelectionViewModel,
                    videoProjectType,
                    outPutDimensions,
                    keepAudio
                ) { uri ->
                    if (uri != null) onSavingCompleted(uri)
                    else {
                        // A failed export clears both gates, so Export can start another one.
                        uiStateViewModel.isSaving.value = false
                        uiStateViewModel.isExportStarted.value = false
                        onExportFailed?.invoke(context.getString(R.string.exporting_failed))
                    }
                }
            else {
                var saved = false
                ExportAudioCoroutine(
                    context = context,
                    transformer = transformer,
                    keepAudio = keepAudio,
                    onSavingCompleted = { saved = true; onSavingCompleted(it) }
                )
                // As the video export's failure, on the main thread (the failure shows a toast).
                if (!saved) withContext(Dispatchers.Main) {
                    uiStateViewModel.isSaving.value = false
                    uiStateViewModel.isExportStarted.value = false
                    onExportFailed?.invoke(context.getString(R.string.exporting_failed))
                }
            }
        }
        // Called right after the jobs are launched, while the export is still running.
        onTransformerReady(transformer)
    }else{
        DebugLog.logKmp("TopActionBar ---> LaunchedEffect skipped (already started or not saving)")
    }
}

/**
 * An audio project's export: the project's sound alone, through the export's transformer, as an
 * AAC file (Audio-<time>.m4a in app storage) whose content uri goes to onSavingCompleted. The sound
 * is the project's music (its trimmed copy when it has one), or with none the project's audio url,
 * which the video export's rule leaves out when it lies in the stored-audio folders unless
 * keepAudio. With no sound, or when the export fails, nothing is saved.
 */
suspend fun ExportAudioCoroutine(
    context: Context,
    transformer: Transformer,
    keepAudio: Boolean,
    onSavingCompleted: (Any) -> Unit
) {
    val project = GlobalContext.get().get<PelroLioSelectionViewModel>()
    val source = project.selectedMusic.value?.let { it.audioTrimmedUri ?: it.audioUriString }?.takeIf { it.isNotEmpty() }
        ?: project.audioUrl.value?.takeIf { keepAudio || !(it.contains("/reels/audios/") || it.contains("storage/collection/")) }
    if (source == null) {
        DebugLog.write("SAVED_FILE_LOG", "Audio saving failed: the project has no sound")
        return
    }
    val file = File(context.filesDir, "Audio-" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".m4a")
    val uri = FileProvider.getUriForFile(context, "com.melbemex.shortvideos.maker.templates.editor.provider", file)
    val sound = EditedMediaItem.Builder(MediaItem.fromUri(source)).setRemoveVideo(true).build()
    val done = CompletableDeferred<Unit>()
    withContext(Dispatchers.Main) {
        transformer.addListener(object : Transformer.Listener {
            override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                transformer.removeAllListeners()
                DebugLog.write("SAVED_FILE_LOG", "Audio saved successfully: $uri")
                onSavingCompleted(uri)
                done.complete(Unit)
            }

            override fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {
                transformer.removeAllListeners()
                DebugLog.write("TRANSFORM_ERROR_LOG", "Audio export failed: ${exportException.message}")
                done.complete(Unit)
            }
        })
        transformer.start(sound, file.absolutePath)
    }
    done.await()
}
