/*
 * Shows a vertical list of segment categories, with rows built by segmentLazyListContent from
 * SegmentsSearchViewModel state. One effect fetches data whenever the selected segment changes. A
 * second effect watches the list layout and requests the next page when forward scrolling nears
 * the end. The view model's page counters decide whether more pages exist and whether the
 * first-page loader covers the list. A purchase-dialog flag read at first composition goes to
 * every fetch and to the cleanup call made on leaving the composition.
 */
package app.dashboard.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import app.talnedor.processors.scaledDp
import app.scrollanim.CircularIndicatorRow
import app.util.DebugLog
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SegmentsSearchViewModel

/**
 * Vertical list of segment categories, each a row of its templates. It loads the first page
 * whenever the selected keys change and requests the next page when scrolling forward reaches the
 * end of the list.
 */
@Composable
fun SegmentCategoryNode(context: Context,othersUIStateControlsViewModel: OthersUIStateControlsViewModel,segmentViewModel:SegmentsSearchViewModel,dashboardViewModel: DashboardViewModel) {

    // Collect latest state
    val isLoading by segmentViewModel.loading.collectAsState()
    // Recomputed on each recomposition from the view model's counters: page 2 of lastPage 3 gives
    // true, and page 3 of 3 gives false.
    val canLoadMore = segmentViewModel.page.intValue < segmentViewModel.lastPage.intValue

    val listState = rememberLazyListState()
    // The last visible index from the observer's previous layout emission, kept across
    // recompositions so the observer can tell forward scrolling from backward.
    var previousLastIndex by remember { mutableIntStateOf(0) }

    // Purchase dialog visibility as it was on first composition
    val isPurchaseDialogVisible = remember {
        // remember has no keys, so this is read only once, and later changes to the view model's
        // flag are not picked up by the fetch and cleanup calls below.
        mutableStateOf(othersUIStateControlsViewModel.isPurchaseDialogVisible.value)
    }

    val pendingTemplate by dashboardViewModel.pendingTemplateSelection.collectAsState()
    val myTemplateType = pendingTemplate?.templateType

    // A delegated read of the selected segment state, so a new value recomposes and restarts the
    // effect below.
    val tags by segmentViewModel.selectedSegment
    // Fetch the first page whenever the selected keys change
    LaunchedEffect(tags) {
        segmentViewModel.fetchSegmentsData(
            isPurchaseDialogVisible.value,
            resetPage = false
        )
    }

    val horizontalPadding = scaledDp(2)
    val verticalPadding = scaledDp(2)

    Box {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection())
                .background(Color.Transparent),
            content = segmentLazyListContent(
                segmentsSearchViewModel = segmentViewModel,
                context = context,
                othersUIStateControlsViewModel = othersUIStateControlsViewModel,
                canLoadMore = canLoadMore,
                myTemplateType = myTemplateType,
                isLoading = isLoading
            ),
            contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding),
            state = listState
        )

        // Show the loader while the first page is loading
        if (segmentViewModel.page.intValue==1&&isLoading) {

            // Drawn after the LazyColumn in the same Box, so it sits on top of the list rather
            // than replacing it.
            CircularIndicatorRow()

        }
    }

    // Paging observer
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo }
            .collect { layoutInfo ->
                val totalItems = layoutInfo.totalItemsCount
                val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                val scrollingDown = lastVisibleIndex > previousLastIndex
                previousLastIndex = lastVisibleIndex

                if (!isLoading && scrollingDown) {
                    // The trigger is the second-to-last item: with 10 items, a fetch is considered
                    // only when the last visible index becomes exactly 8 while moving forward.
                    val loadMoreTriggerIndex = totalItems - 2
                    if (lastVisibleIndex == loadMoreTriggerIndex && segmentViewModel.page.intValue < segmentViewModel.lastPage.intValue) {
                        // This checks the view model's live flag, not the remembered copy; while
                        // it is false, reaching the end makes no request.
                        if (othersUIStateControlsViewModel.isPurchaseDialogVisible.value) {
                            DebugLog.write("PAGGING_CALL_IN_LOG", "called")
                            segmentViewModel.page.let {
                                // The counter is advanced before the fetch is called, so
                                // canLoadMore and the loader check see the new page on the next
                                // recomposition.
                                segmentViewModel.page.intValue++
                                segmentViewModel.fetchSegmentsData(
                                    isPurchaseDialogVisible.value,
                                    resetPage = true
                                )
                            }
                        }
                    }
                }
            }
    }

    // Notify the view model when this node leaves the composition
    DisposableEffect(Unit) {
        onDispose {
            // Runs once when the node leaves the composition and passes the flag captured at first
            // composition.
            segmentViewModel.clearResults(isPurchaseDialogVisible.value)
        }
    }

}
