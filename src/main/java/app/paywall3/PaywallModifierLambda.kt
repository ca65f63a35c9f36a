package app.paywall3

import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset

class PaywallModifierLambda(val state: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 reads a numeric state and truncates it toward zero, so 12.7 gives x = 12.
                val value = (state as State<*>).value as Number
                val floatVal = value.toFloat()
                val x = floatVal.toInt()
                // x in the high 32 bits, y (0) in the low 32 bits
                val offset = IntOffset(x, 0)
                return offset
            }
            // else -> {
            //     val targetState = state as u0.h_2
            //     // For any other kind, p1 passes when no filter is set.
            //     val filterResult = targetState.d
            //     val modifier = if (filterResult != null) {
            //         val result = filterResult.a(p1)
            //         result
            //     } else {
            //         true
            //     }
            //     return modifier
            // }
            else -> throw UnsupportedOperationException("waits for u0.h_2: in no file of the build")
        }
    }
}
