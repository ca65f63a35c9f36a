/*
 * Shows the dashboard's mini templates in a two-column grid and asks the dashboard view model for
 * more when the list is scrolled near its end. The template list and loading flag come from view
 * model flows, and handshake state comes from a Koin-supplied view model. Together they decide
 * whether a loader row is drawn in the same box as the grid. A layout watcher compares each new
 * last visible index with the previous one to detect downward scrolling, raises the view model's
 * tab index and waits for the refresh before looking again. Tapping a card logs an analytics
 * event, records the selection in the view model and then navigates.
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import analytics.events.logTemplateView
import app.api.Result
import app.dashboard.compose.TemplateNavigator.navigateToTemplate
import app.preview.renderMiniTemplate
import app.scrollanim.CircularIndicatorRow
import app.remote.templates.MiniTemplate
import app.util.DebugLog
import app.util.UiUtils.getStringRes
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.MiniTemplateCard
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v0.viewmodels.HandshakeViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun TemplateViewNode(
    context: Context,
    dashboardViewModel: DashboardViewModel,
    othersUIStateControlsViewModel: OthersUIStateControlsViewModel,
) {
    val isLoading  by dashboardViewModel.loading.collectAsState()
    val templates  by dashboardViewModel.miniTemplatesFlow.collectAsState()
    val hsVM: HandshakeViewModel = koinViewModel()
    val hsState by hsVM.handshakeStateFlow.collectAsState()
    val uiScope    = rememberCoroutineScope()

    val listState  = rememberLazyGridState()
    // Starts at -1, which matches no grid index.
    var selectedIndex   by remember { mutableIntStateOf(-1) }
    var lastVisibleItem by remember { mutableIntStateOf(0) }

    // True while the handshake result is still loading; it only feeds the loader row below.
    val isResponseReceivedForFetchCategory = hsState is Result.LoadingResult
    // Keyed on the grid state, so the watcher starts once and runs for as long as this composable
    // stays in composition.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo }
            .collect {
                // An empty layout yields 0, the same value lastVisibleItem starts with, so nothing
                // counts as downward scrolling before items appear.
                val lastVisibleIndex = it.visibleItemsInfo.lastOrNull()?.index ?: 0
                val totalItems = it.totalItemsCount
                // Only a strict increase counts: moving from index 15 to 18 is downward, while
                // staying on 18 after a relayout is not.
                val scrollingDown = lastVisibleIndex > lastVisibleItem
                lastVisibleItem = lastVisibleIndex
                // With 20 items the page request fires when the last visible index becomes 18,
                // provided nothing is loading, the tab index does not exceed the filter index, and
                // the filter index is not 1.
                if (!isLoading && scrollingDown && lastVisibleIndex == (totalItems - 2) && dashboardViewModel.activeTabIndex.intValue <= dashboardViewModel.activeFilterIndex.intValue && dashboardViewModel.activeFilterIndex.intValue != 1) {
                    DebugLog.write(
                        "PAGING_CALL_IN_LOG", "called"
                    )
                    DebugLog.write(
                        "PAGING_CALL_IN_LOG",
                        "not called $lastVisibleItem, ${!isLoading}, $scrollingDown, ${lastVisibleIndex == (totalItems - 2)}, ${dashboardViewModel.activeTabIndex.intValue <= dashboardViewModel.activeFilterIndex.intValue},${dashboardViewModel.activeTabIndex.intValue}, ${dashboardViewModel.activeFilterIndex.intValue}"
                    )
                    // The tab index is raised before the refresh, so the comparison with the
                    // filter index sees the new value on later layouts.
                    dashboardViewModel.activeTabIndex.intValue += 1
                    // Joining suspends the collector, so no further layouts are examined until the
                    // refresh job finishes, and a second request cannot overlap it.
                    dashboardViewModel.refreshCategories(false).join()
                }
            }
    }

    Box {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .scrollable(
                    // forwards drags to the grid, holding it in place on the first tab
                    state = rememberScrollableState { delta ->
                        uiScope.launch { TemplateScrollCoroutine(dashboardViewModel, listState, delta) }
                        // Returning the full delta reports every drag as consumed; each delta
                        // starts its own coroutine on the composition scope, and that coroutine is
                        // not awaited.
                        delta
                    },
                    orientation = Orientation.Vertical
                ),
            state = listState
        ) {
            // Items are keyed by position only, so index is the position in the current list and
            // is also the position passed to the view model on click.
            itemsIndexed(templates) { index, template ->
                val isSelected = index == selectedIndex
                // The type check ignores case, so "Simple" and "SIMPLE" also take the preview
                // renderer path.
                val isSimple = template.templateType.equals("simple", ignoreCase = true)
                // The Boolean argument is ignored. The steps run as analytics, then selection in
                // the view model, then navigation using the type of this row's template.
                val onClick: (MiniTemplate, Boolean) -> Unit = { templateClicked, _ ->
                    // analytics
                    logTemplateView(
                        templateClicked.category ?: getStringRes(
                            R.string.default_category
                        ), templateClicked.title ?: getStringRes(R.string.default_category)
                    )
                    dashboardViewModel.selectMiniTemplate(
                        position = index,
                        miniTemplate = templateClicked,
                        allTemplates = templates,
                    )
                    navigateToTemplate(
                        context,
                        template.templateType,
                        "dashboard"
                    )
                }
                // Simple templates use the preview renderer and every other type uses the card;
                // both share the same click handler.
                if (isSimple) {
                    // The selection flag is passed through the camera permission parameter.
                    renderMiniTemplate(
                        miniTemplate = template,
                        isTemplateModalOpen = false,
                        isCameraPermissionGranted = isSelected,
                        onClickCallback = onClick
                    )
                } else {
                    // The card's Boolean is replaced with false before reaching onClick, which
                    // ignores it anyway.
                    MiniTemplateCard(
                        miniTemplate = template,
                        showActionButton = false,
                        highlighted = isSelected,
                        onClickCallback = { clicked, _ -> onClick(clicked, false) }
                    )
                }
            }
        }
        // loader row
        if (dashboardViewModel.activeTabIndex.intValue == 1) {
            // Shown only on tab index 1, while either the dashboard or the handshake is still
            // loading; being the later child of the Box, it is drawn over the grid.
            if (isLoading || isResponseReceivedForFetchCategory) {
                CircularIndicatorRow()
            }
        }
    }
}
