/*
 * Shows a sheet of filter choices that slides up while the view model's filter-open flag is true.
 * The shared general view model's load state picks what the sheet shows: a loading box, a panel
 * built from the FiltersResponse map, or an error text. Checked values live in the view model's
 * selectedFilters state as a map from category to a set of values. While filters are being picked,
 * selectedItemIndex holds the running count of checked values. Apply copies the distinct values
 * into selectedTags before calling onApplyFilter, and close and clear reset state before calling
 * onDismissDialog.
 */
package app.dashboard.projects

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.api.Result
import app.talnedor.processors.scaledDpInt
import app.compose.lambdas.ColoredBox
import app.compose.lambdas.VerticalSpacer
import app.defaults.SharedStates
import app.ui.controls.CloseHeader
import app.ui.controls.FilterBar
import app.ui.controls.FilterPanel
import analytics.events.AnalyticsCore
import analytics.events.EventLogger
import app.ui.theme.AppTheme
import app.util.UiUtils
import editor.models.FiltersResponse
import com.melbemex.shortvideos.maker.templates.editor.R
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel

/**
 * The context is used only for the toast shown when apply is pressed with nothing checked.
 */
@Composable
fun FilterNode(
    context: Context,
    othersUIStateControlsViewModel: OthersUIStateControlsViewModel,
    onDismissDialog: () -> Unit,
    onApplyFilter: () -> Unit
) {
    val generalViewModel = SharedStates.LocalGeneralViewModel.current
    val filtersState = generalViewModel.loadStateFlow.collectAsState()
    // remember keeps the state object read on first composition, so writes through selectedFilters
    // reach that same view model state.
    val selectedFilters = remember { othersUIStateControlsViewModel.selectedFilters }

    // Keyed on Unit, so both events are logged once when FilterNode enters composition, whether or
    // not the sheet is visible then.
    LaunchedEffect(Unit) {
        EventLogger.logEvent("home_filters_display")
        AnalyticsCore.logDashboardAction("dashboard_search_filters_open")
    }
    // The offset lambda returns the full height, so the sheet enters over 500 ms from fully below
    // its place and leaves over 100 ms.
    AnimatedVisibility(
        visible = othersUIStateControlsViewModel.isFilterOpen.value,
        enter = slideInVertically(animationSpec = tween(durationMillis = 500)) { it },
        exit = slideOutVertically(animationSpec = tween(durationMillis = 100)) { it }
    ) {
        Box(
            modifier = Modifier
                .padding(top = scaledDpInt(80))
                .clip(RoundedCornerShape(topStart = scaledDpInt(12), topEnd = scaledDpInt(12)))
                .background(AppTheme.getThemeStyle().background)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                modifier = Modifier.align(Alignment.TopCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VerticalSpacer(height = scaledDpInt(6))
                CloseHeader {
                    // With no applied tags, unapplied choices and the count are dropped so
                    // reopening starts empty; once tags were applied, the checked values are kept.
                    if (othersUIStateControlsViewModel.selectedTags.isEmpty()) {
                        selectedFilters.value = emptyMap()
                        othersUIStateControlsViewModel.selectedItemIndex.intValue = 0
                    }
                    onDismissDialog()
                }
                when (val result = filtersState.value) {
                    is Result.LoadingResult -> ColoredBox()
                    is Result.SuccessResult -> {
                        // Data that is not a FiltersResponse, or is null, gives an empty panel
                        // instead of failing. Each toggle copies the map, so selectedFilters gets
                        // a new map and recomposes. Example: {A:{x}} toggled with (A, y) becomes
                        // {A:{x, y}} with count 2.
                        FilterPanel(
                            filterMap = (result.data as? FiltersResponse)?.data ?: emptyMap(),
                            selected = selectedFilters.value,
                            onToggle = { category, value ->
                                val mutableFilters = selectedFilters.value.toMutableMap()
                                val currentList = mutableFilters[category] ?: emptySet()
                                mutableFilters[category] = if (currentList.contains(value)) {
                                    // Removing the last value leaves the category as a key with an
                                    // empty set, which adds 0 to the count.
                                    currentList.minus(value)
                                } else {
                                    currentList.plus(value)
                                }
                                selectedFilters.value = mutableFilters
                                othersUIStateControlsViewModel.selectedItemIndex.intValue =
                                    selectedFilters.value.values.sumOf { it.size }
                            }
                        )
                    }
                    is Result.ErrorResult -> {
                        Text(
                            text = stringResource(R.string.something_went_wrong),
                            modifier = Modifier.padding(16.dp),
                            color = AppTheme.getThemeStyle().surface,
                        )
                    }
                }
            }

            // Drawn after the Column inside the same Box, so the bar sits on top of the list
            // wherever the two overlap.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(vertical = scaledDpInt(6))
            ) {
                // The badge shows selectedItemIndex, a sum of set sizes before apply and a
                // distinct tag count after it. Clear also resets selectedCategory to -1 and
                // empties selectedTags before dismissing.
                FilterBar(
                    filterCount = othersUIStateControlsViewModel.selectedItemIndex.intValue,
                    onClear = {
                        othersUIStateControlsViewModel.selectedCategory.intValue = -1
                        othersUIStateControlsViewModel.selectedTags = emptyList()
                        selectedFilters.value = emptyMap()
                        othersUIStateControlsViewModel.selectedItemIndex.intValue = 0
                        onDismissDialog()
                    },
                    onApplyFilter = {
                        val tags = selectedFilters.value.values.flatten().distinct()
                        if (tags.isNotEmpty()) {
                            EventLogger.logEvent("filter_screen_apply")
                            // A value checked under two categories counts twice while toggling but
                            // only once here after distinct.
                            othersUIStateControlsViewModel.selectedTags = tags
                            othersUIStateControlsViewModel.selectedCategory.intValue = -1
                            othersUIStateControlsViewModel.selectedItemIndex.intValue = tags.size
                            onApplyFilter()
                        } else {
                            // With nothing checked the sheet stays open and neither callback runs.
                            UiUtils.showToastById(context, R.string.select_atleast_one_filter)
                        }
                    }
                )
            }
        }
    }
}
