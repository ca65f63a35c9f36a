package theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme

/** Named colours of the current theme that the editor's cards read. */
object Palette {
    val label: Color
        get() = AppTheme.getThemeStyle().labelColor

    val accent: Color
        get() = AppTheme.getThemeStyle().accent
}
