package com.melbemex.shortvideos.maker.templates.editor.startups.dashboard.new_dashboard_ui

import com.melbemex.shortvideos.maker.templates.editor.helpers.viewmodels.OthersUIStateControlsViewModel
import com.melbemex.shortvideos.maker.templates.editor.ktor.services.v1.viewmodels.dashboard.DashboardViewModel

/**
 * The filters dialog dismissed without applying: it closes, and the dashboard leaves the "filter"
 * view (which opens the dialog again while it is shown) for the category view.
 */
class OnFolderPickerDismiss(
    private val dashboardViewModel: DashboardViewModel,
    private val othersUiStateViewModel: OthersUIStateControlsViewModel
) : () -> Unit {
    override fun invoke() {
        othersUiStateViewModel.isFilterOpen.value = false
        if (dashboardViewModel.categoryViewKey.value == "filter") {
            dashboardViewModel.categoryViewKey.value = "category_view"
        }
    }
}
