/*
 * Draws a full-size, rounded, dark translucent panel with a spinner above a white caption taken
 * from a string resource. The AnimatedVisibilityScope receiver means callers can only invoke it
 * inside an animated-visibility block.
 */
package com.melbemex.shortvideos.maker.templates.editor.tools.autocuts.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import dimens.scaledDpInt
import dimens.scaledSp
import app.scrollanim.CircularIndicatorWithPadding

/**
 * Loader overlay content: a progress indicator with a caption, centered on a dimmed,
 * rounded background.
 */
@Composable
internal fun AnimatedVisibilityScope.AnimatedLabelContent(
        textResId: Int
) {
        // The clip comes before the background, so the rectangle fill is cut to the rounded
        // corners. Swapping the two would draw square corners. fillMaxSize makes the panel cover
        // whatever bounds the caller gives it.
        Box(
                modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(scaledDpInt(8)))
                        .background(Color(0xCC000000), RectangleShape),
                contentAlignment = Alignment.Center
        ) {
                // Centering happens on two levels. The Box centers the Column inside the panel,
                // and the Column centers each child horizontally, so spinner and caption stay
                // stacked in the middle.
                Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                ) {
                        CircularIndicatorWithPadding()
                        // This is a fixed gap between spinner and caption, scaled with the same
                        // helper as the corner radius.
                        Spacer(Modifier.height(scaledDpInt(12)))
                        // textResId must be a valid string resource id, because stringResource
                        // resolves it during composition and throws if it is missing.
                        Text(
                                text = stringResource(textResId),
                                color = Color.White,
                                fontSize = scaledSp(12),
                                fontWeight = FontWeight.Medium
                        )
                }
        }
}
