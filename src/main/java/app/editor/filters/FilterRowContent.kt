/*
 * Emits one lazy-list row per filter layer in rangesState. The list is read once per call, so
 * every row shares one snapshot, and a single FilterRowItem renders each index. With a null key,
 * rows are identified by position.
 */
package app.editor.filters

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.features.composing.layers.filters.FilterViewModel
import editor.models.FilterLayer

class FilterRowContent(
    private val rangesState: MutableState<List<FilterLayer>>,
    private val viewModel: FilterViewModel,
    private val duration: Double,
    private val onRangeChanged: (Int, Long) -> Unit,
    private val selectedState: MutableState<Int>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val items = rangesState.value
        val itemContent = FilterRowItem(items, viewModel, duration, onRangeChanged, selectedState)
        scope.items(
            count = items.size,
            key = null,
            contentType = FilterListAccessor(items),
            itemContent = { index -> itemContent(this, index) }
        )
    }
}
