/*
 * Lazy-list item content that reads the list entry at the item's index as a Number and renders it
 * with CoinPackItem.
 */
package paywall.coins

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class IndexedItemContent(private val items: List<*>): @Composable (LazyItemScope.(Int) -> Unit) {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        val item = (items[index] as Number).toInt()
        CoinPackItem(item)
    }
}
