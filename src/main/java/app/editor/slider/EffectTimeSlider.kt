package app.editor.slider

import android.content.Context
import android.net.Uri
import androidx.compose.material3.RangeSlider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

/**
 * The time range of an applied effect over the clip (0 to duration seconds): it starts at start
 * and lasts length. Moving it reports the new start and end, and the moved edge to seek to.
 */
@Composable
fun FilterLayerSlider(
    modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") videoUri: Uri,
    duration: Double,
    length: Float,
    start: Double,
    @Suppress("UNUSED_PARAMETER") fileType: String,
    onChange: (Float, Float, Float) -> Unit,
    @Suppress("UNUSED_PARAMETER") onChangeMillis: (Int, Int) -> Unit,
) {
    val total = duration.toFloat().coerceAtLeast(0.1f)
    val range = remember(start, length) { mutableStateOf(start.toFloat().coerceIn(0f, total)..(start.toFloat() + length).coerceIn(0f, total)) }
    RangeSlider(
        value = range.value,
        onValueChange = { moved ->
            val seek = if (moved.start != range.value.start) moved.start else moved.endInclusive
            range.value = moved
            onChange(moved.start, moved.endInclusive, seek)
        },
        modifier = modifier,
        valueRange = 0f..total,
    )
}
