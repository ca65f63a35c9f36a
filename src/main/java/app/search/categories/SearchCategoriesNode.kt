/*
 * Shows the categories of the current search. Content gets SearchViewModel and DashboardViewModel
 * from Koin and builds the category list only when the suggestion flow holds a success. It hands
 * the list, this node and the dashboard model to DashboardListContent, which fills a height-capped
 * LazyColumn. CategoryHeader is the row CategoryItemRenderer draws through this node, with the
 * "View all" action it passes in.
 */
package app.search.categories

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.api.Result
import app.compose.lambdas.debouncedClickable
import app.ui.theme.appColors
import com.bumble.appyx.navigation.modality.NodeContext
import com.bumble.appyx.navigation.node.LeafNode
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.SearchViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import dimens.scaledDp
import dimens.scaledSp
import org.koin.androidx.compose.koinViewModel

/**
 * The categories found for the submitted search (the search's categories section, gathered by
 * RecordSearchCollector), one header each; its "View all" opens that category's templates.
 */
class SearchCategoriesNode(nodeContext: NodeContext, val context: Context) : LeafNode(nodeContext) {

    @Composable
    override fun Content(modifier: Modifier) {
        val searchViewModel = koinViewModel<SearchViewModel>()
        val dashboardViewModel = koinViewModel<DashboardViewModel>()
        val state = searchViewModel.suggestionStateFlow.collectAsState()
        // Categories appear only on a success. While loading or after an error the list is empty,
        // even if cachedSuggestions still holds entries from an earlier search. The order is the
        // order of the map's values.
        val categories = if (state.value is Result.SuccessResult<*>) searchViewModel.cachedSuggestions.values.toList() else emptyList()
        // With no categories nothing is emitted, so the node takes no space above the template
        // results.
        if (categories.isNotEmpty()) {
            // Capped at 120 scaled dp, so a long list scrolls inside its own box instead of
            // pushing the content below it down.
            LazyColumn(modifier.heightIn(max = scaledDp(120)), content = DashboardListContent(categories, this, dashboardViewModel))
        }
    }

    @Composable
    fun CategoryHeader(title: String, onViewAll: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(12), vertical = scaledDp(4)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the title all the width left after "View all", and one line keeps
            // each header the same height.
            Text(text = title, modifier = Modifier.weight(1f), color = appColors().textColor, fontSize = scaledSp(14), maxLines = 1)
            // The "View all" label alone is clickable and runs onViewAll through
            // debouncedClickable.
            Text(
                text = stringResource(R.string.view_all_label),
                modifier = Modifier.debouncedClickable(onClick = onViewAll),
                color = appColors().textColor,
                fontSize = scaledSp(12),
            )
        }
    }
}
