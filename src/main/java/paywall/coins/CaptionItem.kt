/*
 * Draws an OptionRow only for offers at index 0 and 1 and renders nothing for later indices. A row
 * is marked selected when selectedState holds its index, and its SelectIndexAction is remembered
 * per index.
 */
package paywall.coins

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.inapp.models.InAppOptionModel
import app.norrilin.ui.OptionRow
import androidx.compose.foundation.lazy.LazyItemScope

internal class CaptionItem(
    private val offers: ArrayList<InAppOptionModel>,
    private val selectedState: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = offers[index]
        if (index < 2) {
            OptionRow("andriod_aicoins_pkgs", index, item, selectedState.intValue == index, remember(index) {
					SelectIndexAction(index, selectedState)
				}
            )
        }
    }
}
