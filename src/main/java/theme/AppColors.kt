package theme

import androidx.compose.runtime.Composable
import app.ui.theme.ThemeStyle

/** The current theme's colours, for the screens that read them from package theme. */
@Composable
fun appColors(): ThemeStyle = app.ui.theme.appColors()
