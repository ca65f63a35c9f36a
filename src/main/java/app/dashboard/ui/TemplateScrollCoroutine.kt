package app.dashboard.ui

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

/**
 * The templates grid's drag step (DashboardSliderHandler launches it, as TemplatesViewNode's
 * scrollable does inline): on the first tab the grid holds still, else it scrolls by the inverted
 * delta.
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
