package app.dashboard2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Horizontal offset of the arrow: follows the animated value while collapsed, none once expanded.
 */
class ArrowOffset(
    private val expanded: MutableState<Boolean>,
    private val offsetX: State<Float>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // Float-to-Int truncates, so the arrow moves in whole pixels from 0 to 10. Expanded pins
        // it at 0.
        val x = if (!expanded.value) offsetX.value.toInt() else 0
        return IntOffset(x, 0)
    }
}
