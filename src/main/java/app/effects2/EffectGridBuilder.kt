/*
 * Fills the effects grid for the category whose index selectedCategoryIndex holds: an add-effect
 * tile first, then one cell per effect layer, then optionally a full-row cell. The index is read
 * through an IntState extension. Most constructor state is only forwarded to the per-effect cell
 * content, while shouldShowHint is shared with EffectsEmptyState, which reads it to choose what
 * the trailing cell shows.
 */
package app.effects2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import app.colors.ColorSwatchUpdater
import app.effects.EffectCategory
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.effects.ActiveEffectsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v3.features.EffectsViewModel
import editor.models.EffectLayer

class EffectGridBuilder(
    private val categories: MutableState<List<EffectCategory>>,
    private val selectedCategoryIndex: IntState,
    private val viewModel: ActiveEffectsViewModel,
    private val onEffectSelected: (Any?, String) -> Unit,
    private val selectedFilter: MutableState<String>,
    private val updatedColor: ColorSwatchUpdater,
    private val intensity: Double,
    private val lastLoadedFilters: MutableState<Float>,
    private val filterParams: MutableState<Float>,
    val latestEffects: MutableState<Float>,
    private val isApplyingEffect: MutableState<Boolean>,
    private val shouldShowHint: MutableState<Boolean>,
    private val ktorEffectsViewModel: EffectsViewModel
) : (LazyGridScope) -> Unit {

    override fun invoke(grid: LazyGridScope) {
        selectedCategoryIndex.selectedCategory(grid, categories.value)
    }

    private fun IntState.selectedCategory(
        grid: LazyGridScope,
        categories: List<EffectCategory>
    ) {
        // getOrNull turns a negative or too-large index, such as 4 with three categories, into an
        // empty grid instead of a throw.
        categories.getOrNull(intValue)
            ?.let { selectedCategory ->
                val colorString = selectedCategory.catColor ?: "#FF1744"
                grid.item(content = addEffectButtonItem())
                selectedCategory.effects
                    .effectList(grid, colorString)
                shouldEffectLabelShow(grid)
            }
    }

    private fun shouldEffectLabelShow(grid: LazyGridScope) {
        // With isApplyingEffect true and shouldShowHint false, the trailing cell shows the
        // tappable label instead of the hint text.
        if (isApplyingEffect.value || shouldShowHint.value) {
            @Suppress("UNCHECKED_CAST")
            val span = KeyExtractor(prefix = 0) as LazyGridItemSpanScope.() -> GridItemSpan
            grid.item(span = span, content = getEffectsEmptyState())
        }
    }

    /**
     * A null effect list is treated as empty, so the category shows only the add tile and any
     * trailing cell.
     */
    private fun List<EffectLayer>?.effectList(
        grid: LazyGridScope,
        categoryHex: String
    ) {
        (this?.m() ?: emptyList())
            .let { list ->
                val selectedFilterTitle = FilterTitleSelector()
                val size = list.size
                // Keys come from FilterTitleSelector: title, else effectName, else effectId, else
                // an empty string.
                grid.items(
                    count = size,
                    key = EffectsPanel.FilterItemKey(selectedFilterTitle, list),
                    contentType = EffectsPanel.IndexedItemStub(list),
                    itemContent = EffectsPanel.EffectGridItemContent(
                        list,
                        updatedColor,
                        categoryHex,
                        viewModel,
                        onEffectSelected,
                        intensity,
                        lastLoadedFilters,
                        filterParams,
                        selectedFilter,
                        latestEffects
                    )
                )
            }
    }

    private fun addEffectButtonItem() =
        AddEffectButtonItem(
            viewModel = viewModel,
            onSelect = onEffectSelected,
            selectedName = selectedFilter
        )

    private fun getEffectsEmptyState() =
        EffectsEmptyState(
            viewModel = ktorEffectsViewModel,
            shouldShowHint = shouldShowHint
        )
}
