package com.melbemex.shortvideos.maker.templates.editor.features.composing

import app.export.text.CompositionLauncher
import app.models2.MediaItem2
import kotlin.jvm.internal.Ref

/* ───────────── Export ───────────── */
suspend fun VideoEditingActivity.createCompositionCoroutine2(
    withCutouts: Ref.BooleanRef,
    choice: List<MediaItem2>,
    compositionName: String,
    size: Pair<Int, Int>,
) = CompositionLauncher.createComposition(
        // --- Core data ---
        projectType        = projectType,
        model              = pelroLioViewModel,
        cutouts            = cutoutsViewModel.value,
        filters            = filterViewModel.value,
        activeEffects      = activeEffectsViewModel.value,
        cutoutsBitmaps     = if (withCutouts.element) VideoEditingActivity.cutoutCache?.snapshotBitmaps() else null,
        compositionImages  = choice,
        aspectRatio        = aspectRatio,
        compositionName    = compositionName,
        size               = size,

        // --- UI state ---
        othersUiStateViewModel = othersUiStateViewModel.value.isPurchaseDialogVisible.value,
        // --- Speed ---
        compositionSpeed   = uiStateControlsViewModel.compositionSpeed.value
    )
