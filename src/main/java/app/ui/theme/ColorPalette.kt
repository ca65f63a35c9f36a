package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Parses a color string into a Compose Color, falling back when it can't be parsed */
fun String.parseColor(): Color {
    return try {
        Color(android.graphics.Color.parseColor(if ("" in this) this.replace("", "#") else this))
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
val Black = Color(0xFF000000)
val Outline = Color(0xFF636366)
val Red = Color(0xFFEF233C)

val getWhite: Color
    get() = White
