/*
 * Draws a sheet header's action as an accent-coloured, semi-bold label of the given string
 * resource; taps reach onClick without a ripple.
 */
package buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppTheme
import dimens.scaledDp
import dimens.scaledSp
import modifiers.noRippleClickable

/** A sheet header's action, shown as its word (the string labelRes: close, done). */
@Composable
fun HeaderIconButton(modifier: Modifier, labelRes: Int, onClick: () -> Unit) {
    // Clickable comes before padding, so the 4 scaled dp padding lies inside the tap area.
    Text(
        text = stringResource(labelRes),
        modifier = modifier.noRippleClickable(onClick).padding(scaledDp(4)),
        color = AppTheme.getThemeStyle().accent,
        fontSize = scaledSp(12),
        fontWeight = FontWeight.W600,
    )
}
