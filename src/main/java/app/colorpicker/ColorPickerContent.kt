/*
 * Renders the body of a colour dialog: a colour wheel, a preview of the current colour with its
 * hex text, and an OK button. The wheel writes each selection into the shared currentColor state,
 * which drives the preview and the label on recomposition. OK converts that colour with
 * colorToHex, hands the result to onColorChanged and then clears toggleDialog. The caller owns
 * both MutableState objects, so the selection and the open flag are visible outside this class.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colorutil.colorToHex
import app.colorutil.swatchBackground
import app.colorwheel.ColorWheel
import app.colorwheel.ColorWheelController
import app.ui.theme.AppTheme.getThemeStyle

/**
 * Implements a composable function type, so an instance can be passed wherever composable content
 * is expected and is rendered by invoking it.
 */
class ColorPickerContent(
    val controller: ColorWheelController.Default,
    val onColorChanged: (String) -> Unit,
    val toggleDialog: MutableState<Boolean>,
    val currentColor: MutableState<Color>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // IntrinsicSize.Max sizes the panel to its widest content, so the full-width button
        // stretches only as far as that width.
        Box(
            Modifier.width(IntrinsicSize.Max)
                .clip(RoundedCornerShape(32.dp))
                .background(getThemeStyle().panelColor)
        ) {
            Box(Modifier.padding(32.dp)) {
                Column {
                    // The remembered lambda keeps one instance across recompositions and only
                    // stores the colour; conversion to text happens later, for display and on
                    // confirmation.
                    ColorWheel(
                        null,
                        controller,
                        remember { { color: Color -> currentColor.value = color } }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // swatchBackground is applied before background, so the current colour is
                        // drawn over it inside the fully rounded clip.
                        Box(
                            Modifier
                                .size(50.dp, 30.dp)
                                .clip(RoundedCornerShape(50))
                                .border(0.3.dp, Color.LightGray, RoundedCornerShape(50))
                                .swatchBackground()
                                .background(currentColor.value)
                        )
                        // The "#" exists only in this label; the bold part is colorToHex's output
                        // as is.
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(color = getThemeStyle().textColor)) {
                                    append("#")
                                }
                                withStyle(SpanStyle(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)) {
                                    append(colorToHex(currentColor.value))
                                }
                            },
                            fontSize = 14.sp,
                            color = getThemeStyle().textColor,
                            fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // The value sent is colorToHex's output without the "#" shown in the label,
                    // and the callback runs before the dialog flag is cleared.
                    Button(
                        onClick = {
                            onColorChanged(colorToHex(currentColor.value))
                            toggleDialog.value = false
                        },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(50)
                    ) {
                        Text(text = "OK")
                    }
                }
            }
        }
    }
}
