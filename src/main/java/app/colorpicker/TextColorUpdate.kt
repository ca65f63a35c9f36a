/*
 * Click handler for one option. It records the item as selected, stores its text and logs an
 * error-report entry with colorHex. It then forwards the text and the current float states to
 * onValueChange, tagged "color" with false.
 */
package app.colorpicker

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.dispatch.AmplitudaErrorHandler

class TextColorUpdate(
    val stateHolder: MutableIntState,
    val index: Int,
    val textState: MutableState<String>,
    val text: String,
    val colorHex: String,
    val onValueChange: (String, Float, Float, Float, String, Boolean) -> Unit,
    val alpha: Float,
    val redState: MutableFloatState,
    val greenState: MutableFloatState
) : () -> Unit {
    override fun invoke() {
        stateHolder.intValue = index
        textState.value = text
        AmplitudaErrorHandler.reportError("BGColor ", colorHex, "TextLayer_LOG")
        // textState.value was just set to text, so the callback always receives this item's text.
        onValueChange(
            textState.value,
            redState.floatValue,
            greenState.floatValue,
            alpha,
            "color",
            false
        )
    }
}
