package app.paywall.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.inapp.models.PaywallMainConfig
import app.inapp.models.InAppOptionModel
import app.inapp.models.PaywallProducts

class LazyColumnContent(
    private val item: PaywallMainConfig?,
    private val selectedIndex: MutableIntState,
    private val viewModel: OthersUIStateControlsViewModel,
    private val onSelect: (Boolean, Int) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Item order is info text, then one row per product, then the action button, then the tab
     * label.
     */
    override fun invoke(scope: LazyListScope) = with(scope) {
        item { InfoTextItem(viewModel, item)(this) }
        // options is read once and used for both the row count and the lookups, so both see the
        // same list.
        val options: ArrayList<InAppOptionModel> = PaywallProducts.products
        itemsIndexed(options) { index, option ->
            // One shared index, so at most one row is selected; a tap moves the selection.
            InAppOptionItem(option, selectedIndex.intValue == index) { selectedIndex.intValue = index }
        }
        item { ActionButtonItem(item, selectedIndex, viewModel, onSelect)(this) }
        // TabLabelItem indexes products by selectedIndex, so it is added only for the sub type
        // with a non-empty list.
        if (Remotes.paywallType == "sub" && options.isNotEmpty()) {
            item { TabLabelItem(onSelect, selectedIndex)(this) }
        }
    }
}
