/*
 * Lays out the auto-cut preview inside a size-aware box. Each invocation picks a frame that keeps
 * the video's aspect ratio within the available space, rounds its corners, emits a top-start Box
 * layout node and composes AutoCutPreview as that node's child. Values are read from the state
 * holders passed in at construction, so reading them here ties recomposition to their changes. The
 * node is opened before the preview is emitted and closed with endNode after it, which nests the
 * preview inside the box.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.media3.transformer.Composition

import actions.StickerViewModelEntry
import app.talnedor.processors.ScreenDimensionsKt

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui.CallbackDispatcher
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel
import com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets.AutoCutPreviewKt

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * Serves as the content lambda of a BoxWithConstraints; the ten constructor values are captured
 * once and their state is read afresh on each invocation.
 */
class AutoCutsBoxContent(
    val videoSizeState: MutableState<Pair<Int, Int>>,
    val compositionState: MutableState<Composition?>,
    val pelroLioViewModel: PelroLioSelectionViewModel,
    val controlsViewModel: UIStateControlsViewModel,
    val activity: AutoCutsActivity,
    val selectionState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val trackCountState: IntState,
    val expandedState: MutableState<Boolean>,
    val pickerOpenState: MutableState<Boolean>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override operator fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer, int: Int) {
        var i = int
        val logTag = AutoCutsActivity.defaultIndex
        // When the caller left the scope's change bits unset, the composer is asked whether
        // boxScope changed, recording 4 for changed or 2 for unchanged.
        if ((i and 6) == 0) {
            i = i or if (composer.changed(boxScope)) 4 else 2
        }
        // The body is skipped only when the flags report the scope unchanged and nothing forces
        // execution; skipToGroupEnd then keeps the previously emitted node.
        if (!composer.shouldExecute((i and 19) != 18, i and 1)) {
            composer.skipToGroupEnd()
            return
        }
        val videoSize = videoSizeState.value
        // A zero height falls back to 9:16 instead of dividing by zero; for example, 1080x1920
        // gives 0.5625.
        val videoAspect = if (videoSize.second > 0) {
            videoSize.first.toFloat() / videoSize.second
        } else 9f / 16f
        val maxW = boxScope.maxWidth.value
        val maxH = boxScope.maxHeight.value
        val containerAspect = maxW / maxH
        // A box narrower than the video is limited by width, otherwise by height. For example, a
        // 400x600 box has aspect 0.667, which is above 0.5625, so the frame fills the 600 height
        // and is 337.5 wide. A zero maxHeight makes containerAspect infinite, which also takes the
        // height branch.
        val sizeModifier = if (containerAspect < videoAspect) {
            Modifier.fillMaxWidth().aspectRatio(videoAspect)
        } else {
            Modifier.fillMaxHeight().aspectRatio(videoAspect)
        }
        // All four corners use the same scaled radius of 12, and the clip follows sizeModifier, so
        // it cuts the aspect-fitted bounds.
        val clipModifier = sizeModifier.clip(
            RoundedCornerShape(
                topStart = ScreenDimensionsKt.scaledDp(12, composer, 6),
                topEnd = ScreenDimensionsKt.scaledDp(12, composer, 6),
                bottomEnd = ScreenDimensionsKt.scaledDp(12, composer, 6),
                bottomStart = ScreenDimensionsKt.scaledDp(12, composer, 6),
            )
        )

        // Emits the Box layout node (top-start alignment) that hosts the preview
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        // The key hash and the current composition locals are captured before the node starts, so
        // they describe this call site.
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        // materialize resolves any composed modifiers in the chain against this composer before
        // the chain is stored on the node.
        val boxModifier = composer.materialize(clipModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // A new ComposeUiNode is created on first composition; on recomposition the existing node
        // in this slot is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        // Updater.set writes each property only when the node is new or the value differs from the
        // one last set.
        Updater(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater(composer).b(ComposeUiNode.k)
        Updater(composer).set(boxModifier, ComposeUiNode.SetModifier)

        val composition = compositionState.value
        // The preview shows loading while a selection is in progress or while loadingState is set.
        val isLoading = AutoCutsActivity.isSelecting(selectionState) || loadingState.value
        val trackCount = trackCountState.intValue
        val gridModel = pelroLioViewModel
        val textViewModel = gridModel.textViewModel
        val stickerViewModel = gridModel.stickerViewModel
        val deviceDims = videoSizeState.value
        val previewModifier = Modifier.fillMaxWidth()
        val hasAudio = expandedState.value
        // No keys are checked, so the callback built on the first composition is reused for as
        // long as this slot lives.
        var onAudioTabClick = composer.rememberedValue()
        if (onAudioTabClick == Composer.Empty) {
            onAudioTabClick = CallbackDispatcher(pickerOpenState, 1)
            composer.updateRememberedValue(onAudioTabClick)
        }
        // The studio callback is rebuilt whenever controlsViewModel or activity is a different
        // instance than last time; the non-short-circuit or still runs both changedInstance
        // checks, so both are recorded.
        val dispatch = composer.changedInstance(controlsViewModel) or composer.changedInstance(activity)
        var onStudioTabClick = composer.rememberedValue()
        if (dispatch || onStudioTabClick == Composer.Empty) {
            onStudioTabClick = StickerViewModelEntry(controlsViewModel, activity, pickerOpenState, 1)
            composer.updateRememberedValue(onStudioTabClick)
        }

        // It is emitted after the node's properties are set, so it becomes the box's child; both
        // callbacks are cast to the function types AutoCutPreview takes.
        AutoCutPreviewKt.AutoCutPreview(
            composition,
            isLoading,
            trackCount,
            previewModifier,
            textViewModel,
            stickerViewModel,
            controlsViewModel,
            deviceDims,
            onAudioTabClick as Function1<Any?, Unit>,
            hasAudio,
            onStudioTabClick as Function0<Unit>,
            composer,
            100666368,
        )
        // Closes the node opened by startReusableNode and must pair with it.
        composer.endNode()
    }
}
