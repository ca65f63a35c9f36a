/*
 * Draws the app's circular progress spinner, sized and coloured only when asked, otherwise at its
 * default size in the theme accent.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.appColors

/** A spinning progress ring of [diameter] (its natural size when not positive). */
@Composable
fun LoadingIndicator(diameter: Dp = 0.dp, color: Color = Color.Unspecified) {
    CircularProgressIndicator(
        modifier = if (diameter > 0.dp) Modifier.size(diameter) else Modifier,
        color = if (color == Color.Unspecified) appColors.accent else color,
    )
}

/**
 * The Float overload reads the number as dp, so 24f draws a 24.dp ring.
 */
@Composable
fun LoadingIndicator(diameter: Float, color: Color = Color.Unspecified) = LoadingIndicator(diameter.dp, color)
