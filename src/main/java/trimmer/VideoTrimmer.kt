package trimmer

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.editor.slider.LayerRangeSlider

/**
 * The duration sheet's trimmer: a range over the project's [totalDuration] seconds that starts at
 * [start] and is [length] long. Each drag hands the range's start and end in seconds (and false,
 * the range still open) to [onRangeChanged], and in milliseconds to [onRangeChangedMillis]. [uri]
 * and [fpsFilePath] name the clip the range is cut from.
 */
@Composable
fun VideoTrimmer(
    modifier: Modifier,
    context: Context,
    uri: Uri,
    totalDuration: Double,
    length: Float,
    start: Double,
    fpsFilePath: String,
    onRangeChanged: (Float, Float, Boolean) -> Unit,
    onRangeChangedMillis: (Int, Int) -> Unit,
) {
    LayerRangeSlider(modifier, totalDuration, start + length, start, { from, to -> onRangeChanged(from.toFloat(), to.toFloat(), false) }, onRangeChangedMillis)
}
