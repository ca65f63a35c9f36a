/*
 * Supplies the item list of a paywall LazyColumn as an object that implements (LazyListScope) ->
 * Unit. In order it emits a heading item, one option row for each product, a toggle item and, when
 * a condition holds, a continue button. The shared scrollState and the content callback are passed
 * on to the option rows, the toggle and the button.
 */
package app.paywall8

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.inapp.models.PaywallMainConfig
import app.inapp.models.PaywallProducts
import app.remotes.Remotes
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

/**
 * Implementing the function type lets an instance be passed straight to a lazy list as its content
 * lambda. Each call of invoke emits the items again.
 */
class OthersLazyColumnContent(
    val info: PaywallMainConfig?,
    val scrollState: MutableIntState,
    val viewModel: OthersUIStateControlsViewModel,
    val content: (Boolean, Int) -> Unit
) : (LazyListScope) -> Unit
{
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item { InfoItemContent(info) }

            // Each row creates an OptionItemRenderer with the whole product list and invokes it at
            // once with the item scope and that row's index.
            itemsIndexed(PaywallProducts.products) { index, _ ->
                OptionItemRenderer(
                    PaywallProducts.products,
                    info,
                    scrollState
                )(this, index)
            }

            item {
                PaywallToggleItem(
                    info,
                    scrollState,
                    viewModel,
                    content
                )(this)
            }
            // The button appears only when subtitleKey equals "sub" exactly and at least one
            // product exists. For example, "subs" or an empty product list gives no button item.
            if (Remotes.subtitleKey == "sub" && PaywallProducts.products.isNotEmpty()) {
                item {
                    // The item scope is saved here, because inside the Box lambda this refers to
                    // the BoxScope. ContinueButtonItem still needs the item scope.
                    val scope = this
                    Box(Modifier.fillMaxWidth()) {
                        with(ContinueButtonItem(content, scrollState)) { invoke(scope) }
                    }
                }
            }
        }

    }

}
