package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class StateDisposableEffect(
    private val isReady: MutableState<Boolean>,
    private val onCleanup: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Nothing happens on entry. Both states are only handed to the disposal result.
        return PlayerPreviewDisposer(isReady, onCleanup)
    }
}
