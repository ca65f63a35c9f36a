/*
 * Shows a modal colour picker built on three remembered HSV floats. Each slider writes one of
 * them, and the preview box, the live reports and the Done result are all rebuilt from all three.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import app.ui.theme.appColors
import dimens.scaledDp

/**
 * The colour picker a sheet opens: hue, saturation and brightness sliders over a preview of the
 * colour. Each move reports the colour to onColorChanged, Done reports it to onColorSelected and
 * onDismissCallback; dismissing the dialog reports nothing.
 */
@Composable
fun ColorPickerDialog(
    showColorPicker: Boolean,
    onDismissRequest: () -> Unit,
    onColorChanged: (Color) -> Unit,
    onColorSelected: (Color) -> Unit,
    onDismissCallback: (Color) -> Unit
) {
    // Returning before the remember calls drops the three values while the dialog is hidden. Every
    // opening therefore starts again at hue 0 with full saturation and brightness, which is red.
    if (!showColorPicker) return
    val hue = remember { mutableFloatStateOf(0f) }
    val saturation = remember { mutableFloatStateOf(1f) }
    val brightness = remember { mutableFloatStateOf(1f) }
    // Recomputed from the states on each recomposition, so the preview box and Done use the
    // current slider positions.
    val color = Color.hsv(hue.floatValue, saturation.floatValue, brightness.floatValue)
    Dialog(onDismissRequest) {
        Column(Modifier.background(appColors().background, RoundedCornerShape(scaledDp(12))).padding(scaledDp(12))) {
            Box(Modifier.fillMaxWidth().height(scaledDp(40)).background(color, RoundedCornerShape(scaledDp(8))))
            // Hue spans 0 to 360 degrees, as Color.hsv takes it; saturation and brightness span 0
            // to 1.
            for ((label, state, max) in listOf(Triple("Hue", hue, 360f), Triple("Saturation", saturation, 1f), Triple("Brightness", brightness, 1f))) {
                Text(label, color = appColors().textPrimary)
                // The colour is rebuilt after the write instead of reusing color, which still
                // holds the value from before this move. For example, dragging hue to 120 reports
                // pure green at once.
                Slider(state.floatValue, { state.floatValue = it; onColorChanged(Color.hsv(hue.floatValue, saturation.floatValue, brightness.floatValue)) }, valueRange = 0f..max)
            }
            // Done calls both callbacks in this order but does not call onDismissRequest itself.
            TextButton({ onColorSelected(color); onDismissCallback(color) }) { Text("Done", color = appColors().primary) }
        }
    }
}
