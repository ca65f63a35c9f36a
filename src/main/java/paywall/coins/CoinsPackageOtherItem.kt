/*
 * Counterpart of CaptionItem for the remaining offers: it draws an OptionRow only for index 2 and
 * above, selected when selectedState equals its index, with a SelectIndexAltAction remembered per
 * index.
 */
package paywall.coins

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.inapp.models.InAppOptionModel
import app.norrilin.ui.OptionRow
import androidx.compose.foundation.lazy.LazyItemScope

internal class CoinsPackageOtherItem(
    private val packages: ArrayList<InAppOptionModel>,
    private val selectedState: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = packages[index]
        if (index >= 2) {
			OptionRow("andriod_aicoins_pkgs", index, item, selectedState.intValue == index, remember(index) { SelectIndexAltAction(index, selectedState) }
            )
        }
    }
}
