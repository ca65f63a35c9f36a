/*
 * A nested scroll connection that asks to finish with "swipe" when the user keeps dragging forward
 * on the last page. It consumes none of the scroll, so the pager's normal scrolling is unchanged.
 */
package com.melbemex.shortvideos.maker.templates.editor.startups.onboardings.intro_indicator

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import app.inapp.models.ScreenContent

class PagerSwipeListener(
    private val layoutDirection: LayoutDirection,
    private val pagerState: PagerState,
    private val pages: List<ScreenContent.Content2>,
    private val onSwipe: (String) -> Unit
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // X component of the offset left unconsumed by the pager
        val velocityX = available.x
        // A forward drag is negative x in left-to-right layouts and positive x in right-to-left
        // ones. For example, available.x of -25 in Ltr passes, while -5 does not.
        val shouldProcess = if (layoutDirection == LayoutDirection.Ltr) velocityX < -10f else velocityX > 10f

        // This can fire on several scroll events within one drag, so onSwipe must tolerate
        // repeated calls.
        if (pagerState.currentPage == pages.size - 1 && shouldProcess) {
            onSwipe("swipe")
        }
        // Returning zero consumes nothing.
        return Offset.Zero
    }

}
