/*
 * Emits one lazy-list item per effect category and hands key, content type and row content to
 * EffectsPanel helpers that all receive the same category list. Selection, loading and grid state
 * pass through to each row unchanged.
 */
package app.effects2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import app.dispatch.ValueExtractor
import app.effects.EffectCategory

class EffectCategoryRowBuilder(
    private val categories: MutableState<List<EffectCategory>>,
    private val intensity: Double,
    private val onEffectSelected: (String) -> Unit,
    private val selectedFilter: MutableState<String>,
    private val selectedCategoryIndex: MutableState<Int>,
    private val isLoading: MutableState<Boolean>,
    private val gridState: IntState
) : (LazyListScope) -> Unit {

    override fun invoke(lazyList: LazyListScope) {
        // Read once, so the count, keys, content types and row content all index the same list
        // even if the state changes mid-build.
        val filters = categories.value
        ValueExtractor(2).let { itemKey ->
            val size = filters.size
            lazyList.items(
                count = size,
                key = EffectsPanel.IndexedItemMapper(itemKey, filters),
                contentType = EffectsPanel.ItemIndexCheck(filters),
                itemContent = EffectsPanel.EffectRowContent(
                    filters,
                    intensity,
                    onEffectSelected,
                    selectedFilter,
                    selectedCategoryIndex,
                    isLoading,
                    gridState
                )
            )
        }
    }
}
