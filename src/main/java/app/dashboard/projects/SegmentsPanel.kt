/*
 * Chooses which dashboard panel to compose for a segment type string and places it inside a Box.
 * It passes the Android context and the shared view models down to the chosen node, and each node
 * gets only the view models it takes. The "filter" type composes nothing and instead sets a flag
 * on the UI-state view model. A type with no matching branch leaves the Box empty.
 */
package app.dashboard.projects

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.dashboard.ui.CategoryViewNode
import app.dashboard.ui.FilterViewNode
import app.dashboard.ui.SegmentCategoryNode
import app.dashboard.ui.SegmentTemplatesNode
import app.dashboard.ui.TemplateViewNode
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel

@Composable
fun SegmentsContent(
    segmentsSearchViewModel: SegmentsSearchViewModel,
    dashboardViewModel: DashboardViewModel,
    othersUIStateControlsViewModel: OthersUIStateControlsViewModel,
    segmentType: String,
    onClose: (String) -> Unit,
    onApplyFilter: (String) -> Unit,
) {
    // The context is read once from the composition and handed to every node that needs it.
    val context = LocalContext.current

    // Box that hosts the panel for the selected segment
    Box {
        // This runs on every composition of the Box, so recompositions log the same segment again.
        DebugLog.logKmp("----------- selectedSegment:$segmentType -----------")
        // Matching is exact and case-sensitive, so "Filter" or "tag " matches no branch and
        // composes nothing.
        when (segmentType) {
            "filter" -> {
                // Only the flag is written here, so the Box stays empty for this type.
                othersUIStateControlsViewModel.isFilterOpen.value = true
            }

            "filter_view" -> {
                FilterViewNode(
                    context,
                    othersUIStateControlsViewModel = othersUIStateControlsViewModel
                )
            }

            "tag" -> {
                // The tag segment is drawn by SegmentCategoryNode and the category segment below
                // by SegmentTemplatesNode. Only these two nodes receive the search view model.
                SegmentCategoryNode(
                    context = context,
                    othersUIStateControlsViewModel = othersUIStateControlsViewModel,
                    segmentViewModel = segmentsSearchViewModel,
                    dashboardViewModel = dashboardViewModel
                )
            }

            "category" -> {
                SegmentTemplatesNode(
                    context = context,
                    othersUIStateControlsViewModel = othersUIStateControlsViewModel,
                    segmentViewModel = segmentsSearchViewModel,
                    dashboardViewModel = dashboardViewModel
                )
            }

            "category_view" -> {
                // This node receives only the dashboard view model and none of the UI-state
                // controls.
                CategoryViewNode(
                    context,
                    dashboardViewModel = dashboardViewModel
                )
            }

            "template_view" -> {
                TemplateViewNode(
                    context = context,
                    dashboardViewModel = dashboardViewModel,
                    othersUIStateControlsViewModel = othersUIStateControlsViewModel
                )
            }

            "favorite" -> {
                // FavoriteNode gets only the context, so it shares no view-model state with the
                // other nodes.
                FavoriteNode(
                    context
                )
            }
        }
    }
}
