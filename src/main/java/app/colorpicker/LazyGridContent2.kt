/*
 * Builds the content of a lazy grid of patterns: one cell per entry in items, each drawn by
 * PatternGridItem with every constructor value passed through. While a search query is present, an
 * extra spacer spanning two columns follows the last cell. The instance is handed to the grid as
 * its content lambda, and invoke runs each time the grid builds its item list.
 */
package app.colorpicker

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

class LazyGridContent2(
    items:List<Any?>,
    gridState:LazyGridState,
    accentColor:SnapshotStateList<Any?>,
    coroutineScope:CoroutineScope,
    content:@Composable (Any?)->Unit,
    patternSearch:MutableState<String>,
    selectedPatternId:SnapshotStateList<Any?>,
    selectedPattern:MutableIntState
):(LazyGridScope)->Unit{
    private val items = items
    private val selectedPatternId = selectedPatternId
    private val accentColor = accentColor
    private val coroutineScope = coroutineScope
    private val gridState = gridState
    private val content = content
    private val patternSearch = patternSearch
    private val selectedPattern = selectedPattern
    override fun invoke(p1:LazyGridScope){
        // The count comes from items when the content is built, so every index PatternGridItem
        // receives lies between 0 and items.size - 1. An empty list yields no pattern cells.
        p1.items(
            count = items.size,
            itemContent = PatternGridItem(
                items,
                gridState,
                accentColor,
                coroutineScope,
                content,
                patternSearch,
                selectedPatternId,
                selectedPattern
            )
        )

        // Only a non-empty query adds the spacer: with 5 items and query "ab" the grid gets 6
        // entries, with an empty query just 5.
        if(this@LazyGridContent2.patternSearch.value.length > 0) {
            p1.item(
                span = {
                    GridItemSpan(2)
                },
                content = SpacerItemComposables.spacerItemLambda
            )
        }
    }
}
