package app.paywall.ui2

import L.H_2
import androidx.compose.runtime.MutableIntState
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import app.inapp.models.PaywallMainConfig
import offers.PaywallProduct
import app.inapp.models.PaywallProducts
import r0.v_2

class LazyColumnContent(
    private val item: PaywallMainConfig?,
    private val selectedIndex: MutableIntState,
    private val viewModel: OthersUIStateControlsViewModel,
    private val onSelect: (Int, String) -> Unit
) : Function1<H_2, Unit> {
    /**
     * Item order is info text, then one row per product, then the action button, then the tab
     * label.
     */
    operator override fun invoke(scope: H_2) {
        H_2.h(scope, v_2(-997887810, InfoTextItem(viewModel, item), true), 3)
        // options is read once and passed to both the index getter and the row renderer, so the
        // row count and the lookups use the same list.
        val options: ArrayList<PaywallProduct> = PaywallProducts.products
        val size = options.size
        scope.c(size, null, ListIndexGetter(options), v_2(2039820996, OptionItemRenderer(options, selectedIndex), true))
        H_2.h(scope, v_2(1111636967, ActionButtonItem(item, selectedIndex, viewModel, onSelect), true), 3)
        // TabLabelItem indexes products by selectedIndex, so it is added only for the sub type
        // with a non-empty list.
        if (Remotes.paywallType == "sub" && options.isNotEmpty()) {
            H_2.h(scope, v_2(1370871875, TabLabelItem(onSelect, selectedIndex), true), 3)
        }
    }
}
