package app.dashboard2

import androidx.compose.runtime.L1_2
import androidx.compose.runtime.s0_2

/** Horizontal offset of the footer arrow: follows [offsetState] while collapsed, zero while expanded. */
internal class FooterArrowOffset(
	private val expandedState: s0_2<Boolean>,
	private val offsetState: L1_2<Float>
) : Function1<t1.d_2, t1.l_2> {
	override fun invoke(it: t1.d_2): t1.l_2 {
		// toInt truncates toward zero, e.g. 3.7 becomes 3 and -2.5 becomes -2.
		val offsetPx = if (!expandedState.value) offsetState.value.toInt() else 0
		// The offset goes in the high 32 bits and zero in the low 32, e.g. 3 gives
		// 0x0000000300000000.
		return t1.l_2((offsetPx.toLong() shl 32) or (0L and 0xffffffffL))
	}
}
