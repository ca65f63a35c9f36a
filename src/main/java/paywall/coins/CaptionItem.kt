package paywall.coins

import androidx.compose.runtime.IntState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.inapp.models.InAppOptionModel
import app.norrilin.ui.InAppOptionItem
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Draws a row only for the first two offers; any other index renders nothing.
 */
internal class CaptionItem(
    private val offers: ArrayList<InAppOptionModel>,
    private val selectedState: IntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The lookup runs before the index check, so an index outside offers throws even where no
        // row is drawn.
        val item = offers[index]
        if (index < 2) {
            InAppOptionItem.OptionRow(
                identifier = "andriod_aicoins_pkgs",
                index = index,
                option = item,
                isSelected = selectedState.intValue == index,
                onClick = remember(index) {
					SelectIndexAction(index, selectedState)
				}
            )
        }
    }
}
