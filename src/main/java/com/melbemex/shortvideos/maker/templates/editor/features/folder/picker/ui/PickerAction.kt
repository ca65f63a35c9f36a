package com.melbemex.shortvideos.maker.templates.editor.features.folder.picker.ui

import androidx.compose.runtime.MutableState
import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel
import com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard.DashboardViewTypeUpdater

/**
 * Dashboard filter actions; kind 1 applies the chosen filters: the count, tags and active flag are
 * set, the dialog closes, and the dashboard shows the filtered view, or the view it came from
 * when nothing is chosen.
 */
class PickerAction(
    private val kind: Int,
    private val dashboardViewModel: DashboardViewModel,
    private val viewType: MutableState<String>,
    private val othersUiStateViewModel: OthersUIStateControlsViewModel
) : () -> Unit {
    override fun invoke() {
        if (kind != 1) return
        val count = othersUiStateViewModel.selectedFilters.value.values.sumOf { it.size }
        othersUiStateViewModel.filterCount.intValue = count
        // the filtered grid (FilterViewNode) asks the backend for these option ids
        othersUiStateViewModel.selectedTags = othersUiStateViewModel.selectedFilters.value.values.flatten().distinct()
        othersUiStateViewModel.isFilterActive.value = count > 0
        othersUiStateViewModel.isFilterOpen.value = false
        DashboardViewTypeUpdater(dashboardViewModel, viewType).invoke(if (count > 0) "filter_view" else viewType.value)
    }
}
