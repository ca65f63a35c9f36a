/*
 * Collects the editing activity's project name, view-model state, cutout bitmap snapshot, speed,
 * canvas size and title and passes them to the composition launcher. A watermark is forced while
 * the purchase dialog is visible.
 */
package app.audio.trim

import app.export.text.CompositionLauncher
import app.models2.MediaLayer
import com.melbemex.shortvideos.maker.templates.editor.features.composing.VideoEditingActivity

private suspend fun compositionCreationTask(
    activity: VideoEditingActivity,
    layers: List<MediaLayer>,
    title: String
) = CompositionLauncher.createComposition(
    activity.projectName,
    activity.gridViewModel,
    activity.cutoutsViewModel.value,
    activity.filterViewModel.value,
    activity.activeEffectsViewModel.value,
    VideoEditingActivity.cutoutCache?.snapshotBitmaps(),
    layers,
    activity.speed,
    activityTitle = title,
    canvasSize = activity.canvasSize,
    forceWatermark = activity.uiStateControlsViewModel.value.isPurchaseDialogVisible.value,
    compositionSpeed = activity.playerViewModel.compositionSpeed.value
)
