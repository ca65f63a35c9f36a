package app.colorwheel

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/** Holds the colour picked on a [ColorWheel]. */
interface ColorWheelController {
    val color: MutableState<Color>

    /** A controller starting at the ARGB colour [initialColor]. */
    class Default(initialColor: Int) : ColorWheelController {
        override val color = mutableStateOf(Color(initialColor))
    }
}

/** The wheel's colour at [position] in a wheel of [size]: the angle gives the hue, the distance from the centre the saturation. */
private fun colorAt(position: Offset, size: IntSize): Color {
    val radius = min(size.width, size.height) / 2f
    val dx = position.x - size.width / 2f
    val dy = position.y - size.height / 2f
    val hue = ((Math.toDegrees(atan2(dy, dx).toDouble()) + 360.0) % 360.0).toFloat()
    val saturation = (hypot(dx, dy) / radius).coerceIn(0f, 1f)
    return Color.hsv(hue, saturation, 1f)
}

/**
 * A hue and saturation wheel: a tap or drag picks the colour under the finger into [controller]
 * and hands it to [onColorChanged]; a ring marks the picked colour.
 */
@Composable
fun ColorWheel(modifier: Modifier?, controller: ColorWheelController, onColorChanged: (Color) -> Unit) {
    val pick = { position: Offset, size: IntSize ->
        val color = colorAt(position, size)
        controller.color.value = color
        onColorChanged(color)
    }
    Canvas(
        (modifier ?: Modifier.size(220.dp))
            .pointerInput(controller) { detectTapGestures { pick(it, size) } }
            .pointerInput(controller) { detectDragGestures { change, _ -> pick(change.position, size) } }
    ) {
        val radius = min(size.width, size.height) / 2f
        val hues = (0..360 step 30).map { Color.hsv((it % 360).toFloat(), 1f, 1f) }
        drawCircle(Brush.sweepGradient(hues, center), radius, center)
        drawCircle(Brush.radialGradient(listOf(Color.White, Color.White.copy(alpha = 0f)), center, radius), radius, center)
        val picked = FloatArray(3).also { android.graphics.Color.colorToHSV(controller.color.value.let { c -> android.graphics.Color.rgb((c.red * 255).toInt(), (c.green * 255).toInt(), (c.blue * 255).toInt()) }, it) }
        val angle = Math.toRadians(picked[0].toDouble())
        val at = Offset(center.x + (cos(angle) * picked[1] * radius).toFloat(), center.y + (sin(angle) * picked[1] * radius).toFloat())
        drawCircle(Color.Black, 10.dp.toPx(), at, style = Stroke(3.dp.toPx()))
    }
}
