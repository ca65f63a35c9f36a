package app.compress

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.ThemeStyle

// Content of a TextButton: its label drawn in the colors' text color.
internal fun ButtonContent(colors: ThemeStyle): @Composable RowScope.() -> Unit = {
    Text(
        stringResource(2131951870),
        color = colors.textColor
    )
}
