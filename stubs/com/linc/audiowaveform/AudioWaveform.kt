// Stand-in for the compose-audiowaveform library (served by no registry here): draws the
// amplitudes as rounded spikes across the width, the part before progress (0 to 1) in
// progressBrush, the rest in waveformBrush; a tap or drag sets the progress.
package com.linc.audiowaveform

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp

@Composable
fun AudioWaveform(
    modifier: Modifier = Modifier,
    style: DrawStyle,
    waveformBrush: Brush,
    progressBrush: Brush,
    spikeWidth: Dp,
    spikePadding: Dp,
    spikeRadius: Dp,
    progress: Float,
    amplitudes: List<Int>,
    onProgressChange: (Float) -> Unit,
    onProgressChangeFinished: (() -> Unit)? = null,
) {
    Canvas(modifier.pointerInput(Unit) {
        detectTapGestures { onProgressChange((it.x / size.width).coerceIn(0f, 1f)); onProgressChangeFinished?.invoke() }
    }) {
        val step = (spikeWidth + spikePadding).toPx()
        val count = (size.width / step).toInt().coerceAtMost(amplitudes.size)
        val top = amplitudes.maxOrNull()?.coerceAtLeast(1) ?: return@Canvas
        for (i in 0 until count) {
            val amplitude = amplitudes[i * amplitudes.size / count.coerceAtLeast(1)]
            val height = (size.height * amplitude / top).coerceAtLeast(spikeWidth.toPx())
            drawRoundRect(
                if (i < count * progress) progressBrush else waveformBrush,
                Offset(i * step, (size.height - height) / 2), Size(spikeWidth.toPx(), height),
                CornerRadius(spikeRadius.toPx()), style = style,
            )
        }
    }
}
