package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme

/** Container colour of the settings help-video sheet: the current theme's sheet background. */
val SheetBackground: Color
    get() = AppTheme.getThemeStyle().sheetBackground
