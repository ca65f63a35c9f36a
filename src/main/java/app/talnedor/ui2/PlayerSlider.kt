package app.talnedor.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.talnedor.processors.scaledDpInt
import app.talnedor.processors.scaledSp
import app.ui.theme.AppTheme

/**
 * The video remover's seek slider over rangeStart..rangeEnd (milliseconds of the picked video) at
 * the current position, with the elapsed seconds and hundredths beside it; a drag hands the
 * chosen millisecond to onValueChange. steps is the video's length as the panel passes it.
 */
@Composable
fun PlayerSlider(rangeEnd: Float, steps: Int, currentPositionMs: Long, rangeStart: Float, onValueChange: (Float) -> Unit) {
    val seconds = currentPositionMs / 1000
    val hundredths = (currentPositionMs % 1000) / 10
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Slider(
            value = currentPositionMs.toFloat().coerceIn(rangeStart, rangeEnd),
            onValueChange = { onValueChange(it.coerceIn(rangeStart, rangeEnd)) },
            modifier = Modifier.weight(1f),
            valueRange = rangeStart..rangeEnd,
            colors = SliderDefaults.colors(
                thumbColor = AppTheme.colors().accent,
                activeTrackColor = AppTheme.colors().accent,
                inactiveTrackColor = AppTheme.colors().inactive
            )
        )
        Text(
            "%02d:%02d".format(seconds, hundredths),
            Modifier.width(scaledDpInt(36)),
            color = AppTheme.colors().textColor,
            fontSize = scaledSp(10)
        )
    }
}
