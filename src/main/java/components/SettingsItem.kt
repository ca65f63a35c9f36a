/*
 * Two overloads draw one settings row. The short form passes a null value, and the full form lays
 * out a clickable Row: a tinted icon, a spacer, a title that fills the free width, and an optional
 * trailing value.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.compose.lambdas.HorizontalSpacer
import app.compose.lambdas.debouncedClickable
import app.ui.theme.appColors
import dimens.scaledDp
import dimens.scaledSp

/** One row of a settings card: icon, title and, when given, the current value at the end. */
@Composable
fun SettingsItem(drawableId: Int, titleText: String, onClick: () -> Unit) {
    // A null value means the trailing text is not composed at all.
    SettingsItem(iconRes = drawableId, title = titleText, value = null, onClick = onClick)
}

@Composable
fun SettingsItem(iconRes: Int, title: String, value: String?, onClick: () -> Unit) {
    // The clickable modifier comes before the padding, so the padded area also takes the tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debouncedClickable(onClick = onClick)
            .padding(horizontal = 12.scaledDp, vertical = 12.scaledDp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint recolours the drawable to the theme's icon colour, whatever colours the
        // drawable itself has.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.scaledDp),
            colorFilter = ColorFilter.tint(appColors.iconColor),
        )
        HorizontalSpacer(12.scaledDp)
        // weight(1f) gives the title all the width left after the icon, spacer and value, which
        // pushes the value to the end of the row.
        Text(text = title, modifier = Modifier.weight(1f), color = appColors.textColor, fontSize = 14.scaledSp)
        // Only null hides the value; an empty string still composes an empty Text.
        if (value != null) {
            Text(text = value, color = appColors.secondaryText, fontSize = 13.scaledSp)
        }
    }
}
