package app.effects2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import editor.models.EffectLayer

class KeyExtractor(
    private val prefix: Int
) : (Any?) -> Any? {

    /**
     * prefix 0 reads the item as a span scope. Any other value reads paramRanges from an
     * EffectLayer. A mismatched item type throws ClassCastException.
     */
    override fun invoke(item: Any?): Any? =
        when (prefix) {
            // Span over the whole grid row
            0 -> GridItemSpan((item as LazyGridItemSpanScope).maxLineSpan)
            else -> (item as EffectLayer).paramRanges
        }
}
