/*
 * Builds the same autocut composition as the cache-taking variant, but reads the cutout cache
 * through a Compose MutableState, so the cache may be absent.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.MutableState
import app.media.effects.CutoutBitmapCache
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.export.text.createComposition
import app.models.FrameSize
import app.models2.MediaItem2

/**
 * When cutouts.value is null, thumbBitmaps is passed as null rather than a snapshot;
 * canvasSize.value is read once at call time and passed as speedConfig, so later changes do not
 * reach this composition.
 */
suspend fun BuildCompositionFromStateCoroutine(
    ffViewModel: PelroLioSelectionViewModel,
    cutouts: MutableState<CutoutBitmapCache?>,
    mediaItems: List<MediaItem2>,
    frameSize: FrameSize,
    compositionName: String?,
    targetSize: Pair<Int, Int>,
    sourcePlayerVisibility: Boolean
) = createComposition(
    "Autocut",
    ffViewModel,
    ffViewModel.cutoutsViewModel,
    ffViewModel.filterViewModel,
    ffViewModel.activeEffectsViewModel,
    thumbBitmaps = cutouts.value?.snapshotBitmaps(),
    mediaItems,
    frameSize.aspectRatio?.toFloat() ?: 0.566f,
    compositionName,
    targetSize,
    sourcePlayerVisibility,
    speedConfig = ffViewModel.canvasSize.value
)
