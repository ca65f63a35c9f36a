/*
 * Shows the templates of one category in a two-column grid and loads them page by page. The screen
 * takes its data from SegmentsSearchViewModel: a LaunchedEffect keyed on the category sets the
 * segment and asks for the first page, and the grid renders whatever the templates flow holds.
 * When the last template is composed, its own effect raises the page number and asks for more,
 * until page reaches lastPage. The paid-event handler closes the activity.
 */
package com.melbemex.shortvideos.maker.templates.editor.features.new_categories

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import app.dashboard.ui.TemplateItemRenderer
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import app.util.DebugLog
import category.PaidEventHandler
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import dimens.scaledDp
import dimens.scaledSp
import editor.models.Segment
import org.koin.androidx.compose.koinViewModel

/**
 * The "see all" list of one category: a back row, the category name and its templates in two
 * columns. The first page loads when the screen opens, and the next one when the last template
 * comes into view, while pages remain.
 */
@Composable
fun SeeAllContent(initialCategory: Segment, activity: ComponentActivity, openFrom: String) {
    val context = LocalContext.current
    val segmentsViewModel: SegmentsSearchViewModel = koinViewModel()
    val dashboardViewModel: DashboardViewModel = koinViewModel()
    val templates = segmentsViewModel.templates.collectAsState()
    // -1 means no template is selected; the same state goes to every TemplateItemRenderer.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    // Runs once per category and runs again if a different category is passed. The segment is set
    // before the fetch is started.
    LaunchedEffect(initialCategory) {
        DebugLog.write("SEE_ALL_LOG", "see all ${initialCategory.name} from $openFrom")
        segmentsViewModel.selectedSegment.value = initialCategory
        // false starts again from page 1 (see fetchSegmentsData).
        segmentsViewModel.fetchSegmentsData(forTemplates = true, resetPage = false)
    }
    AppTheme.ThemedContent(activity, false) {
        Column(Modifier.fillMaxSize().background(appColors.background)) {
            // When the handler's event fires, the whole see-all activity finishes.
            PaidEventHandler(eventHandler = { activity.finish() })
            // A category with a null name gets an empty title.
            Text(
                text = initialCategory.name.orEmpty(),
                modifier = Modifier.padding(horizontal = 12.scaledDp),
                color = appColors.textColor,
                fontSize = 18.scaledSp,
                fontWeight = FontWeight.SemiBold,
            )
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(8.scaledDp),
            ) {
                // Items have no key, so each one is tracked by its position in the list.
                itemsIndexed(templates.value) { index, template ->
                    TemplateItemRenderer(index, template, selectedIndex, dashboardViewModel, templates, context)
                    // Only the current last item starts the effect below. An empty list composes
                    // no item and never asks for more. The first page still comes from the effect
                    // above.
                    if (index == templates.value.lastIndex) {
                        // Keyed by index, so it runs when the last item first appears. After a
                        // page is appended, the new last index gets a fresh effect.
                        LaunchedEffect(index) {
                            // The next page, while the backend reports more (as the segment grids page).
                            if (segmentsViewModel.page.intValue < segmentsViewModel.lastPage.intValue) {
                                // The page is raised before the fetch. With page 2 and lastPage 3,
                                // it becomes 3 and one more fetch starts. The next time, 3 < 3 is
                                // false and loading stops.
                                segmentsViewModel.page.intValue++
                                segmentsViewModel.fetchSegmentsData(forTemplates = true, resetPage = true)
                            }
                        }
                    }
                }
            }
        }
    }
}
