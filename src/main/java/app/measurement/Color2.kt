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

    /** The colour itself (the text animations list colours through it). */
    fun of(color: Color): Color = color

    /** The warm and the cool end of the text animations' colour cycles. */
    val warm: Color = Color.Magenta
    val cool: Color = Color.Cyan

    /** An unselected layer's dashed border: nothing shows, as for a sticker's. */
    val Neutral: Color
        get() = Color.Transparent

    /** The primaries the text animations' rainbows are built from, in the rainbow's order. */
    object Palette {
        fun first(): Color = Color.Red
        fun second(): Color = Color.Yellow
        fun third(): Color = Color.Green
        fun fourth(): Color = Color.Blue
    }
}
