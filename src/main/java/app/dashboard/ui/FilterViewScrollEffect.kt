package app.dashboard.ui

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SearchFilterViewModel

/**
 * The filter grid's drag step (SearchFilterSliderHandler launches it, as FilterViewNode's
 * scrollable does inline): past the first page it scrolls by the inverted delta.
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
