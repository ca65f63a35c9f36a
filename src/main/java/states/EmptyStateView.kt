/*
 * Shows a centred column for a list with nothing to show: a picture, the message in the theme's
 * text colour and, only when showRetry is true, a Retry label in the accent colour that calls
 * onRetry when tapped.
 */
package states

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppTheme
import dimens.scaledDp
import dimens.scaledSp
import modifiers.noRippleClickable

/** A list's empty or offline state: its picture and message, and a retry when showRetry. */
@Composable
fun EmptyStateView(modifier: Modifier, message: String, imageRes: Int, showRetry: Boolean, onRetry: () -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The picture has no content description, so accessibility services pass over it.
        Image(painterResource(imageRes), null, Modifier.size(scaledDp(64)))
        Text(message, color = AppTheme.getThemeStyle().textColor, fontSize = scaledSp(12))
        if (showRetry) {
            // The Retry label is the only part of the view that reacts to taps.
            Text("Retry", Modifier.noRippleClickable(onRetry), color = AppTheme.getThemeStyle().accent, fontSize = scaledSp(12))
        }
    }
}
