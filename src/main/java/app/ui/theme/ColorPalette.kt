package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Parses a color string into a Compose Color, falling back when it can't be parsed */
fun String.parseColor(): Color {
    return try {
        Color(android.graphics.Color.parseColor(if ("0x" in this) this.replace("0x", "#") else this))
    } catch (_: Exception) {
        Color.Unspecified
    }
}

val Zero = 0

val Primary = Color(0x3D767680)
val Secondary = Color(0xFF8E8E93)
val Tertiary = Color(0xB21A1A1A)
val Surface = Color(0xFF242323)
val White = Color(0xFFFFFFFF)
// The text colour of a filled (accent) button.
val ButtonTextColor = White
val Black = Color(0xFF000000)
val Outline = Color(0xFF636366)
val Red = Color(0xFFEF233C)

val getWhite: Color
    get() = White

/** The palette above as the screens name it, ColorPalette.White, ColorPalette.parseColor(s). */
object ColorPalette {
    @JvmField val Zero = app.ui.theme.Zero
    val Primary get() = app.ui.theme.Primary
    @JvmStatic @get:JvmName("getSecondary") val Secondary get() = app.ui.theme.Secondary
    val Tertiary get() = app.ui.theme.Tertiary
    @JvmStatic @get:JvmName("getSurface") val Surface get() = app.ui.theme.Surface
    @JvmStatic @get:JvmName("getWhite") val White get() = app.ui.theme.White
    val ColorFFFFFF get() = app.ui.theme.White
    val Black get() = app.ui.theme.Black
    val Outline get() = app.ui.theme.Outline
    val Red get() = app.ui.theme.Red
    // The count on a red badge.
    val BadgeText get() = app.ui.theme.White
    // Text on the dark screens (the AI template sheet and screen).
    val textColor get() = app.ui.theme.White
    val titleColor get() = app.ui.theme.White
    // A transition tile in the editor's picker, and its name under it.
    val TileBackground get() = app.ui.theme.Black
    val TileText get() = app.ui.theme.White

    fun parseColor(value: String): Color = value.parseColor()
}
