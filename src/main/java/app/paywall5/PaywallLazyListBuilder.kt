/*
 * Fills a lazy list as a function value: a heading item, one option row per product, a continue
 * item, and an extra OptionListItem item when the paywall type is "sub" and there is at least one
 * product. The option, continue and extra items share the MutableIntState content.
 */
package app.paywall5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableIntState
import app.inapp.models.PaywallProducts
import app.remotes.Remotes

class PaywallLazyListBuilder(
    private val context: android.content.Context,
    private val content: MutableIntState,
    private val contentBuilder: (Boolean, Int) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        // toList copies the shared list, so the item count and every row see the same products
        // even if PaywallProducts.products changes later.
        val safeProducts = PaywallProducts.products.toList()

        p1.item() {
            PaywallHeadingItem(context)(this)
        }

        p1.items(
            count = safeProducts.size,
            key = null,
            contentType = ListItemAccessor(safeProducts),
        ) { index ->
            OptionItemContent(safeProducts, content)(this, index)
        }

        p1.item {
            ContinueItem(contentBuilder, content)(this)
        }

        // The paywall type "sub" adds the selected plan's text, which also buys it.
        if (Remotes.paywallType == "sub" && safeProducts.isNotEmpty()) {
            p1.item {
                // Inside Box, this becomes BoxScope, so the LazyItemScope is saved first and
                // handed to OptionListItem.
                val scope = this
                Box(Modifier.fillMaxWidth()) {
                    with(OptionListItem(contentBuilder, safeProducts, content)) { invoke(scope) }
                }
            }
        }
    }
}
