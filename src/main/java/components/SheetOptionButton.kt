/*
 * Renders one tappable bottom-sheet option as a Column holding the option's text and an optional
 * thin divider.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.lambdas.debouncedClickable
import app.ui.theme.appColors
import dimens.scaledDp
import dimens.scaledSp

/** One option of a bottom sheet: its text, tappable across the row, and a divider below unless [showDivider] is false. */
@Composable
fun SheetOptionButton(text: String, showDivider: Boolean = true, onClick: () -> Unit) {
    // The clickable sits on the whole Column, so the divider strip also takes the tap.
    Column(modifier = Modifier.fillMaxWidth().debouncedClickable(onClick = onClick)) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.scaledDp, vertical = 12.scaledDp),
            color = appColors.textColor,
            fontSize = 14.scaledSp,
        )
        if (showDivider) {
            // The divider is one scaled dp tall, in the secondary text colour at 20% opacity.
            Box(Modifier.fillMaxWidth().height(1.scaledDp).background(appColors.secondaryText.copy(alpha = 0.2f)))
        }
    }
}
