/*
 * Shows the dashboard's filtered template grid in two columns: a full-width spacer sized to the
 * banner, then one card per template in the search view model's filter list. On first composition
 * the selected tags are sent to FilterNode with autoSelect on. After that, a snapshotFlow over the
 * grid layout watches for downward scrolling near the end and requests the next page with
 * autoSelect off. A tap logs a template view, records the selection on the dashboard view model
 * and opens the template.
 */
package app.dashboard.ui

import android.content.Context
import analytics.events.logTemplateView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.defaults.SharedStates
import app.util.DebugLog
import app.util.UiUtils
import app.prefs.PreferenceUtils
import app.prefs.getBillingCapability
import app.talnedor.processors.scaledDpInt
import app.dashboard.showMessage
import app.dashboard.compose.TemplateNavigator
import app.scrollanim.CircularIndicatorRow
import app.dashboard.feed.FilterNode
import app.preview.renderMiniTemplate
import app.remote.templates.MiniTemplate
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.features.ai.ui.MiniTemplateCard
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.SearchFilterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun FilterViewNode(
    context: Context,
    othersUIStateControlsViewModel: OthersUIStateControlsViewModel,
) {
    DebugLog.write("VM_LOG","FilterViewNode() -> ComposableContent()")
    var searchFilterViewModel = SharedStates.LocalSearchFilterViewModel.current
    var dashboardViewModel = SharedStates.LocalDashboardViewModel.current
    // isExpanded and selectedFilters are collected from the view model's flows, so any change
    // recomposes this node. They are passed down as State so the grid reads their current value.
    var isExpanded = searchFilterViewModel.expandedFlow.collectAsState()
    var gridLazyListState = rememberLazyGridState()
    val coroutineScope = rememberCoroutineScope()
    // Last visible index from the previous layout pass. Comparing the new index against it tells
    // the scroll collector whether the user moved downward.
    var previousIndex by remember { mutableIntStateOf(0) }
    // Starts at -1 so that no template index (0 or more) matches before a selection is made.
    var selectedIndex = remember { mutableIntStateOf(-1) }
    var selectedFilters = searchFilterViewModel.filtersFlow.collectAsState()
    var dashboard_gift: String? = PreferenceUtils.getString2(
        context,
        "in_app_dashboard_gift",
        ""
    )
    // The shorter spacer is used when no dashboard gift string is stored or the billing capability
    // reports premium; otherwise the taller one is used.
    var shouldAddExtra =
        dashboard_gift.isNullOrEmpty() || dashboard_gift.length == 0 || getBillingCapability(context).isPremium()
    // For example, a premium user gets scaledDpInt(44), and a non-premium user with a stored gift
    // gets scaledDpInt(96). The chosen value becomes the height of the grid's leading spacer.
    val bannerHeight = if (shouldAddExtra) scaledDpInt(44) else scaledDpInt(96)

    // Keyed on Unit, so the initial fetch runs once per entry into composition rather than on
    // every recomposition.
    LaunchedEffect(Unit) {
        val filtersToSend = othersUIStateControlsViewModel.selectedTags
        // The fetch runs on Dispatchers.IO in a new CoroutineScope instead of the LaunchedEffect's
        // scope, so leaving the composition does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            FilterNode(searchFilterViewModel, filtersToSend, autoSelect = true)
        }
    }
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .scrollable(
                    state = rememberScrollableState { delta ->
                        // Past the first page, drags scroll the grid itself
                        coroutineScope.launch { FilterViewScrollEffect(searchFilterViewModel, gridLazyListState, delta) }
                        // Returning the whole delta reports the entire drag as consumed by this
                        // scrollable modifier.
                        delta
                    },
                    orientation = Orientation.Vertical
                ),
            state = gridLazyListState,
        ) {
            DashboardGridLambda(
                searchFilterViewModel,
                selectedFilters,
                selectedIndex,
                dashboardViewModel,
                context,
                isExpanded,
                bannerHeight.value
            )
        }
        // Show a "Not found" message when no filters are selected and grid is not expanded
        if (isExpanded.value == false && selectedFilters.value.isEmpty()) {
            showMessage(
                R.drawable.talnedor_imgremover, stringResource(R.string.try_another_category)
            )
        }
        // The indicator is shown only while pageNumber is 1 and the grid is expanded.
        if (searchFilterViewModel.pageNumber.intValue == 1 && isExpanded.value == true) {
            CircularIndicatorRow()
        }
    }
    // Scroll handling logic
    LaunchedEffect(gridLazyListState) {
        // snapshotFlow emits again whenever layoutInfo changes, so every layout pass is checked
        // for paging.
        snapshotFlow {
            gridLazyListState.layoutInfo
        }.collect { layoutInfo ->
            val totalItems = layoutInfo.totalItemsCount
            // A layout with no visible items counts as index 0.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val scrolledDown = lastVisibleIndex > previousIndex
            previousIndex = lastVisibleIndex
            if (isExpanded.value == false && scrolledDown) {
                // totalItems includes the leading spacer. With a spacer plus 10 templates there
                // are 11 items, so the check passes only when index 9 is the last visible one; a
                // last index of 10 does not pass.
                val isNearEnd = lastVisibleIndex == totalItems - 2
                // Paging continues only while pageNumber is at most the view model's selectedIndex
                // value.
                if (isNearEnd && searchFilterViewModel.pageNumber.intValue <= searchFilterViewModel.selectedIndex.intValue) {
                    if (othersUIStateControlsViewModel.isPurchaseDialogVisible.value == true) {
                        DebugLog.write("PAGGING_CALL_IN_LOG", "called")
                        // The page number is raised before the fetch is launched, so the bound
                        // check in the next layout pass compares against the new value.
                        searchFilterViewModel.pageNumber.intValue += 1
                        val filtersToSend = othersUIStateControlsViewModel.selectedTags
                        CoroutineScope(Dispatchers.IO).launch {
                            FilterNode(searchFilterViewModel, filtersToSend, autoSelect = false)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Adds the grid's items to the LazyGridScope: a spacer first, then one card per template in the
 * list read when this runs.
 */
fun LazyGridScope.DashboardGridLambda(
    searchFilterViewModel: SearchFilterViewModel,
    selectedFilters: State<List<MiniTemplate>>,
    selectedIndex: MutableIntState,
    dashboardViewModel: DashboardViewModel,
    context: Context,
    isExpanded: State<Boolean>,
    spaceDpHeight: Float
) {
    val filters = selectedFilters.value
    DebugLog.write("VM_LOG","FilterViewNode() -> DashboardGridLambda(filters size: ${filters.size})")
    // maxLineSpan makes the spacer fill both columns, so templates start on the row below it.
    // Because of the spacer, grid indices are one higher than template indices.
    item(
        span = { GridItemSpan(maxLineSpan) } // mark full width
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(spaceDpHeight.dp)
        )
    }

    // index is the position in filters, not in the grid. It is the value passed to
    // selectMiniTemplate and compared with selectedIndex.
    itemsIndexed(filters) { index, item ->
        val selectedIdx = selectedIndex.intValue
        val isSelected = (index == selectedIdx)
        // Check if the template type is "simple"
        if (item.templateType.equals("simple", ignoreCase = true)) {
            // Render mini template using MiniTemplateRenderer
            renderMiniTemplate(
                miniTemplate = item,
                isTemplateModalOpen = false,
                isCameraPermissionGranted = isSelected
            ) { clickedTemplate, _ ->
                val category = clickedTemplate.category ?: UiUtils.getStringRes(R.string.uncategorized)
                val title = clickedTemplate.title ?: UiUtils.getStringRes(R.string.uncategorized)
                logTemplateView(category, title)
                // selectedFilters.value is read at click time, so the list passed is the current
                // one, which can differ from the list this item was built from.
                dashboardViewModel.selectMiniTemplate(
                    index,
                    clickedTemplate,
                    selectedFilters.value
                )

                // Open the clicked template
                TemplateNavigator.navigateToTemplate(
                    context = context,
                    template = clickedTemplate.templateType,
                    origin = "dashboard"
                )
            }
        } else {
            // Render mini template using Composable Application's card
            MiniTemplateCard(
                miniTemplate = item,
                showActionButton = false,
                highlighted = isSelected
            ) { clickedTemplate, _ ->
                val category = clickedTemplate.category ?: UiUtils.getStringRes(R.string.uncategorized)
                val title = clickedTemplate.title ?: UiUtils.getStringRes(R.string.uncategorized)
                logTemplateView(category, title)
                dashboardViewModel.selectMiniTemplate(
                    index,
                    clickedTemplate,
                    selectedFilters.value
                )

                // Open the template of this grid item
                TemplateNavigator.navigateToTemplate(
                    context = context,
                    template = item.templateType,
                    origin = "dashboard"
                )

            }
        }
    }
}
