/*
 * Each call ignores its scope and returns a new SaveSegmentOnDispose holding the search view model
 * and the tracked Boolean state, for use as a DisposableEffect body.
 */
package app.dashboard.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel

class SearchEffectFactory(
    val searchViewModel: SegmentsSearchViewModel,
    val trackedState: MutableState<Boolean>
) : (DisposableEffectScope) -> Any {
    override fun invoke(DisposableEffect: DisposableEffectScope): Any {
        return SaveSegmentOnDispose(searchViewModel, trackedState)
    }
}
