/*
 * Draws a full-screen overlay in the theme's primary colour at 65% opacity, with a centred column
 * showing the progress of the current BackgroundRemovalState. The column holds a spacer, a
 * 120-scaled-dp box with the title content, one status line and a small centred caption. In the
 * Error state, a close icon also appears at the top end and calls onItemClick, and a red error
 * text takes the place of the status line. Every branch reads uiState.value, so a new state value
 * recomposes the whole overlay.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.ai.create

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.lambdas.VerticalSpacer
import app.compose.lambdas.showTitleText
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.ui.theme.AppTheme
import app.ui.theme.ColorPalette
import com.melbemex.shortvideos.maker.templates.editor.features.ai.viewmodel.BackgroundRemovalState

class AiCreateScreenContent(val uiState: State<BackgroundRemovalState>, val onItemClick: () -> Unit) {

    @Composable
    operator fun invoke() {
        // The partial alpha lets the screen underneath stay faintly visible.
        val overlayColor = AppTheme.getThemeStyle().primary.copy(alpha = 0.65f)
        Box(Modifier.background(overlayColor, RectangleShape).then(Modifier.fillMaxSize())) {
            // The close icon is shown only on error, so while work is running the overlay offers
            // no way out here. Its drawable is chosen by AppTheme.isDarkTheme.
            if (uiState.value is BackgroundRemovalState.Error) {
                Image(
                    painterResource(if (AppTheme.isDarkTheme) 2131231494 else 2131231495),
                    null,
                    Modifier.padding(scaledDpInt(12)).size(scaledDpInt(32)).align(Alignment.TopEnd)
                        .clickable { onItemClick() }
                )
            }
            // The 12-scaled-dp spacing is added between children, so the top spacer's 10 comes on
            // top of it.
            Column(
                Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(scaledDpInt(12)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VerticalSpacer(scaledDpInt(10))
                Box(Modifier.size(scaledDpInt(120))) {
                    showTitleText()
                }
                // The order of these three strings must match the indices 0, 1 and 2 produced by
                // the when below.
                val steps = listOf(stringResource(2131953129), stringResource(2131952437), stringResource(2131951933))
                // Error maps to -1, so a new BackgroundRemovalState subtype must be added here.
                val i = when (uiState.value) {
                    is BackgroundRemovalState.Loading -> 0
                    is BackgroundRemovalState.GenerateFirstFrame -> 1
                    is BackgroundRemovalState.AllCompleted -> 2
                    is BackgroundRemovalState.Error -> -1
                    is BackgroundRemovalState.RemoveBackground -> throw NoWhenBranchMatchedException()
                }
                // -1 marks the error case, so no step is looked up for it.
                if (i == -1) {
                    Text(stringResource(2131952374), color = ColorPalette.Red, fontSize = scaledSp(14), fontWeight = FontWeight.Medium)
                } else {
                    // Only the step whose index equals i is drawn. For example, GenerateFirstFrame
                    // gives i = 1, so only the second string appears.
                    steps.forEachIndexed { index, step ->
                        if (index == i) {
                            Text(step, color = AppTheme.getThemeStyle().black, fontSize = scaledSp(14), fontWeight = FontWeight.SemiBold)
                        }
                    }
                }
                // The caption is shown in both the error and the progress cases, below whichever
                // line was drawn.
                Text(stringResource(2131952669), color = AppTheme.getThemeStyle().black, fontSize = scaledSp(11), textAlign = TextAlign.Center)
            }
        }
    }
}
