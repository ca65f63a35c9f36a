/*
 * Passes the held Boolean's current value to clearResults when disposed, so the value used is the
 * one at disposal time, not the one at construction.
 */
package app.dashboard.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel

/**
 * Saves the segment with the current visibility flag when disposed.
 */
internal class SaveSegmentOnDispose(
    private val segmentViewModel: SegmentsSearchViewModel,
    private val state: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        segmentViewModel.clearResults(state.value)
    }
}
