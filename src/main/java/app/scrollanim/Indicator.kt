/*
 * Three composables that each draw a circular progress spinner inside a Box, differing in how that
 * box is sized. The first is a fixed-height, full-width strip, the second a centered slot within a
 * full-size area, and the third a bare box that wraps the spinner. Colors come from the theme's
 * indicator color, and every size is in scaledDp.
 */
package app.scrollanim

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import dimens.scaledDp
import app.ui.theme.AppTheme

/**
 * The caller's modifier is applied first, then full width, a height of 120 scaledDp and 4 scaledDp
 * of padding. The 28 scaledDp spinner is centered inside that area.
 */
@Composable
fun CircularIndicatorBox(
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 2.scaledDp,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(120.scaledDp)
            .padding(4.scaledDp),
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(28.scaledDp)
                .align(Alignment.Center),
            color = AppTheme.getThemeStyle().indicatorColor,
            strokeWidth = strokeWidth
        )
    }
}

@Composable
fun CircularIndicatorRow(
    size: Dp = 28.scaledDp,
    strokeWidth: Dp = 2.scaledDp,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The outer box fills the available space, and this inner box of the given size is
        // centered in it. The spinner inside keeps its own 28 scaledDp size request.
        Box(
            modifier = Modifier
                .size(size)
                .align(Alignment.Center)
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(28.scaledDp)
                    .align(Alignment.Center),
                color = AppTheme.getThemeStyle().indicatorColor,
                strokeWidth = strokeWidth
            )
        }
    }
}

/**
 * Unlike the other two, this one takes color as a parameter. Its Box has no size of its own, so it
 * wraps the spinner and takes up exactly size, which defaults to 22 scaledDp.
 */
@Composable
@JvmName("CircularIndicatorWithPadding")
fun CircularIndicatorWithPadding(
    color: Color = AppTheme.getThemeStyle().indicatorColor,
    size: Dp = 22.scaledDp,
    strokeWidth: Dp = 2.scaledDp,
) {
    Box(
        modifier = Modifier
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(size)
                .align(Alignment.Center),
            color = color,
            strokeWidth = strokeWidth
        )
    }
}
