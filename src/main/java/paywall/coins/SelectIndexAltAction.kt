/*
 * Does the same as SelectIndexAction: stores its fixed index into the given state when invoked.
 */
package paywall.coins

import androidx.compose.runtime.MutableIntState

class SelectIndexAltAction(private val index: Int, private val indexState: MutableIntState) : Function0<Unit> {
    override fun invoke() {
        indexState.intValue = index
    }
}
