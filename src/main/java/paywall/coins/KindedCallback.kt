/*
 * One-argument callback whose kind picks the branch: kind 0 reads the target list at the
 * argument's index and returns null, and any other kind copies the argument Color into the target
 * state.
 */
package paywall.coins

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class KindedCallback(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val argument = p1
                val sb = target as List<*>
                sb[(argument as Number).toInt()]
                return null
            }
            else -> {
                val color = (p1 as Color).value
                val childModel = target as MutableState<Color>
                childModel.value = Color(color)
                return Unit
            }
        }
    }
}
