/*
 * Draws one selectable chip for the border sheets: a rounded outline around a small label. When
 * the chip is chosen, both use the theme's primary colour; otherwise the outline is faded.
 */
package app.content

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.lambdas.debouncedClickable
import app.ui.theme.appColors
import dimens.scaledDp
import dimens.scaledSp

/** A border style's name, outlined when it is the chosen one. */
@Composable
fun StyleOptionItem(onActionCallback: () -> Unit, name: String, isSelected: Boolean) {
    val colors = appColors()
    // The outer padding spaces out neighbouring chips and sits outside the border and tap area.
    // The inner padding, placed after the clickable, widens both the outline and the touch target
    // around the text.
    Box(
        Modifier
            .padding(horizontal = scaledDp(2))
            .border(scaledDp(1), if (isSelected) colors.primary else colors.textPrimary.copy(alpha = 0.3f), RoundedCornerShape(scaledDp(12)))
            .debouncedClickable(onClick = onActionCallback)
            .padding(horizontal = scaledDp(10), vertical = scaledDp(4))
    ) {
        Text(name, color = if (isSelected) colors.primary else colors.textPrimary, fontSize = scaledSp(11))
    }
}
