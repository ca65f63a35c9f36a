package app.measurement

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb

/** Conversions between Compose colours (or their packed values) and Android's ARGB ints. */
object ColorUtils {
    fun toArgb(color: Color): Int = color.toArgb()

    fun toArgb(value: ULong): Int = Color(value).toArgb()

    /** The colour of a 0xAARRGGBB value. */
    fun Color(argb: Long): Color = androidx.compose.ui.graphics.Color(argb)

    /** [start] at fraction 0 to [stop] at 1. */
    fun blend(fraction: Float, start: Color, stop: Color): Color = lerp(start, stop, fraction)
}
