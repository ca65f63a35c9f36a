/*
 * Rebuilds the editor's media composition from the selection view model and publishes it through
 * Compose states. It raises the busy flag, resolves the audio source and output size, and builds
 * the composition on a background dispatcher. On success it marks the result ready, sets the cuts
 * flag and stores the composition; on failure it shows a toast. It then clears busy and may
 * suspend until readyState meets a condition.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.transformer.Composition
import app.dispatch.SwitchAction2
import app.export.text.MediaUtils
import app.media.effects.CutoutBitmapCache
import app.util.AppLog
import app.util.UiUtils
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun callForComposition(
    uiState: OthersUIStateControlsViewModel,
    viewModel: PelroLioSelectionViewModel,
    activity: AutoCutsActivity,
    compositionState: MutableState<Composition?>,
    busyState: MutableState<Boolean>,
    progressState: MutableIntState,
    pairState: MutableState<Pair<Int, Int>>,
    cacheState: MutableState<CutoutBitmapCache?>,
    readyState: MutableState<Boolean>,
    cutsEnabledState: MutableState<Boolean>,
) {
    // Busy is raised before any work and cleared again once the build has returned, so
    // busy-guarded clicks are ignored while the build runs.
    AutoCutsActivity.writeBooleanState(busyState, true)

    progressState.intValue = 2131951936

    val cutsEnabled = uiState.isPurchaseDialogVisible.value

    val selectedAudio = viewModel.selectedMusic.value
    // The audio source is the trimmed URI if set, then the full URI, then templateDurationLabel
    // when no music is selected.
    val audioPath =
        selectedAudio?.audioTrimmedUri
            ?: viewModel.selectedMusic.value?.audioUriString
            ?: viewModel.templateDurationLabel.value

    val mediaList = viewModel.mediaItemsFlow.state.value

    val exportSettings = viewModel.exportSettings

    // Each missing export dimension gets its own default, so a null width with a height of 720
    // gives the pair 1080 to 720.
    val width = exportSettings.width ?: 1080
    val height = exportSettings.height ?: 1920

    pairState.value = width + 0 to height

    val isSvcEnabled = MediaUtils.checkDeviceSupport(activity)

    // The requested size is adjusted to what the device can output, using the support check made
    // just above.
    val fit =
        MediaUtils.fitOutputDimensions(activity, pairState.value, isSvcEnabled)

    // Runs on Dispatchers.Default so the main thread is not blocked; a null result means no
    // composition could be built.
    val builtComposition =
        withContext(Dispatchers.Default) {
            BuildCompositionFromStateCoroutine(
                ffViewModel = viewModel,
                cutouts = cacheState,
                mediaItems = mediaList,
                frameSize = exportSettings,
                compositionName = audioPath,
                targetSize = fit,
                sourcePlayerVisibility = cutsEnabled,
            )
        }

    if (builtComposition != null) {
        AppLog.recordLog(
            "V603_AUTOCUT",
            "EDIT re-composition ready → same player gets setComposition, sequences=${builtComposition.sequences.size}",
            false,
        )

        readyState.value = true

        // Readiness and the cuts flag are written before compositionState, so code that reacts to
        // the new composition already sees them.
        cutsEnabledState.value = isSvcEnabled && MediaUtils.hasThreeSilentClips(mediaList)

        compositionState.value = builtComposition
    } else {
        UiUtils.showToastById(activity, 2131953383)
    }

    AutoCutsActivity.writeBooleanState(busyState, false)

    // readyState can also still be true from an earlier successful call, and in that case this
    // call also waits in awaitCondition.
    if (readyState.value) {
        awaitCondition(SwitchAction2(readyState, 4))
    }
}
