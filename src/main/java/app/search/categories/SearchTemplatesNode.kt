/*
 * Shows the results of a submitted search: a header with back and the query, the categories node,
 * a status line and a two-column template grid. On first composition it resets SearchViewModel's
 * page index to 1, clears its cache and resubmits the current search text. The grid asks for the
 * next page whenever its last item composes, while pageIndex is below pageNumber. The templates
 * come from recentSearches, the status from suggestionStateFlow and the header text from
 * searchText.
 */
package app.search.categories

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.api.Result
import app.dashboard.ui.TemplateItemRenderer
import app.theme.ClickableTintedIcon
import app.ui.theme.appColors
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import app.compose.lambdas.LoadingIndicator
import dimens.scaledDp
import dimens.scaledSp
import org.koin.androidx.compose.koinViewModel

/**
 * The templates found for the submitted search, in two columns, under the categories it found
 * (SearchCategoriesNode); the next page loads when the last one comes into view. [onBack] returns
 * to the recent searches.
 */
class SearchTemplatesNode(
    nodeContext: NodeContext,
    val context: Context,
    private val onBack: () -> Unit,
) : LeafNode(nodeContext) {

    /**
     * Built once with this node's context and reused on every composition, so the category list
     * reads the same view models the results do.
     */
    private val categoriesNode = SearchCategoriesNode(nodeContext, context)

    @Composable
    override fun Content(modifier: Modifier) {
        val searchViewModel = koinViewModel<SearchViewModel>()
        val dashboardViewModel = koinViewModel<DashboardViewModel>()
        val state = searchViewModel.suggestionStateFlow.collectAsState()
        val query = searchViewModel.searchText.collectAsState()
        // derivedStateOf copies recentSearches into a list and recomputes the copy only when a
        // snapshot state it reads changes.
        val templates = remember { derivedStateOf { searchViewModel.recentSearches.toList() } }
        // -1 means no template is selected. The same state is shared by every grid item.
        val selectedIndex = remember { mutableIntStateOf(-1) }
        // A new search starts from page 1 with nothing gathered yet.
        LaunchedEffect(Unit) {
            searchViewModel.pageIndex.intValue = 1
            searchViewModel.clearCache()
            // Resubmitted only after the page reset and cache clear, so the request starts at page
            // 1 and does not add to an earlier search's results.
            searchViewModel.setSearchTypedText(searchViewModel.searchText.value)
        }
        Column(modifier.fillMaxSize().background(appColors().background)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(scaledDp(6)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Back icon: onBack returns to the recent searches.
                ClickableTintedIcon(R.drawable.ic_back, scaledDp(28).value, appColors().iconTint, scaledDp(4).value, onClick = onBack)
                Text(text = query.value, color = appColors().textColor, fontSize = scaledSp(16), maxLines = 1)
            }
            // Drawn above the status line and the grid.
            categoriesNode.Content(Modifier)
            // While loading, the spinner shows only if no templates are shown yet, so fetching
            // later pages keeps the grid in view. An error and an empty success both show
            // R.string.give_short_video_name with the query.
            when (state.value) {
                is Result.LoadingResult -> if (templates.value.isEmpty()) LoadingIndicator()
                is Result.ErrorResult -> Text(
                    text = stringResource(R.string.give_short_video_name, query.value),
                    modifier = Modifier.padding(scaledDp(12)),
                    color = appColors().secondaryText,
                )
                is Result.SuccessResult<*> -> if (templates.value.isEmpty()) Text(
                    text = stringResource(R.string.give_short_video_name, query.value),
                    modifier = Modifier.padding(scaledDp(12)),
                    color = appColors().secondaryText,
                )
            }
            LazyVerticalGrid(columns = GridCells.Fixed(2), contentPadding = PaddingValues(scaledDp(8))) {
                itemsIndexed(templates.value) { index, template ->
                    TemplateItemRenderer(index, template, selectedIndex, dashboardViewModel, templates, context)
                    // Paging runs only from the last item, and only while pages remain. For
                    // example, with pageNumber 3: reaching the last item at page 1 loads page 2,
                    // the next last item loads page 3, and then 3 < 3 stops it.
                    if (index == templates.value.lastIndex && searchViewModel.pageIndex.intValue < searchViewModel.pageNumber) {
                        // Keyed on the index, so the effect runs once for each new last item and
                        // not again while that item stays composed.
                        LaunchedEffect(index) {
                            // The page is raised before resubmitting, so the request asks for the
                            // next page and not the one already shown.
                            searchViewModel.pageIndex.intValue++
                            searchViewModel.setSearchTypedText(searchViewModel.searchText.value)
                        }
                    }
                }
            }
        }
    }
}
