package app.dashboard.ui

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel

// Scrolls by the inverted gesture delta unless the first page is loaded.
internal suspend fun SegmentScrollEffect(
    segmentViewModel: SegmentsSearchViewModel,
    scrollAnimator: ScrollableState,
    scrollAmount: Float
) {
    val seg = segmentViewModel.page.intValue
    // On page 1 the delta is dropped, yet the scrollable still reports it consumed.
    if (seg != 1) {
        scrollAnimator.scrollBy(-scrollAmount)
    }
}
