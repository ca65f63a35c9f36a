/*
 * Fills a lazy list with a header followed by one OptionRow per entry in PaywallProducts.products,
 * all sharing one selected index. A row shows as selected when its list index equals
 * selectedIndex. Clicking a row writes its index there, so the previously selected row is
 * deselected on recomposition.
 */
package app.norrilin.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import app.inapp.models.PaywallProducts
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

class LazyColumnContent(
    private val viewModel: OthersUIStateControlsViewModel,
    private val selectedIndex: MutableIntState
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            NorriLinHeader(viewModel)
        }
        val list = PaywallProducts.products
        scope.itemsIndexed(list) { index, option ->
            val isSelected: Boolean = selectedIndex.intValue == index
            OptionRow(
                "android_aicoins_only",
                index,
                option,
                isSelected,
                { selectedIndex.intValue = index }
            )
        }
    }
}
