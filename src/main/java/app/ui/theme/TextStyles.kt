package app.ui.theme

import com.melbemex.shortvideos.maker.templates.editor.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily

// Font families loaded from font resources
val RegularFont = Font(R.font.app_font_regular).toFontFamily()
val BoldFont = Font(R.font.app_font_bold).toFontFamily()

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
