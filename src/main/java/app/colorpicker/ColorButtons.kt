/*
 * Draws a small round colour picker button: a circle filled with a sweep through the hues, with an
 * accessibility label and a click handler.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.compose.lambdas.debouncedClickable
import app.ui.theme.appColors
import dimens.scaledDp

/** The round rainbow button that opens the colour picker. */
@Composable
fun ColorPickerButton(onClick: () -> Unit) {
    // The colour list starts and ends with red so the sweep meets itself without a seam where the
    // angle wraps. Size comes after padding, so the circle is 28 scaled dp and the 2 on each side
    // lies outside it, as does the touch area.
    Box(
        Modifier
            .padding(horizontal = scaledDp(2))
            .size(scaledDp(28))
            .background(Brush.sweepGradient(listOf(Color.Red, Color.Yellow, Color.Green, Color.Cyan, Color.Blue, Color.Magenta, Color.Red)), CircleShape)
            .semantics { contentDescription = "Color picker" }
            .debouncedClickable(onClick = onClick)
    )
}
