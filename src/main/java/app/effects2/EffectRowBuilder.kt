/*
 * Emits one lazy-list item per category held in applyingEffect. Items are keyed through
 * CategoryTitleSelector, so each category's id, name or index becomes its key. Every item's
 * content gets the same list state, coroutine scope, font index state and loading flag.
 */
package app.effects2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import app.effects.EffectCategory
import kotlinx.coroutines.CoroutineScope

class EffectRowBuilder(
    private val player: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val font: IntState,
    private val applyingEffect: MutableState<List<EffectCategory>>,
    private val loading: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyList: LazyListScope) {
        // Captured once so the count and every per-item lookup see one list. Categories must yield
        // distinct keys, since lazy lists reject duplicate keys.
        val filters = applyingEffect.value
        CategoryTitleSelector().let { itemKey ->
            EffectsPanel.IndexedItemInvoker(itemKey, filters).let { itemTypeProperty ->
                val size = filters.size
                lazyList.items(
                    count = size,
                    key = itemTypeProperty,
                    contentType = EffectsPanel.IndexedItemPlaceholderLookup(filters),
                    itemContent = EffectsPanel.EffectListItemContent(
                        player,
                        coroutineScope,
                        font,
                        loading,
                        filters
                    )
                )
            }
        }
    }
}
