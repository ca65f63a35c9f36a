package app.dashboard2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/** Horizontal offset of the footer arrow: follows [offsetState] while collapsed, zero while expanded. */
internal class FooterArrowOffset(
	private val expandedState: MutableState<Boolean>,
	private val offsetState: State<Float>
) : Function1<Density, IntOffset> {
	override fun invoke(it: Density): IntOffset {
		// toInt truncates toward zero, e.g. 3.7 becomes 3 and -2.5 becomes -2.
		val offsetPx = if (!expandedState.value) offsetState.value.toInt() else 0
		// The offset goes in the high 32 bits and zero in the low 32, e.g. 3 gives
		// 0x0000000300000000.
		return IntOffset(offsetPx, 0)
	}
}
