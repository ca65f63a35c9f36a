package themes

import app.ui.theme.AppTheme
import app.ui.theme.ThemeStyle

/** The current theme's colours, as the dashboard's bars read them. */
fun getAppTheme(): ThemeStyle = AppTheme.getThemeStyle()
