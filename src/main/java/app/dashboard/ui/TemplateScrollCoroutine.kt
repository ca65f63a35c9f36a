package app.dashboard.ui

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

/**
 * The templates grid's drag step (TemplatesViewNode's scrollable and DashboardSliderHandler launch
 * it): on the first tab the grid holds still, else it scrolls by the inverted delta, since a
 * downward finger drag must move the grid back toward its start.
 */
internal suspend fun TemplateScrollCoroutine(
    dashboardViewModel: DashboardViewModel,
    scrollAnimator: ScrollableState,
    scrollAmount: Float
) {
    if (dashboardViewModel.activeTabIndex.intValue == 1) {
        scrollAnimator.scrollBy(0F)
    } else {
        scrollAnimator.scrollBy(-scrollAmount)
    }
}
