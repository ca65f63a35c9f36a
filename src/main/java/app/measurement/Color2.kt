package app.measurement

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme

/** Colours of the current theme under the names the option rows and cards use. */
object Color2 {
    val cardBackground: Color
        get() = AppTheme.getThemeStyle().cardBackground

    val labelColor: Color
        get() = AppTheme.getThemeStyle().labelColor

    /** An option that is not selected shows no background of its own. */
    val unselectedBackground: Color
        get() = Color.Transparent

    val highlightedText: Color
        get() = AppTheme.getThemeStyle().textColor

    /** A range slider's thumb. */
    val thumbFill: Color
        get() = AppTheme.getThemeStyle().accent

    /** What a range slider clears out of its dimmed track (drawn with BlendMode.Clear). */
    val cutoutColor: Color
        get() = Color.Black

    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
