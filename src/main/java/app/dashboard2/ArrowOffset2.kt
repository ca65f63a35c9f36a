/*
 * Turns the animated arrow value into a horizontal IntOffset for the arrow icon, holding it at 0
 * while expandedState is true.
 */
package app.dashboard2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class ArrowOffset2(private val expandedState: MutableState<Boolean>, arrowOffset: State<Float>) : Function1<Density, IntOffset> {

    val arrowOffset: State<*> = arrowOffset

    override fun invoke(p1: Density): IntOffset {
        // The conversion truncates toward zero, so 9.7 becomes 9.
        val offsetX = if (expandedState.value) 0 else (arrowOffset.value as Number).toFloat().toInt()
        // x in the high 32 bits, y (0) in the low 32 bits
        return IntOffset(offsetX, 0)
    }
}
