package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel

/**
 * Passes the current value of [visibilityState] to the [vm] ViewModel when the effect is disposed.
 */
class SearchVisibilityEffect(
    val vm: SegmentsSearchViewModel,
    val visibilityState: MutableState<Boolean>,
) : DisposableEffectResult {

    /**
     * The value is read at dispose time, so the ViewModel gets the latest visibility, not the
     * value at creation.
     */
    override fun dispose() {
        // Retrieve the value from the state holder
        val isVisible = visibilityState.value

        // Update the ViewModel boolean state
        vm.clearResults(isVisible)
    }
}
