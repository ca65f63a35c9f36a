package app.colorutil

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/** [color] as eight hex digits, alpha first ("FFEF233C"), without the "#". */
fun colorToHex(color: Color): String = String.format("%08X", color.toArgb())

/** A grey and white checkerboard behind a swatch, so a translucent colour shows as such. */
fun Modifier.swatchBackground(): Modifier = drawBehind {
    val cell = 5.dp.toPx()
    drawRect(Color.White)
    var y = 0
    while (y * cell < size.height) {
        var x = y % 2
        while (x * cell < size.width) {
            drawRect(Color.LightGray, Offset(x * cell, y * cell), Size(cell, cell))
            x += 2
        }
        y++
    }
}
