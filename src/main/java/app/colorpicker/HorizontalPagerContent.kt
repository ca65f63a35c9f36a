/*
 * Renders one pager page as a fixed three-column grid built from the FontCategory at that page
 * index. The class holds state objects owned by the caller and forwards them unchanged to
 * LazyGridContent, which emits the grid items. Because invoke is an operator, an instance can be
 * called like a composable lambda with the pager scope and page number.
 */
package app.colorpicker

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.models.FontCategory
import kotlin.Function2
import kotlin.Unit

class HorizontalPagerContent(
    val gridState: LazyGridState,
    val itemsState: MutableState<List<FontCategory>>,
    val onItemClick: Function2<*, *, *>,
    val selectedState: MutableIntState,
    val pageState: MutableState<*>,
    val scrollState: MutableIntState,
    val loadingState: MutableState<*>,
    val errorState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The same fill-max-size modifier is reused for both the outer box and the grid.
        val matchedItem = Modifier.fillMaxSize()
        Box(
            modifier = matchedItem,
            contentAlignment = Alignment.Center
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = matchedItem.scrollable(rememberScrollableState { it }, Orientation.Vertical),
                state = gridState,
                content = remember(itemsState, page, onItemClick) {
                    LazyGridContent(
                        page,
                        itemsState,
                        selectedState,
                        onItemClick,
                        pageState,
                        scrollState,
                        loadingState,
                        errorState
                    )
                }
            )
        }
    }
}
