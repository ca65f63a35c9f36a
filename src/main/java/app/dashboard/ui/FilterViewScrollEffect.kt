package app.dashboard.ui

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SearchFilterViewModel

/**
 * The filter grid's drag step (FilterViewNode's scrollable and SearchFilterSliderHandler launch it):
 * past the first page it scrolls by the inverted delta; on page 1 the grid stays, though the
 * scrollable still reports the drag as consumed.
 */
internal suspend fun FilterViewScrollEffect(
    searchFilterViewModel: SearchFilterViewModel,
    scrollAnimator: ScrollableState,
    scrollAmount: Float
) {
    if (searchFilterViewModel.pageNumber.intValue != 1) {
        scrollAnimator.scrollBy(-scrollAmount)
    }
}
