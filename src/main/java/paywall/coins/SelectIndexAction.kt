/*
 * Click action that writes its fixed index into the shared selection state.
 */
package paywall.coins

import androidx.compose.runtime.MutableIntState

class SelectIndexAction(private val index: Int, private val indexState: MutableIntState) : () -> Unit {
    override fun invoke() {
        indexState.intValue = index
    }
}
