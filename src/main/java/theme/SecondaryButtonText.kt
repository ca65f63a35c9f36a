package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.appColors

/** Label colour on a secondary (surface-coloured) button, such as the filter bar's Clear. */
val SecondaryButtonText: Color
    @Composable get() = appColors().secondButtonTextColor
