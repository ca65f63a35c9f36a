/*
 * Supplies a DisposableEffect body that does nothing when the effect starts. It only returns a
 * PlayerPreviewDisposer built from the shared player and PlayerView states.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.transformer.CompositionPlayer
import androidx.media3.ui.PlayerView

class StateDisposableEffect(
    private val isReady: MutableState<CompositionPlayer?>,
    private val onCleanup: MutableState<PlayerView?>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return PlayerPreviewDisposer(isReady, onCleanup)
    }
}
