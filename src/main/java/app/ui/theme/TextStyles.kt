package app.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily

// Font families loaded from font resources
val RegularFont = Font(2131296259).toFontFamily()
val BoldFont = Font(2131296257).toFontFamily()

val EmptyTitle = ""

val EmptyBody = ""

val EmptyCaption = ""

/** The fonts as the screens name them, TextStyles.RegularFont and TextStyles.BoldFont. */
object TextStyles {
    @JvmField
    val RegularFont = app.ui.theme.RegularFont

    @JvmField
    val BoldFont = app.ui.theme.BoldFont

    @JvmField
    val fontFamily = app.ui.theme.RegularFont
}
