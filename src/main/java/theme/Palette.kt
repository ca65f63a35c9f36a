package theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme

/** Named colours of the current theme that the editor's cards read. */
object Palette {
    val label: Color
        get() = AppTheme.getThemeStyle().labelColor

    val accent: Color
        get() = AppTheme.getThemeStyle().accent

    /** An effect's tag colour without its own colour. */
    val neutral: Color
        get() = AppTheme.getThemeStyle().secondaryText

    /** A colour given as "#RRGGBB" or "#AARRGGBB". */
    fun fromHex(hex: String): Color = Color(android.graphics.Color.parseColor(hex))
}
