/*
 * Shows a view model's templates in a two-column lazy grid and pages through them. A first-page
 * fetch runs whenever the selected segment changes, and a layout observer asks for the next page
 * when the user scrolls forward near the end. Page number, loading flag and template list all live
 * in the view model, and the page value decides which loading or error indicator appears. A
 * purchase-dialog flag, captured once at first composition, is passed to both fetch calls and to
 * the disposal hook.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.scrollanim.CircularIndicatorBox
import app.dashboard.showFetchError
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel
import kotlinx.coroutines.launch

@Composable
fun SegmentTemplatesNode(
    context: Context,
    othersUIStateControlsViewModel: OthersUIStateControlsViewModel,
    segmentViewModel: SegmentsSearchViewModel,
    dashboardViewModel: DashboardViewModel
) {
    val pageIndexState = segmentViewModel.page
    val isFetching = segmentViewModel.loading.collectAsState()
    val segmentTemplates = segmentViewModel.templates.collectAsState()

    val listState = rememberLazyGridState()
    val scope = rememberCoroutineScope()
    // Holds the last visible grid index from the previous layout emission. Paging fires only when
    // the new index is larger, so scrolling back up never requests a page.
    val lastVisibleItemIndex = remember { mutableIntStateOf(0) }
    // Starts at -1 and is handed to each item as its selected index.
    val preLastVisibleItemIndex = remember { mutableIntStateOf(-1) }

    // remember has no key here, so this captures the dialog flag at first composition and does not
    // follow later changes to it.
    val visibility = remember { mutableStateOf(othersUIStateControlsViewModel.isPurchaseDialogVisible.value) }
    // uses trigger to fetch segments in launch effect
    val trigger = segmentViewModel.selectedSegment.value

    // Keyed on the selected segment, so the first-page fetch reruns each time the segment changes.
    LaunchedEffect(trigger) {
        segmentViewModel.fetchSegmentsData(visibility.value, false)
    }
    Box {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize().scrollable(
                rememberScrollableState { delta ->
                    scope.launch {
                        // Each delta launches a coroutine that scrolls the grid by the negated
                        // delta unless the view model is on page 1. The lambda then reports the
                        // whole delta as consumed.
                        SegmentScrollEffect(segmentViewModel, listState, delta)
                    }
                    delta
                },
                Orientation.Vertical
            ),
            state = listState
        ) {
            itemsIndexed(segmentTemplates.value) { index, template ->
                TemplateItemRenderer(
                    index = index,
                    template = template,
                    selectedIndex = preLastVisibleItemIndex,
                    dashboardViewModel = dashboardViewModel,
                    categoryState = segmentTemplates,
                    context = context,
                )
            }
            // Loading indicator for the next page, across both columns
            if (isFetching.value && pageIndexState.intValue > 1) {
                // Spans both columns so the indicator sits on its own row below the templates.
                // While it is shown, it counts toward totalItemsCount.
                item(span = GridSpanProvider()) {
                    CircularIndicatorBox()
                }
            }
        }
        // On page 1 the indicator overlays the whole grid instead of appearing inside it.
        if (pageIndexState.intValue == 1 && isFetching.value) {
            CircularIndicatorBox()
        }
        // The error shows only when the first page finished loading with no templates. Later pages
        // never show it.
        if (pageIndexState.intValue == 1 && !isFetching.value && segmentTemplates.value.isEmpty()) {
            showFetchError()
        }
    }

    // Keyed on the grid state, so one observer runs for as long as this composable stays in
    // composition.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo }.collect { layoutInfo ->
            val totalItemCount = layoutInfo.totalItemsCount
            // With nothing visible, the index falls back to 0.
            val lastVisibleItemIndexLatest = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

            // No paging check happens while a fetch is running, which keeps a second page request
            // from starting during a load.
            if (!isFetching.value) {
                if (lastVisibleItemIndexLatest > lastVisibleItemIndex.intValue) {
                    // Fires only when the last visible index lands exactly on the second-to-last
                    // item. For example, with 20 templates and no loading row, totalItemCount is
                    // 20, and a forward scroll reaching index 18 triggers it.
                    if (lastVisibleItemIndexLatest == (totalItemCount - 2)) {
                        // lastPage caps paging. The page is incremented before the fetch, which
                        // passes true, unlike the first-page fetch.
                        if (segmentViewModel.page.intValue < segmentViewModel.lastPage.intValue) {
                            DebugLog.log("PAGGING_CALL_IN_LOG", "called")
                            segmentViewModel.page.intValue = segmentViewModel.page.intValue + 1
                            segmentViewModel.fetchSegmentsData(visibility.value, true)
                        }
                    }
                }
            }
            // Updated on every emission, even while fetching, so the next comparison is against
            // the latest layout.
            lastVisibleItemIndex.intValue = lastVisibleItemIndexLatest
        }
    }


    // Keyed on Unit so it runs once; the returned object's dispose runs when this composable
    // leaves composition.
    DisposableEffect(Unit) {
        // Code that runs when the composable leaves the composition
        SaveSegmentOnDispose(segmentViewModel, visibility)
    }
}
