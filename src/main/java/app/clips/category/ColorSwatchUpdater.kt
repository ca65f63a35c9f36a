/*
 * Lays out the category's templates, read from the search view model's recentSearches, in a lazy
 * grid of two fixed columns. One renderer object is built per composition and then called for
 * every cell with the grid item scope and the cell's index.
 */
package app.clips.category

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The category's templates in a two-column grid; each tile is drawn by CategoryTileRenderer, and
 * CategoryContentCollector pages on lazyGridState.
 */
@Composable
fun ColorSwatchUpdater(
    scope: CoroutineScope,
    viewModel: SearchViewModel,
    lazyGridState: LazyGridState,
    context: Context,
    modifier: Modifier,
    lastScrollPosition: MutableIntState,
    isLoading: MutableState<Boolean>,
    isEmpty: MutableState<Boolean>
) {
    val items = viewModel.recentSearches
    // The renderer is built from the same list the grid counts, so each index handed to it points
    // into that list as it stood at this composition.
    val tile = CategoryTileRenderer(items, lastScrollPosition, context)
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        state = lazyGridState,
        modifier = modifier.fillMaxSize()
    ) {
        // The cell count is read from the list on every composition of the grid;
        // lastScrollPosition and context reach the cells only through the renderer.
        items(items.size) { index -> tile(this, index) }
    }
}
