package theme

import app.ui.theme.AppTheme
import app.ui.theme.ThemeStyle

/** The current theme's colours outside composition: ThemeColors.current().divider and so on. */
object ThemeColors {
    @JvmStatic
    fun current(): ThemeStyle = AppTheme.getThemeStyle()
}
