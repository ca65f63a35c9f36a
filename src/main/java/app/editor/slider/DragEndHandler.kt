package app.editor.slider

import androidx.compose.runtime.MutableDoubleState
import app.util.UiUtils

/** A drag on the range slider ends: the final start and end go out, rounded to three decimals. */
class DragEndHandler(
    private val onValueChange: (Boolean, Double, Double) -> Unit,
    private val startValueState: MutableDoubleState,
    private val endValueState: MutableDoubleState,
) : () -> Unit {
    override fun invoke() {
        onValueChange(
            false,
            UiUtils.roundToThreeDecimals(startValueState.doubleValue),
            UiUtils.roundToThreeDecimals(endValueState.doubleValue),
        )
    }
}
