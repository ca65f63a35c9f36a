/*
 * Builds an autocut composition by handing createComposition the selection view model, its
 * cutouts, filter and active-effects view models, a snapshot of the cached cutout bitmaps, and the
 * caller's media and sizing arguments.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import app.media.effects.CutoutBitmapCache
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import app.export.text.createComposition
import app.models.FrameSize
import app.models2.MediaItem2

/**
 * A null frame aspect ratio does not fail; the fixed 0.566f value is passed in its place.
 */
suspend fun BuildCompositionCoroutine(
    ffViewModel: PelroLioSelectionViewModel,
    cutouts: CutoutBitmapCache,
    mediaItems: List<MediaItem2>,
    frameSize: FrameSize,
    compositionName: String?,
    targetSize: Pair<Int, Int>,
    sourcePlayerVisibility: Boolean
) = createComposition("Autocut", ffViewModel, ffViewModel.cutoutsViewModel, ffViewModel.filterViewModel, ffViewModel.activeEffectsViewModel, cutouts.snapshotBitmaps(), mediaItems, frameSize.aspectRatio?.toFloat() ?: 0.566f, compositionName, targetSize, sourcePlayerVisibility,  ffViewModel.canvasSize.value)
