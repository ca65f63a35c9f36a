/*
 * Lays out the whole paywall list as a function over LazyListScope, adding items in a fixed order.
 * The order is: header, section labels, a spacer, one card per product, an optional trial switch,
 * the action button and an optional label. The selected index and the connectivity state are
 * shared MutableStates passed down to the cards and controls. A change to the index made in one
 * item therefore updates every card that reads it.
 */
package app.paywall7

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.inapp.models.PaywallMainConfig
import app.inapp.models.PaywallProducts
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

internal class LazyColumnContent(
    private val info: PaywallMainConfig?,
    private val state: MutableIntState,
    private val internetState: MutableState<Boolean>,
    private val viewModel: OthersUIStateControlsViewModel,
    private val content: (Boolean, Int, Boolean) -> Unit

):  (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { HeaderItemContent(info) }
        scope.items(labelResIds) { labelResId -> SectionLabel(labelResId) }
        scope.item(content = ItemLambdas.contentLambda)
        // One card per product; only the card at the selected index is marked selected.
        scope.itemsIndexed(PaywallProducts.products) { index, offer ->
            OptionCard(offer, state.intValue == index, remember(index) { PaywallScreen.SelectIndexAction(index, state) })
        }
        // The switch item exists only when the trial flag is exactly true; a null config counts as
        // false.
        if (info?.isSomeTrialAvailable == true) {
            scope.item { SwitchItemContent(state, internetState)(this) }
        }
        scope.item { ActionItemContent(info, state, internetState, viewModel, content)(this) }
        // LabelItem is added only when subtitleKey is exactly "sub" and at least one offer exists.
        if (Remotes.subtitleKey == "sub" && PaywallProducts.products.isNotEmpty()) {
            scope.item {
                // Captured before entering Box, because inside its lambda this would refer to the
                // BoxScope rather than the list item scope that LabelItemContent is invoked with.
                val itemScope = this
                Box(Modifier.fillMaxWidth()) { with(LabelItemContent(content, state, internetState)) { invoke(itemScope) } }
            }
        }
    }
}
