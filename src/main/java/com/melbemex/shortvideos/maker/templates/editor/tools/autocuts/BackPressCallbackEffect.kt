/*
 * Registers an activity back-press handler while a DisposableEffect stays active. Each run builds
 * a BackPressedCallback from the selection state, view models and activity, and adds it to the
 * activity's OnBackPressedDispatcher. It then returns a result wrapping that same callback, which
 * Compose disposes when the effect leaves composition or restarts.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import com.melbemex.shortvideos.maker.templates.editor.features.composing.UIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.stickers.StickerViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.texts.TextViewModel
import com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.viewmodel.PelroLioSelectionViewModel

import kotlin.jvm.functions.Function1

class BackPressCallbackEffect(
    val selectionState: MutableState<Boolean>,
    val controlsViewModel: UIStateControlsViewModel,
    val stickerViewModel: StickerViewModel,
    val textViewModel: TextViewModel,
    val pelroLioViewModel: PelroLioSelectionViewModel,
    val activity: AutoCutsActivity,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val logTag = AutoCutsActivity.defaultIndex
        val callback = AutoCutsActivity.BackPressedCallback(
            selectionState,
            controlsViewModel,
            stickerViewModel,
            textViewModel,
            pelroLioViewModel,
            activity,
        )
        // The callback is added before the result is built, so the returned result refers to a
        // callback that is already registered; callbacks added later take precedence in the
        // dispatcher.
        activity.onBackPressedDispatcher.addCallback(callback)
        return AutoCutsActivity.DisposeBackPressCallback(callback)
    }
}
