package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.LayoutDirection
import input.FlingListener
import app.inapp.models.ScreenContent

class PagerSwipeListener(
    private val layoutDirection: LayoutDirection,
    private val pagerState: PagerState,
    private val pages: List<ScreenContent.Content2>,
    private val onSwipe: (String) -> Unit
) : FlingListener {
    override fun onFling(type: Int, available: Long, consumed: Long): Long {
        // X component of the packed offset
        val velocityX = Float.fromBits((consumed shr 32).toInt())
        // A forward fling is leftward in LTR and rightward in RTL. Values within 10 are ignored.
        val shouldProcess = if (layoutDirection == LayoutDirection.Ltr) velocityX < -10f else velocityX > 10f

        // Fires only on the last page, where there is no next page to fling to.
        if (pagerState.currentPage == pages.size - 1 && shouldProcess) {
            onSwipe("swipe")
        }
        // Returning 0 consumes nothing.
        return 0L
    }

}
