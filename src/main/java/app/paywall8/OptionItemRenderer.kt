/*
 * Draws one option of a lazy list, highlighted when the shared MutableIntState equals its index. A
 * tap selects the option by writing that index into the state.
 */
package app.paywall8

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallMainConfig

class OptionItemRenderer(
    private val options: ArrayList<InAppOptionModel>,
    private val settings: PaywallMainConfig?,
    private val selectedState: MutableIntState
) {
    @Composable
    internal operator fun invoke(scope: LazyItemScope, index: Int) = with(scope) {
        val option = options[index]
        val isSelected = (selectedState.intValue == index)

        // If settings is null or isFillDesign is not true, the card layout is used.
        if (settings?.isFillDesign == true) {
            // Keyed on index, so each row keeps the same click lambda across recompositions.
            val onClick = remember(index) { { selectedState.intValue = index } }
            InAppOptionCompact(option, isSelected, onClick)
        } else {
            val onClick = remember(index) { { selectedState.intValue = index } }
            InAppOptionCard(option, isSelected, onClick)
        }
    }
}
