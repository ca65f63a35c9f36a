package app.paywall5

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import app.inapp.models.PaywallProducts
import app.ui.theme.AppTheme

class PaywallLazyListBuilder(
    private val context: android.content.Context,
    private val content: MutableIntState,
    private val contentBuilder: Function2<Any?, Any?, Unit>
) : Function1<LazyListScope, Unit> {

    /**
     * Copy the shared list so the item count and indexed reads stay consistent if the shared list
     * is cleared and refilled during recomposition.
     */
    override fun invoke(p1: LazyListScope) {
        val safeProducts = PaywallProducts.products.toList()

        p1.item() {
            PaywallHeadingItem(context)(this)
        }

        p1.items(
            count = safeProducts.size,
            key = null,
            contentType = OptionContentType(safeProducts),
        ) { index ->
            OptionItemContent(safeProducts, content)(this, index)
        }

        p1.item {
            ContinueItem(contentBuilder, content)(this)
        }

        if (AppTheme.isDarkTheme == "sub" && safeProducts.isNotEmpty()) {
            p1.item {
                OptionListItem(contentBuilder, safeProducts, content)(this)
            }
        }
    }
}
