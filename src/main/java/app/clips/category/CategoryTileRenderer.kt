/*
 * Renders one grid tile from items by index. It flags the tile whose index equals currentPage and
 * wires a click handler built from the context, the list and the dashboard view model.
 */
package app.clips.category

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import app.preview.renderMiniTemplate
import app.remote.templates.MiniTemplate
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Item lambda (2-arg): renders a single tile inside a lazy grid item.
 * Captured references: items (List), currentPage (MutableIntState), context (Context).
 */
class CategoryTileRenderer(
    private val items: List<MiniTemplate>,
    private val currentPage: MutableIntState,
    private val context: Context,
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws for an index outside items, so the grid's item count must match this list.
        val miniTemplate = items[index]
        val isCurrentItemSource = index == currentPage.intValue
        val dashboardViewModel: DashboardViewModel = koinViewModel()
        // The click handler is remembered against context only, so it keeps the first items and
        // view model until context changes.
        renderMiniTemplate(
            miniTemplate = miniTemplate,
            isTemplateModalOpen = false,
            isCameraPermissionGranted = isCurrentItemSource,
            onClickCallback = remember(context) { TileClickHandler(context, items, dashboardViewModel) },
        )
    }
}
