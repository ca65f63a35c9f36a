/*
 * Handles a colour picked from the picker. It hides the picker, stores the colour as "#"-prefixed
 * hex text, logs it with the layer name, and forwards the result to onColorChanged. Hue and
 * brightness come from shared float states, while alpha is fixed when the object is built.
 */
package app.colorpicker

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.colorutil.colorToHex
import app.util.DebugLog
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function6

class ColorChangedLambda(
    val hexText: MutableState<String>,
    val layerName: String,
    val onColorChanged: Function6<String, Float, Float, Float, String, Boolean, Unit>,
    val alpha: Float,
    val pickerVisible: MutableState<Boolean>,
    val hueState: FloatState,
    val brightnessState: FloatState
) : Function1<Color, Unit> {
    override fun invoke(colorObj: Color) {
        val colorLong = colorObj.value.toLong()
        pickerVisible.value = false
        val c = colorToHex(colorObj)
        // The callback below reads the hex back from this state, so this write must come first.
        hexText.value = "#$c"
        DebugLog.log("TextLayer_LOG", "Color: ${hexText.value},  $layerName")
        // Hue and brightness are read at call time. The last two arguments are always the tag
        // "color" and false.
        onColorChanged.invoke(
            hexText.value,
            hueState.floatValue,
            brightnessState.floatValue,
            alpha,
            "color",
            false
        )
    }
}
