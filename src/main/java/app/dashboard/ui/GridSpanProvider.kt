package app.dashboard.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Makes an item span both grid columns.
 */
internal class GridSpanProvider : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * Must match GridCells.Fixed(2) in SegmentTemplatesNode; change both together.
     */
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }
}
