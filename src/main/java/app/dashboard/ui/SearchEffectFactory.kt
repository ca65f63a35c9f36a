package app.dashboard.ui

import androidx.compose.runtime.S_2
import androidx.compose.runtime.s0_2
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel

/**
 * Each effect gets a new SaveSegmentOnDispose holding the view model and trackedState. The scope
 * argument is unused.
 */
class SearchEffectFactory(
    val searchViewModel: SegmentsSearchViewModel,
    val trackedState: s0_2<*>
) : (S_2) -> Any {
    override fun invoke(DisposableEffect: S_2): Any {
        return SaveSegmentOnDispose(searchViewModel, trackedState)
    }
}
